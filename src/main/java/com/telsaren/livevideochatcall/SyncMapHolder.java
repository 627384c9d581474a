package com.telsaren.livevideochatcall;

import java.util.Map;

/**
 * Participant store of the engine (a LiveValue state made by MultiTypeHandler.createByKind kind 20):
 * the participants by peer id, in a synchronized, insertion-ordered map.
 */
public final class SyncMapHolder {
    public Map<String, SyncEntry> entries;
}
