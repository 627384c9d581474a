/*
 * Runs one of two Uploader operations for a transport context inside a SynchronizationGuard
 * critical section. The type fixed at construction chooses which: 0 selects OooO0Oo, and any other
 * value selects OooO00o. The chosen call's return value becomes the critical section's result.
 */
package com.telsaren.livevideochatcall;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int type;


    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int type) {
        this.type = type;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Every nonzero type shares the default branch.
        switch (this.type) {
            case 0:
                return Uploader.OooO0Oo(this.uploader, this.transportContext);
            default:
                return Uploader.OooO00o(this.uploader, this.transportContext);
        }
    }
}
