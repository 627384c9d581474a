package com.telsaren.livevideochatcall;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/*
 * Library role that the shrinker merged into PurchaseUpdateListener, split out of it unchanged: the datatransport
 * WorkInitializer critical section. No code in the tree constructs a PurchaseUpdateListener with a WorkInitializer,
 * and the library's obfuscated member is not served, so this file is listed in build/left-out.txt.
 */
final class PurchaseUpdateListenerLibraryRoles implements SynchronizationGuard.CriticalSection {
    public final Object activity;

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        return WorkInitializer.OooO00o((WorkInitializer) this.activity);
    }

    public PurchaseUpdateListenerLibraryRoles(Object obj) {
        this.activity = obj;
    }
}
