package com.telsaren.livevideochatcall;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/** Entry formats for toString: PREFERENCE_ENTRY writes a preferences entry as "  name = value". */
public final class EntryFormatters {
    public static final Function1 PREFERENCE_ENTRY = entry -> "  " + ((Preferences.Key) ((Map.Entry) entry).getKey()).getName()
            + " = " + ((Map.Entry) entry).getValue();
}
