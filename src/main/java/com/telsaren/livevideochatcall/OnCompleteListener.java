package com.telsaren.livevideochatcall;

/** Completes the future of a task ErrorReportingRunnable runs: with a value, or with its failure. */
public interface OnCompleteListener {
    void onSuccess(Object value);

    void onError(Exception exception);
}
