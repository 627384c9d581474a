/*
 * Holds one outcome of a request and hands it to one observer, whether subscribe comes before or
 * after complete; only the first complete counts.
 */
package com.telsaren.livevideochatcall;

/** The answer of an asynchronous protoo request: the observer gets the data or the error. */
public final class PendingResponse {
    private ResponseObserver observer;
    private String result;
    private Throwable error;
    private boolean done;

    public synchronized void subscribe(ResponseObserver responseObserver) {
        this.observer = responseObserver;
        // A late subscriber gets the stored outcome at once.
        if (done) {
            deliver();
        }
    }

    public void complete(String data, Throwable failure) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = data;
            error = failure;
            if (observer == null) {
                return;
            }
        }
        // Delivery runs outside the lock; an error takes precedence over data, and a disposed
        // observer gets nothing.
        deliver();
    }

    private void deliver() {
        if (observer.disposed) {
            return;
        }
        if (error != null) {
            observer.onError.accept(error);
        } else {
            observer.onResult.accept(result);
        }
    }
}
