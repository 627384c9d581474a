package com.telsaren.livevideochatcall;

/**
 * A message of the room to its observers: its type ("info", "error") and code. (CallHelper(kind)
 * is its other role, a kind-numbered helper.)
 */
public class CallHelper implements com.google.android.gms.tasks.Continuation {
    public final String type;
    public final int code;
    public final int kind;

    public CallHelper(String type, int code) {
        this.type = type;
        this.code = code;
        this.kind = -1;
    }

    public CallHelper(int kind) {
        this.type = null;
        this.code = 0;
        this.kind = kind;
    }

    /** Kind 16: a task-chain step that ends with a null result (MultiRoleTask kind 3). */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return null;
    }
}
