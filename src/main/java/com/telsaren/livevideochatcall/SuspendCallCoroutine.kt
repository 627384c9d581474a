/*
 * Invokes a suspending function with one argument and returns its result.
 */
package com.telsaren.livevideochatcall

suspend fun <T, R> suspendCallCoroutine(first: suspend (T) -> R, second: T): R {
    return first(second)
}
