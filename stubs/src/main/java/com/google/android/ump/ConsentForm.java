// Stand-in for the User Messaging Platform (UMP consent SDK, not served here): plain; the consent update succeeds, no form is required, ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
