/*
 * Pairs a CompositeErrorException descriptor with a Class; abstract, so subclasses supply any
 * behaviour.
 */
package com.telsaren.livevideochatcall;

public abstract class ClassBinding {

    public final CompositeErrorException descriptor;
    public final Class javaClass;

    public ClassBinding(CompositeErrorException descriptor, Class javaClass) {
        this.descriptor = descriptor;
        this.javaClass = javaClass;
    }
}
