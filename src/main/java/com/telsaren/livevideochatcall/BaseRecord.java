package com.telsaren.livevideochatcall;

/**
 * Base of small records (NamedStringPair). Also holds the "not decided yet" marker of the lock-free
 * consensus (LockFreeConsensus), which the shrinker merged into this class.
 */
public abstract class BaseRecord {
    public static final Object UNDECIDED = new Object() {
        @Override
        public String toString() {
            return "UNDECIDED";
        }
    };
}
