/*
 * Builds non-daemon, top-priority threads named lottie-P-thread-N, where P comes from a static
 * counter that each new factory advances and N counts this factory's threads from 1.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

  public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger POOL_COUNTER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadCounter;
    public final String namePrefix;

    public LottieThreadFactory() {
      this.threadCounter = new AtomicInteger(1);
      SecurityManager securityManager = System.getSecurityManager();
      // Uses the security manager's thread group if one is installed, otherwise the group of the
      // thread that constructs the factory.
      this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
      this.namePrefix = "lottie-" + POOL_COUNTER.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
      String threadName = this.namePrefix + this.threadCounter.getAndIncrement();
      Thread thread = new Thread(this.group, runnable, threadName, 0L);
      thread.setDaemon(false);
      // 10 is Thread.MAX_PRIORITY.
      thread.setPriority(10);
      return thread;
    }
  }
