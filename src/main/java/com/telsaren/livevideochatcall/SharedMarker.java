/*
 * Empty marker interface; it declares no methods.
 */
package com.telsaren.livevideochatcall;

public interface SharedMarker { }
