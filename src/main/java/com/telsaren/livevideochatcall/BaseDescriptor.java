/*
 * Empty abstract base type whose arrays VisibilityConfig keeps and iterates.
 */
package com.telsaren.livevideochatcall;

public abstract class BaseDescriptor {}
