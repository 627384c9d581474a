/*
 * Empty marker interface; CrashlyticsEventListener casts its instances to AnalyticsProvider.
 */
package com.telsaren.livevideochatcall;

public interface EventMarker {
}
