/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.telsaren.livevideochatcall;

public interface Marker {}
