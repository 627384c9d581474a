package com.telsaren.livevideochatcall;

/**
 * Declares no methods; implementing it is the whole contract.
 */
public interface Marker {
}
