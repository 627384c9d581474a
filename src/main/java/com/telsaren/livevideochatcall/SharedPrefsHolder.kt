package com.telsaren.livevideochatcall

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the meeting preferences DataStore (PrefsHolder.dataStore).
 */
object SharedPrefsHolder {
    @JvmField
    val MEETING_ID: Preferences.Key<String> = stringPreferencesKey("meeting_id")
}
