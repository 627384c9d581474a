/*
 * Two-method callback that takes either a Result or an Exception and returns a boolean from each.
 */
package com.telsaren.livevideochatcall;

public interface Callback2 {

    boolean handleResult(Result res);
    boolean handleError(Exception err);
}
