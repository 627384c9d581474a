/*
 * Empty interface; MarkerInterfaceA extends it without adding members.
 */
package com.telsaren.livevideochatcall;

public interface MarkerInterfaceC {}
