/*
 * Serves two callbacks, chosen by type. Type 0 logs the string response of connectWebRtcTransport.
 * Any other type casts the argument to Throwable and passes it to ProtooClient.onError.
 */
package com.telsaren.livevideochatcall;

public final class ConnectWebRtcTransportConsumer implements java.util.function.Consumer<Object> {
    public final int type;
    public final SendTransportListener listener;

    public ConnectWebRtcTransportConsumer(SendTransportListener sendTransportListener, int i) {
        this.type = i;
        this.listener = sendTransportListener;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                String str = (String) o;
                LogManager.log(new Object[]{"connectWebRtcTransport res: " + str});
                return;
            default:
                Throwable error = (Throwable) o;
                // getClass only throws NullPointerException when room is null; the error itself
                // goes to the static onError.
                this.listener.room.getClass();
                ProtooClient.onError(error);
                return;
        }
    }
}
