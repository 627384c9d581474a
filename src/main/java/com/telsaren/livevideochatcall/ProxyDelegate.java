package com.telsaren.livevideochatcall;

/** The target object DelegatingInvocationHandler forwards calls to by reflection. */
public interface ProxyDelegate {}
