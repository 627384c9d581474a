/*
 * Names the case a result holds: an error, a response, or neither.
 */
package com.telsaren.livevideochatcall;

public enum ResultCase {
    ERROR,
    RESPONSE,
    RESULT_NOT_SET
}
