/*
 * Single-method supplier contract whose get returns an untyped Object value.
 */
package com.telsaren.livevideochatcall;

public interface ViewPagerState {
    Object get();
}
