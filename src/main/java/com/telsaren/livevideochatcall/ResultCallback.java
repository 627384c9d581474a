/*
 * Single-method callback receiving a result as an untyped Object.
 */
package com.telsaren.livevideochatcall;

public interface ResultCallback {
    void onResult(Object obj);
}
