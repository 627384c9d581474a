package com.telsaren.livevideochatcall;

/**
 * Delivers the result for the request identified by requestId.
 */
public interface InsetsCallback {
    void onResult(
            long requestId,
            Attributes insets,
            ImmutableArrayMap blocks
    );
}
