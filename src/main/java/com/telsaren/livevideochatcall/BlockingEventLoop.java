/*
 * Kotlin coroutine event loop bound to one fixed thread, which getThread reports to the base class
 * as the thread that runs its tasks.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.EventLoopImplBase;


public final class BlockingEventLoop extends EventLoopImplBase {
    public final Thread thread;

    //创建一个关联到指定 {@link Thread} 的事件循环。
    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
