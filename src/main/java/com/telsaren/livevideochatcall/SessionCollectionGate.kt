/*
 * Decides whether session data may be collected: settings are refreshed, an app-level flag
 * overrides the install-level one, collection defaults to on, and an enabled installation is then
 * sampled.
 */
package com.telsaren.livevideochatcall

class SessionCollectionGate(val firebaseApp: SessionFirebaseApp, val installations: SessionInstallations, val sessionsSettings: SessionsSettings, val transportClient: SessionTransportClient, val subscribers: SubscriberSource) : SessionPublisher {
    companion object {
        /**
         * Drawn once in [0, 1) when the companion loads and kept for the process; with rate 0.25,
         * a draw of 0.1 is collected and 0.6 is not.
         */
        val samplingRate = Math.random()
        val initialCount = 0

        suspend fun isCollectionEnabled(gate: SessionCollectionGate): Boolean {
            gate.sessionsSettings.updateSettings()
            val settings = gate.sessionsSettings
            var enabled = true
            val collectionEnabledApp = settings.appSettings.collectionEnabled()
            if (collectionEnabledApp != null) {
                enabled = collectionEnabledApp
            } else {
                val collectionEnabledInstall = settings.installSettings.collectionEnabled()
                if (collectionEnabledInstall != null) {
                    enabled = collectionEnabledInstall
                }
            }
            if (!enabled) {
                return false
            }
            // Sample this installation against the configured rate.
            return samplingRate <= gate.sessionsSettings.samplingRate()
        }
    }
}
