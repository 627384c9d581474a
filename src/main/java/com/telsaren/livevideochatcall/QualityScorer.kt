/*
 * Combines two score providers built from the same app options: score takes the primary's value,
 * then the secondary's, then 1.0, and refresh updates both in order.
 */
package com.telsaren.livevideochatcall

import android.content.Context

class QualityScorer(
    firebaseApp: AppOptions,
    fetchContext: DispatcherContext,
    settingsContext: DispatcherContext,
    providerOptions: ProviderOptions
) {
    val primary: ValueProvider
    val secondary: ValueProvider
    companion object {
        private val Context.dataStore: SignalingRequest by CoroutineIntrinsics.dataStoreDelegate(StoreNames.SETTINGS,
            LogSink(StoreCallbacks.DEFAULT, 25)
        )
    }
    init {
        val context = firebaseApp.applicationContext
        val appInfo = ClientFactory.create(firebaseApp)
        primary = SignalingRequest(context, 16)
        val fetcher = ApiEndpoint(appInfo, fetchContext)
        secondary = SuspendFunctionHost(
            settingsContext,
            providerOptions,
            appInfo,
            fetcher,
            context.dataStore
        )
    }
     /**
      * Example: a primary value of 1.3 is rejected and a secondary value of 0.4 gives 0.4; if both
      * are null or out of range, the result is 1.0.
      */
     fun score (): Double {
        // A score counts only when it lies within [0; 1].
        return primary.getScore()?.toDouble()?.takeIf { it in 0.0..1.0 }
        // Fall back on the secondary provider when the primary has no valid score.
            ?: secondary.getScore()?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: 1.0
    }
   /**
    * The secondary is refreshed only after the primary's apply returns, so an error thrown by the
    * primary skips it.
    */
   suspend fun refresh() {
        primary.apply()
        secondary.apply()
    }
}
