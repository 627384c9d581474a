/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.telsaren.livevideochatcall;

public abstract class BaseCache {
}
