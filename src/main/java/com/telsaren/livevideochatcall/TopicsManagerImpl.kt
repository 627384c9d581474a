package com.telsaren.livevideochatcall

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

/**
 * The Topics fetcher for one AdServices version (ads-adservices' TopicsManagerApi33Ext4Impl and
 * Ext5Impl): variant 1 (extension 5 and up) also hands shouldRecordObservation to the platform
 * request, variant 0 (extension 4) only the SDK name.
 */
class TopicsManagerImpl(topicsManager: TopicsManager, val variant: Int) : TopicsFetcher(topicsManager) {

    override fun toRequest(request: GetTopicsRequest2): GetTopicsRequest {
        if (variant == 0) {
            return super.toRequest(request)
        }
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
    }
}
