/*
 * Abstract hook that receives two fling velocities and returns a boolean.
 */
package com.telsaren.livevideochatcall;

public abstract class FlingGestureHandler {
    public abstract boolean onFling(int velocityX, int velocityY);
}
