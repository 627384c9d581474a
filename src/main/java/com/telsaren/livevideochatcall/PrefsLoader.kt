/*
 * Writes the given meeting id into the preferences DataStore under SharedPrefsHolder.MEETING_ID;
 * load must run in a coroutine, and an IOException from the edit ends it without rethrowing.
 */
package com.telsaren.livevideochatcall

import androidx.datastore.preferences.core.edit
import java.io.IOException

class PrefsLoader(
    private val store: PrefsHolder,
    private val meetingId: String
) {
    suspend fun load() {
        try {
            val dataStore = with(PrefsHolder) { store.context.dataStore }
            dataStore.edit {
                it[SharedPrefsHolder.MEETING_ID] = meetingId
            }
        } catch (e: IOException) {
            e.toString()
        }
    }
}
