package com.telsaren.livevideochatcall;

public interface ValueProvider {

    public abstract StateHolder getState();

    public abstract Boolean isReady();

    public abstract Object apply(Continuation2 reqs);

    public abstract Double getScore();
}
