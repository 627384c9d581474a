package com.telsaren.livevideochatcall;

public final class RequestScope extends ChannelReceiver {
    public final RequestSettings settings;
    public final RequestDispatcher dispatcher;

    public final ResponseListener listener;

    public final CallContext callerContext;

    public RequestScope(RequestDispatcher dispatcher, RequestSettingsImpl settings, ResponseListener listener, CallContext callerContext) {
        super();
        // Only callerContext is null-checked; the other arguments are stored as given.
        RuntimeSupport.checkNotNullParameter(callerContext, "callerContext");
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.listener = listener;
        this.callerContext = callerContext;
    }
}
