/*
 * Empty abstract base class that declares no fields or methods of its own.
 */
package com.telsaren.livevideochatcall;

public abstract class AbstractHolder {
}
