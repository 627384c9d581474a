package com.telsaren.livevideochatcall;

/** Base of ExtensionRegistryHolder; its callers use no member of it. */
public abstract class GeneratedMessageBase {}
