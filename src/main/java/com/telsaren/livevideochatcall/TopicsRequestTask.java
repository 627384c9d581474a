package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine TopicsClient.fetchTopics starts: fetches the topics through the client's fetcher,
 * suspending until the platform answers.
 * Callers pass no completion (null); the coroutine runs with the continuation it is invoked with.
 */
public final class TopicsRequestTask implements Function2 {
    public final TopicsClient owner;
    public final GetTopicsRequest2 request;

    public TopicsRequestTask(TopicsClient owner, GetTopicsRequest2 request, Continuation completion) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.impl.fetchTopics(request, (Continuation) continuation);
    }
}
