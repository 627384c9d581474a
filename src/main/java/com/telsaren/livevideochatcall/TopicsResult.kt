package com.telsaren.livevideochatcall

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic

/** The topics a fetch returns: the library's own response and topic types. */
typealias TopicsResult = GetTopicsResponse

typealias TopicItem = Topic
