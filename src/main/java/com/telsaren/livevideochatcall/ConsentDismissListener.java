/*
 * Passes the UMP consent form's dismissal to the owning LiveTalkMainListener by calling its
 * onConsentUpdated.
 */
package com.telsaren.livevideochatcall;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final LiveTalkMainListener owner;

    public ConsentDismissListener(LiveTalkMainListener liveTalkMainListener) {
        this.owner = liveTalkMainListener;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // formError is not read, so a dismissal that reports an error is handled like a normal
        // one.
        this.owner.onConsentUpdated();
    }
}
