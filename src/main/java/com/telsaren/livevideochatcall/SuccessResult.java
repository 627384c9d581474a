/*
 * ActivityHelper subclass whose toString is the fixed text SUCCESS.
 */
package com.telsaren.livevideochatcall;

public final class SuccessResult extends ActivityHelper {
    public SuccessResult() {
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
