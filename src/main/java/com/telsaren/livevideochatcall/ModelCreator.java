package com.telsaren.livevideochatcall;

/** Creates a view model of the given class. */
public interface ModelCreator {
    androidx.lifecycle.ViewModel createInstance(Class clazz);
}
