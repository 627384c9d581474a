/*
 * Kotlin continuation that holds the state of a suspended ChannelOwner.readFile call, including
 * the open FileInputStream and the resume result, and re-enters readFile when resumed.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

public final class FileReadContinuation extends ContinuationImpl {
    public FileInputStream inputStream;
    public int label;
    public final ChannelOwner owner;
    public Object result;
    public ChannelOwner stateMachine;

    public FileReadContinuation(ChannelOwner channelOwner, Continuation continuation2) {
        super(continuation2);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering readFile, marking the call as a resume of
        // this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}
