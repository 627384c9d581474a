/*
 * Coroutine that a parked thread waits on; when it finishes, the waiting thread is woken. It also
 * keeps the event loop that this waiting thread drives.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;


import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class BlockingCoroutine extends AbstractCoroutine {
    public final Thread waitingThread;
    public final EventLoop handle;

    public BlockingCoroutine(kotlin.coroutines.CoroutineContext coroutineContext, Thread thread, EventLoop eventLoop) {
        super(coroutineContext, true, true);
        this.waitingThread = thread;
        this.handle = eventLoop;
    }

    @Override
    public final void afterCompletion(Object obj) {
        // No unpark is needed when completion runs on the waiting thread itself, since that thread
        // is not parked while it is running.
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waitingThread;
        // 在其他线程完成时唤醒正在阻塞等待的线程
        if (!Intrinsics.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
