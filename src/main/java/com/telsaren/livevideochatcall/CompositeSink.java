/*
 * Passes each result, unchanged, to every sink in list order. The constructor keeps the caller's
 * list itself, so later changes to it change which sinks are called.
 */
package com.telsaren.livevideochatcall;

import io.opentelemetry.api.common.Attributes;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSink implements InsetsCallback {
    public final List sinks;

    public CompositeSink(ArrayList arrayList) {
        this.sinks = arrayList;
    }

    @Override
    public final void onResult(long j, Attributes attributes, ImmutableArrayMap immutableArrayMap) {
        for (InsetsCallback insetsCallback : (List<InsetsCallback>) this.sinks) {
            insetsCallback.onResult(j, attributes, immutableArrayMap);
        }
    }
}
