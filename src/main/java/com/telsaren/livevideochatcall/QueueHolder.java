/*
 * Abstract holder of BaseCache slots with head and tail indices, both starting at 0.
 */
package com.telsaren.livevideochatcall;

public abstract class QueueHolder {
    public int tail = 0;
    public int head = 0;
    public BaseCache[] slots;
}
