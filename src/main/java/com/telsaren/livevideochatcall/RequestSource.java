package com.telsaren.livevideochatcall;

/**
 * The source a request comes from. UniqueId hashes its id; nothing else is called on it.
 */
public interface RequestSource {
    String getSourceId();
}
