/*
 * Each create call returns a new FactoryChainNode built from the request, the callback and this
 * factory, which carries the delegate given at construction.
 */
package com.telsaren.livevideochatcall;

public final class ChainFactory implements ChainNodeFactory {
    public final DelegateBase delegate;

    public ChainFactory(String str, ChainDelegate chainDelegate) {
        this.delegate = chainDelegate;
    }

    @Override
    public final ChainNode create(ChainRequest song, ChainQueue queue, ChainCallback playback) {
        return new FactoryChainNode(song, playback, this);
    }
}
