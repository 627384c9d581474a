/*
 * Declares no members; every implementor is also a MarkerInterfaceC.
 */
package com.telsaren.livevideochatcall;

public interface MarkerInterfaceA extends MarkerInterfaceC {}
