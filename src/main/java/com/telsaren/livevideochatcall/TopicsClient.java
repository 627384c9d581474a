/*
 * Builds an ad Topics client only when the device's AdServices Topics API is present, then runs
 * topic requests as coroutines. create picks a TopicsManagerImpl variant from the extension
 * version, and fetchTopics starts a TopicsRequestTask on the main dispatcher and returns its
 * result as a Guava ListenableFuture. A caller must handle a null from create before fetching.
 */
package com.telsaren.livevideochatcall;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Dispatchers;

public final class TopicsClient {

    public final TopicsFetcher impl;

    public TopicsClient(TopicsFetcher impl) {
        this.impl = impl;
    }

    // Picks the Topics implementation matching the AdServices version; null when unsupported.
    public static final TopicsClient create(Context context) {
        NullChecks.checkParameter(context, "context");

        // Extension versions are read only on SDK 30 and up; lower devices count as 0 and get no
        // client.
        int version = Build.VERSION.SDK_INT >= 30 ?
                ExtensionVersions.INSTANCE.extensionVersion() : 0;
        TopicsManagerImpl MoreProbability = null;
        // Version 5 or higher gets the variant built with flag 1.
        if (version >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            NullChecks.checkExpression(systemService, "context.getSystemService…opicsManager::class.java)");
            MoreProbability = new TopicsManagerImpl((TopicsManager) systemService, 1);
        } else {
            version = Build.VERSION.SDK_INT >= 30 ?
                    ExtensionVersions.INSTANCE.extensionVersion() : 0;
            // Exactly version 4 gets flag 0; versions 0 through 3 leave the impl null, so create
            // returns null.
            if (version == 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                NullChecks.checkExpression(systemService2, "context.getSystemService…opicsManager::class.java)");
                MoreProbability = new TopicsManagerImpl((TopicsManager) systemService2, 0);
            }
        }

        return MoreProbability != null ? new TopicsClient(MoreProbability) : null;
    }

    public final ListenableFuture fetchTopics(GetTopicsRequest2 request) {
        NullChecks.checkParameter(request, "request");
        // The task runs in a scope on Dispatchers.Main, and the coroutine result is adapted to a
        // ListenableFuture for Java callers.
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.getMain()), new TopicsRequestTask(this, request, null)));
    }
}
