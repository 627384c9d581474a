/*
 * Suspends until the owner's fetcher returns topics for the fixed request.
 */
package com.telsaren.livevideochatcall

class FetchTopicsAction(
    val owner: TopicsFutures,
    val request: GetTopicsRequest2,
) {
    suspend operator fun invoke(): TopicsResult = owner.fetcher.fetchTopics(request)
}
