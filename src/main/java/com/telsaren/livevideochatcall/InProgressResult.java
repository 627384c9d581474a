/*
 * ActivityHelper subclass whose toString is the fixed text IN_PROGRESS.
 */
package com.telsaren.livevideochatcall;

public final class InProgressResult extends ActivityHelper {
    public InProgressResult() {
    }

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
