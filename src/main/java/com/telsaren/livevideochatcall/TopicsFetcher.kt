/*
 * Wraps the platform TopicsManager in a suspend call: the app's request is turned into a platform
 * request, the callback is awaited, and the response is mapped back to the app's TopicsResult.
 */
package com.telsaren.livevideochatcall

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    open suspend fun fetchTopics(request: GetTopicsRequest2): TopicsResult {
        // The outcome receiver resumes the coroutine with the response, or throws the reported
        // error in the caller.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager
                .getTopics(
                    /* request = */ toRequest(request),
                    /* executor = */ ModeExecutor(1),
                    /* outcomeReceiver = */ continuation.asOutcomeReceiver(),
                )
        }
        return response.toResult()
    }

    open fun toRequest(request: GetTopicsRequest2): GetTopicsRequest {
        // Only the ads SDK name is carried over to the platform request.
        val topicsRequest: GetTopicsRequest = GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
        return topicsRequest
    }


    private fun GetTopicsResponse.toResult(): TopicsResult {
        return TopicsResult(
            topics = this.topics.map {
                TopicItem(
                    /* taxonomyVersion = */ it.taxonomyVersion,
                    /* modelVersion = */ it.modelVersion,
                    /* topicId = */ it.topicId,
                )
            }
        )
    }


}
