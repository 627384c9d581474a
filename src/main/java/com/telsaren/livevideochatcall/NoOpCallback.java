/*
 * An implementation of Callback3 that declares no members of its own.
 */
package com.telsaren.livevideochatcall;

public final class NoOpCallback implements Callback3 {
}
