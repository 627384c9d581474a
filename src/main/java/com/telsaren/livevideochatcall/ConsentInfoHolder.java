/*
 * Holds the User Messaging Platform consent information fetched for a context, with a static slot
 * for sharing one holder.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoHolder {
    public static ConsentInfoHolder instance;
    public final ConsentInformation consentInfo;

    public ConsentInfoHolder(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }
}
