/*
 * Runnable that acts on a WebSocketTransport in one of two ways, chosen by mode: mode 0 connects,
 * and any other mode restarts the connection.
 */
package com.telsaren.livevideochatcall;

public final class CallTask implements Runnable {
    public final int mode;
    public final WebSocketTransport call;

    public CallTask(WebSocketTransport webSocketTransport, int i) {
        this.mode = i;
        this.call = webSocketTransport;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.call.connect();
                return;
            default:
                WebSocketTransport webSocketTransport = this.call;
                // A transport already marked closed is left alone, so no restart happens after it
                // has been closed.
                if (webSocketTransport.closed) {
                    return;
                }
                int i = webSocketTransport.taskQueue.flags;
                ErrorReporter.logCleanup();
                // Cancels every call queued or running on the HTTP client's dispatcher before
                // connecting again.
                webSocketTransport.httpClient.dispatcher().cancelAll();
                webSocketTransport.connect();
                // The counter goes up once for each restart that got this far.
                webSocketTransport.taskQueue.flags++;
                return;
        }
    }
}
