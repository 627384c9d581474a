package com.telsaren.livevideochatcall

/**
 * Future-facing owner of a TopicsFetcher; FetchTopicsAction runs each fetch through it.
 */
class TopicsFutures(val fetcher: TopicsFetcher)
