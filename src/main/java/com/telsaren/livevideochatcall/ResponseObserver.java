package com.telsaren.livevideochatcall;

/** The result and error callbacks of one protoo request; disposing it drops the answer. */
public final class ResponseObserver {
    public final java.util.function.Consumer<Object> onResult;
    public final java.util.function.Consumer<Object> onError;
    public volatile boolean disposed;

    public ResponseObserver(java.util.function.Consumer<Object> onResult, java.util.function.Consumer<Object> onError) {
        this.onResult = onResult;
        this.onError = onError;
    }

    public void dispose() {
        disposed = true;
    }
}
