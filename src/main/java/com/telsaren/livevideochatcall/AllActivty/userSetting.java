/*
 * Builds the settings screen. onCreate inflates the user_setting layout and looks up each required
 * child view in a fixed order. If every view is found, it packs the views it uses into a
 * UserSettingBinding stored in binding, wires click handlers and shows the app version. If any
 * view is missing, the variable i ends up holding the id of the first missing view, and the method
 * throws a NullPointerException that names it. Other code reaches the views through getBinding,
 * which throws until onCreate has assigned binding, so those calls must come after setup.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsaren.livevideochatcall.ClickListener;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.BaseActivity;
import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.EmptyIterable;
import com.telsaren.livevideochatcall.NullChecks;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.UserSettingBinding;
import com.telsaren.livevideochatcall.util.MainApplication;

public final class userSetting extends BaseActivity {
    /**
     * Static, so one flag is shared by every instance and by other classes; onResume clears it on
     * each resume.
     */
    public static boolean isSettingActive;
    public Dialog dialog;
    public View dialogView;
    /**
     * Null until onCreate finishes all view lookups; read through getBinding instead of directly.
     */
    public UserSettingBinding binding;
    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;

    /**
     * Returns the binding built in onCreate, or fails through NullChecks with the property name
     * "userBindingAct" if onCreate has not assigned it yet.
     */
    public final UserSettingBinding getBinding() {
        UserSettingBinding userSettingBinding = this.binding;
        if (userSettingBinding != null) {
            return userSettingBinding;
        }
        NullChecks.throwUninitializedProperty("userBindingAct");
        // Runs only if the call above returns; throwing null then raises a NullPointerException,
        // so the method never returns null.
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // The normal back behaviour runs first; the analytics event is logged afterwards.
        super.onBackPressed();
        boolean debug = SplashActivity.isDebug;
        MainApplication mainApplication = MainApplication.instance;
        // Logged through the shared MainApplication.analytics instance under a fixed event name.
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "userSetting_onBackPressed");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.applySavedLocale(this);
        // With a null parent and attachToRoot false, the XML root becomes a standalone view tree;
        // setContentView later makes it the activity's content.
        View userSetting = getLayoutInflater().inflate(R.layout.user_setting, null, false);
        // i tracks the id being checked and supplies the exception message on failure. If
        // dataprivacy is missing, nothing reassigns i, so the message names dataprivacy.
        int i = R.id.dataprivacy;
        // A null result means the view is absent from the inflated tree, which sends control to
        // the matching else branch.
        LinearLayout linearLayout = (LinearLayout) EmptyIterable.findChildViewById(R.id.dataprivacy, userSetting);
        if (linearLayout != null) {
            // The img views must exist, but the binding does not store them. Each lookup
            // overwrites imageView, and only non-null matters.
            ImageView imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img, userSetting);
            if (imageView != null) {
                imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img2, userSetting);
                if (imageView != null) {
                    imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img244, userSetting);
                    if (imageView != null) {
                        imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img25444, userSetting);
                        if (imageView != null) {
                            imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img3, userSetting);
                            if (imageView != null) {
                                imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img32, userSetting);
                                if (imageView != null) {
                                    imageView = (ImageView) EmptyIterable.findChildViewById(R.id.img4, userSetting);
                                    if (imageView != null) {
                                        // Set before the lookup because the missing-view branch
                                        // below has no else of its own; if inappperchesh is
                                        // absent, i keeps this id.
                                        i = R.id.inappperchesh;
                                        LinearLayout linearLayout2 = (LinearLayout) EmptyIterable.findChildViewById(R.id.inappperchesh, userSetting);
                                        if (linearLayout2 != null) {
                                            ImageView imageView2 = (ImageView) EmptyIterable.findChildViewById(R.id.inetback, userSetting);
                                            if (imageView2 != null) {
                                                LinearLayout linearLayout3 = (LinearLayout) EmptyIterable.findChildViewById(R.id.language_item, userSetting);
                                                if (linearLayout3 != null) {
                                                    LinearLayout linearLayout25 = (LinearLayout) EmptyIterable.findChildViewById(R.id.msub, userSetting);
                                                    if (linearLayout25 != null) {
                                                        LinearLayout linearLayout4 = (LinearLayout) EmptyIterable.findChildViewById(R.id.rate_list, userSetting);
                                                        if (linearLayout4 != null) {
                                                            LinearLayout linearLayout5 = (LinearLayout) EmptyIterable.findChildViewById(R.id.restorpee, userSetting);
                                                            if (linearLayout5 != null) {
                                                                // selectedalbum, toll_line and ttttxt are checked
                                                                // for presence, like the img views, and are not put
                                                                // in the binding.
                                                                TextView textView = (TextView) EmptyIterable.findChildViewById(R.id.selectedalbum, userSetting);
                                                                if (textView != null) {
                                                                    LinearLayout linearLayout6 = (LinearLayout) EmptyIterable.findChildViewById(R.id.share_app_act, userSetting);
                                                                    if (linearLayout6 != null) {
                                                                        LinearLayout linearLayout7 = (LinearLayout) EmptyIterable.findChildViewById(R.id.toll_line, userSetting);
                                                                        if (linearLayout7 != null) {
                                                                            TextView textView2 = (TextView) EmptyIterable.findChildViewById(R.id.ttttxt, userSetting);
                                                                            if (textView2 != null) {
                                                                                View viewadds = EmptyIterable.findChildViewById(R.id.viewadds, userSetting);
                                                                                if (viewadds != null) {
                                                                                    TextView textView3 = (TextView) EmptyIterable.findChildViewById(R.id.viriontext, userSetting);
                                                                                    if (textView3 != null) {
                                                                                        // The layout root must be a RelativeLayout,
                                                                                        // otherwise this cast throws ClassCastException
                                                                                        // before any binding exists.
                                                                                        RelativeLayout rootLayout = (RelativeLayout) userSetting;
                                                                                        // The binding gets eleven views: the root plus ten
                                                                                        // children. The presence-only checks above
                                                                                        // contribute nothing to it.
                                                                                        UserSettingBinding userSettingBinding = new UserSettingBinding();
                                                                                        userSettingBinding.rootLayout = rootLayout;
                                                                                        userSettingBinding.dataPrivacy = linearLayout;
                                                                                        userSettingBinding.inAppPurchase = linearLayout2;
                                                                                        userSettingBinding.backButton = imageView2;
                                                                                        userSettingBinding.languageItem = linearLayout3;
                                                                                        userSettingBinding.subscription = linearLayout25;
                                                                                        userSettingBinding.rateList = linearLayout4;
                                                                                        userSettingBinding.restorePurchase = linearLayout5;
                                                                                        userSettingBinding.shareApp = linearLayout6;
                                                                                        userSettingBinding.adsDivider = viewadds;
                                                                                        userSettingBinding.versionText = textView3;
                                                                                        // Must be assigned before the getBinding calls that
                                                                                        // follow, since getBinding throws while binding is
                                                                                        // null.
                                                                                        binding = userSettingBinding;
                                                                                        setContentView((RelativeLayout) getBinding().rootLayout);
                                                                                        // The purchase entry is only offered to users who have not bought yet
                                                                                        if (!MainApplication.isPurchased) {
                                                                                            ((LinearLayout) getBinding().inAppPurchase).setVisibility(View.VISIBLE);
                                                                                            ((View) getBinding().adsDivider).setVisibility(View.VISIBLE);
                                                                                            ((LinearLayout) getBinding().inAppPurchase).setOnClickListener(new ClickListener(this, 0));
                                                                                        } else {
                                                                                            ((LinearLayout) getBinding().inAppPurchase).setVisibility(View.GONE);
                                                                                            ((View) getBinding().adsDivider).setVisibility(View.GONE);
                                                                                        }
                                                                                        ((LinearLayout) getBinding().shareApp).setOnClickListener(new ClickListener(this, 2));
                                                                                        ((LinearLayout) getBinding().languageItem).setOnClickListener(new ClickListener(this, 3));
                                                                                        ((ImageView) getBinding().backButton).setOnClickListener(new ClickListener(this, 4));
                                                                                        ((LinearLayout) getBinding().subscription).setOnClickListener(new ClickListener(this, 5));
                                                                                        ((LinearLayout) getBinding().restorePurchase).setOnClickListener(new ClickListener(this, 6));
                                                                                        ((LinearLayout) getBinding().dataPrivacy).setOnClickListener(new ClickListener(this, 7));
                                                                                        ((LinearLayout) getBinding().rateList).setOnClickListener(new ClickListener(this, 8));
                                                                                        // The version text comes from the installed package
                                                                                        // info rather than from a resource.
                                                                                        String versionName;
                                                                                        try {
                                                                                            // Flags 0 request only the basic package info, which
                                                                                            // includes versionName for this app's own package.
                                                                                            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                                                                                            // A null versionName fails here, and this failure is
                                                                                            // not the NameNotFoundException handled below.
                                                                                            NullChecks.checkNotNullExpression(versionName, "versionName");
                                                                                        } catch (PackageManager.NameNotFoundException e) {
                                                                                            e.printStackTrace();
                                                                                            // When the app's own package cannot be found, the
                                                                                            // screen shows "N/A" instead of failing.
                                                                                            versionName = "N/A";
                                                                                        }
                                                                                        ((TextView) getBinding().versionText).setText(versionName);
                                                                                        boolean debug = SplashActivity.isDebug;
                                                                                        // Only reached after every lookup and all wiring
                                                                                        // succeeded, so the event marks a fully built
                                                                                        // screen.
                                                                                        EventLogger.logAnalyticsEvent(MainApplication.analytics, "userSetting_onCreate");
                                                                                        // Returning here is the only way to skip the throw
                                                                                        // at the end of the method.
                                                                                        return;
                                                                                    }
                                                                                    // Every else branch in this chain sets i to the id
                                                                                    // whose lookup just failed, so the exception names
                                                                                    // the first missing view in lookup order.
                                                                                    i = R.id.viriontext;
                                                                                } else {
                                                                                    i = R.id.viewadds;
                                                                                }
                                                                            } else {
                                                                                i = R.id.ttttxt;
                                                                            }
                                                                        } else {
                                                                            i = R.id.toll_line;
                                                                        }
                                                                    } else {
                                                                        i = R.id.share_app_act;
                                                                    }
                                                                } else {
                                                                    i = R.id.selectedalbum;
                                                                }
                                                            } else {
                                                                i = R.id.restorpee;
                                                            }
                                                        } else {
                                                            i = R.id.rate_list;
                                                        }
                                                    } else {
                                                        i = R.id.msub;
                                                    }
                                                } else {
                                                    i = R.id.language_item;
                                                }
                                            } else {
                                                i = R.id.inetback;
                                            }
                                        }
                                    } else {
                                        i = R.id.img4;
                                    }
                                } else {
                                    i = R.id.img32;
                                }
                            } else {
                                i = R.id.img3;
                            }
                        } else {
                            i = R.id.img25444;
                        }
                    } else {
                        i = R.id.img244;
                    }
                } else {
                    i = R.id.img2;
                }
            } else {
                i = R.id.img;
            }
        }
        // getResourceName gives the package:type/entry form. If language_item is missing, the
        // message ends in com.telsaren.livevideochatcall:id/language_item.
        String concat = "Missing required view with ID: ".concat(userSetting.getResources().getResourceName(i));
        // Thrown from onCreate, so a layout missing any required view stops the activity from
        // starting.
        throw new NullPointerException(concat);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every resume, whatever the flag was set to before.
        isSettingActive = false;
    }

    /**
     * Only stores the given view in dialogView for later use; dialog itself is not touched.
     */
    public final void setDialogView2(View view) {
        this.dialogView = view;
    }
}
