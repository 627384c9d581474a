package com.telsaren.livevideochatcall;

/**
 * Tasks with an owner and an argument, one switch on the kind. kind 17: a task queued on a
 * SerialExecutor (owner); runs it, then hands the executor its next task even when it throws.
 */
public final class HandlerTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public HandlerTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                SerialExecutor executor = (SerialExecutor) this.owner;
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            default:
                return;
        }
    }
}
