package com.telsaren.livevideochatcall;

public class ErrorLoggingHandler extends CoroutineImpl {

    @Override
    public final boolean handleError(Throwable throwable) {
        InsetsControllerImpl.logError(this.node, throwable);
        return true;
    }

    public ErrorLoggingHandler(CoroutineScope scope, boolean dataTrue) {
        super(scope, dataTrue);
    }
}
