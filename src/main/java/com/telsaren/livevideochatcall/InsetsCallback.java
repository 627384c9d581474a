/*
 * Callback taking a long request id, OpenTelemetry Attributes and an ImmutableArrayMap.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.Attributes;

public interface InsetsCallback {
    void onResult(
            long requestId,
            Attributes insets,
            ImmutableArrayMap blocks
    );
}
