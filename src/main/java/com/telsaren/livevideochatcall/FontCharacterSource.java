/*
 * Declares no methods and only makes implementers Kotlin Function types.
 */
package com.telsaren.livevideochatcall;

public interface FontCharacterSource extends kotlin.Function {
}
