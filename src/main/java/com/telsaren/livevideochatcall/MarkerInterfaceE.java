/*
 * Declares no members; every implementor is also a MarkerInterfaceD.
 */
package com.telsaren.livevideochatcall;

public interface MarkerInterfaceE extends MarkerInterfaceD {}
