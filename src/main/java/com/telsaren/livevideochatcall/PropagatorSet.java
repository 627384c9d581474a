package com.telsaren.livevideochatcall;

/**
 * The SDK's set of context propagators (DefaultContextPropagators); R8 kept none of its members.
 */
public interface PropagatorSet {
}
