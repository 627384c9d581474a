/*
 * A callback with one method that receives its result as an untyped object.
 */
package com.telsaren.livevideochatcall;

public interface ResultListener
{
    void onResult(Object data);
}
