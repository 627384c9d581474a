package com.telsaren.livevideochatcall

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Holds the context whose preferences DataStore PrefsLoader writes the meeting id into.
 */
class PrefsHolder(val context: Context) {
    companion object {
        // One DataStore per process for this file, as preferencesDataStore requires.
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "meeting_prefs")
    }
}
