/*
 * Handles a billing query result by posting SettingUiTask steps to the settings activity's UI
 * thread.
 */
package com.telsaren.livevideochatcall;

import com.android.billingclient.api.Purchase;
import com.telsaren.livevideochatcall.AllActivty.userSetting;

import java.util.List;

/**
 * The settings screen's restore query listener; activity must be a userSetting.
 */
public final class PurchaseUpdateListener implements ListEncoder {
    public final Object activity;

    public PurchaseUpdateListener(Object obj) {
        this.activity = obj;
    }

    @Override
    public void encodeList(BillingResultInfo billingResultInfo, List list) {
        NullChecks.checkNotNull(billingResultInfo, "billingResult1");
        NullChecks.checkNotNull(list, "list");
        // Any nonzero response code is ignored, and no UI task is posted.
        if (billingResultInfo.responseCode == 0) {
            final userSetting usersetting = (userSetting) this.activity;
            // Step 1 is posted on every success. Then comes step 2 if at least one purchase came
            // back, otherwise step 3.
            usersetting.runOnUiThread(new SettingUiTask(usersetting, 1));
            if (list.size() > 0) {
                ((Purchase) list.get(0)).OooO0O0();
                usersetting.runOnUiThread(new SettingUiTask(usersetting, 2));
            } else {
                usersetting.runOnUiThread(new SettingUiTask(usersetting, 3));
            }
        }
    }
}
