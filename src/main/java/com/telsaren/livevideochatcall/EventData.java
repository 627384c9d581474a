/*
 * Plain mutable holder for event fields; nothing sets defaults, so numbers start at 0, the flag at
 * false and references at null.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;

public final class EventData {

    public boolean enabled;
    public long startTime;
    public long endTime;
    public String category;
    public String action;
    public String tag;
    public Bundle params;
    public String origin;
    public String source;
    public String name;
    public Object payload;
    public Bundle extras;
    public long timestamp;
    public Bundle metadata;
    public long duration;
}
