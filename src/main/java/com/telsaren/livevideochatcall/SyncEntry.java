package com.telsaren.livevideochatcall;

import java.util.HashSet;

/**
 * One participant of SyncMapHolder: the ids of the consumers of its streams.
 */
public final class SyncEntry {
    public HashSet<String> consumerIds;
}
