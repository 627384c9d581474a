/*
 * Fluent builder: putParam and setCallback return a builder, and build yields an EventHandle.
 */
package com.telsaren.livevideochatcall;

public interface RequestBuilder {
    RequestBuilder putParam(String str, String str2);

    EventHandle build();

    RequestBuilder setCallback(ImmutableArrayMap immutableArrayMap);
}
