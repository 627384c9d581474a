package com.telsaren.livevideochatcall;

/** Creates a component factory for a given type. */
public interface ComponentFactory2 {
  /** Create a component factory of the given type. */
  ComponentFactory2 create(Class superType, ComponentContext parent);
}
