package com.telsaren.livevideochatcall;

/** An AdListener2 that does nothing. */
public final class EmptyAdListener implements AdListener2 {
}
