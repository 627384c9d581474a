package com.telsaren.livevideochatcall;

/** Type of ClassBinding.descriptor; its callers use no member of it. */
public interface CompositeErrorException {}
