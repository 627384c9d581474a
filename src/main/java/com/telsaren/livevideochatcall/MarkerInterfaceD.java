/*
 * Empty interface; MarkerInterfaceE extends it without adding any members.
 */
package com.telsaren.livevideochatcall;

public interface MarkerInterfaceD {}
