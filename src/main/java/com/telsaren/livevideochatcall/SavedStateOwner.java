package com.telsaren.livevideochatcall;

/**
 * Adds access to a SavedStateStore on top of what LifecycleProvider offers.
 */
public interface SavedStateOwner extends LifecycleProvider {
    SavedStateStore getSavedStateRegistry();
}
