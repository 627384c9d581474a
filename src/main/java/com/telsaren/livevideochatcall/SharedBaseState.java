/*
 * Abstract subtype of SharedBase that declares no members of its own.
 */
package com.telsaren.livevideochatcall;

public abstract class SharedBaseState extends SharedBase {}
