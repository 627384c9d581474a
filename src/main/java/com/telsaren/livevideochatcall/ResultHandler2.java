package com.telsaren.livevideochatcall;

/** Takes the result of a finished LottieFutureTask. */
public interface ResultHandler2 {
    void setResult(LottieResult result);
}
