package com.telsaren.livevideochatcall

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences in place of a failed read.
object FlowStarter {
    /**
     * The error is not rethrown; collectors get one empty Preferences, so every key reads as
     * absent.
     */
    suspend operator fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        collector.emit(emptyPreferences())
    }
}
