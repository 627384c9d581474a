/*
 * Holds references to the settings screen's views, found once so handlers do not look them up
 * again. Each field is null until it is assigned.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of R.layout.user_setting that the settings screen keeps; filled in userSetting.onCreate.
 */
public final class UserSettingBinding {
    /**
     * The root of the inflated layout.
     */
    public RelativeLayout rootLayout;
    public LinearLayout dataPrivacy;
    public LinearLayout inAppPurchase;
    public ImageView backButton;
    public LinearLayout languageItem;
    public LinearLayout subscription;
    public LinearLayout rateList;
    public LinearLayout restorePurchase;
    public LinearLayout shareApp;
    public View adsDivider;
    /**
     * Shows the app version.
     */
    public TextView versionText;
}
