/*
 * Sends one session event when collection is allowed: it fetches the installation id and token,
 * builds a payload from the initial session details and the current sampling rate, and hands it to
 * the transport client.
 */
package com.telsaren.livevideochatcall

class SessionReportTask(private val dataCollectionGate: SessionCollectionGate, private val initialSessionDetails: SessionDetails) {

    suspend fun run() {
        // Returns before any installation, registry or transport work when the gate says no.
        if (!SessionCollectionGate.isCollectionEnabled(dataCollectionGate)) return
        val gate = dataCollectionGate
        val installation = InstallationIdResult.fetch(gate.installations)
        val registry = SessionRegistry
        val app = gate.firebaseApp
        val settings = gate.sessionsSettings
        val subscribers = SubscriberRegistry.subscribers()
        val performanceSubscriber = subscribers[SubscriberName.PERFORMANCE]
        Exceptions.checkNotInstance(performanceSubscriber)
        val crashlyticsSubscriber = subscribers[SubscriberName.CRASHLYTICS]
        Exceptions.checkNotInstance(crashlyticsSubscriber)
        // Both SDK states are fixed at not installed, whatever the subscriber lookups returned.
        val state = CollectionStatus(DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, settings.samplingRate())
        val payload = SessionDetailsPayload(initialSessionDetails.sessionId, initialSessionDetails.firstSessionId, initialSessionDetails.sessionIndex, initialSessionDetails.eventTimestamp, state, installation.installationId, installation.authToken)
        val transport = registry.transportFor(app)
        val event = SessionEvent(payload, transport)
        try {
            // Only RuntimeException is swallowed; other throwables still reach the caller.
            gate.transportClient.send(event)
        } catch (e: RuntimeException) {
            // Sending failures are ignored.
        }
    }
}
