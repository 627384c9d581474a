/*
 * Abstract subclass of AbstractPropertyBase that adds no members or behavior.
 */
package com.telsaren.livevideochatcall;

public abstract class AbstractBeanProperty extends AbstractPropertyBase {
}
