/*
 * Thread factory with two naming modes chosen by kind. Kind 0, from the String and AtomicLong
 * constructor, wraps each task in RunnableWrapper, takes a thread from a new default factory and
 * names it with the prefix plus a counter. Kind 1, from the no-argument constructor, delegates to
 * one default factory and names threads with a fixed prefix and a counter starting at 1.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final Object source;
    /**
     * Holds an AtomicLong for kind 0 and an AtomicInteger for kind 1. newThread casts to the
     * matching type, so each constructor must pair its kind with its counter type.
     */
    public final Number counter;

    public NamedThreadFactory2() {
        this.kind = 1;
        this.source = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Thread newThread = Executors.defaultThreadFactory().newThread(new RunnableWrapper(runnable));
                // getAndIncrement returns the value before incrementing: a prefix worker- with the
                // counter at 5 names the thread worker-5 and leaves 6.
                newThread.setName((String) this.source + ((AtomicLong) this.counter).getAndIncrement());
                return newThread;
            }
            default: {
                AtomicInteger atomicInteger = (AtomicInteger) this.counter;
                Thread newThread = ((ThreadFactory) this.source).newThread(runnable);
                StringBuilder builder = new StringBuilder();
                builder.append("PlayBillingLibrary-");
                // The counter starts at 1, so the first thread gets suffix 1 and the second gets
                // suffix 2.
                builder.append(atomicInteger.getAndIncrement());
                newThread.setName(builder.toString());
                return newThread;
            }
        }
    }

    public NamedThreadFactory2(String str, AtomicLong atomicLong) {
        this.kind = 0;
        this.source = str;
        this.counter = atomicLong;
    }
}
