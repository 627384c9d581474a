/*
 * Serves the clickable controls of the Purchase_activity_ltalk screen through one listener class;
 * the integer action fixed at construction picks the behaviour in onClick. Actions 0 and 1, and
 * any value outside 0 to 9, store a plan index in the activity's selectedPlan and restyle its plan
 * layouts and texts. Actions 2, 3 and 7 leave the screen, 5 builds a billing manager, shows a
 * restore dialog and starts a connection, and 4 dismisses that dialog. Action 6 calls
 * startFreeTrial, and 8 and 9 open a web page. All state lives on the activity or in
 * MainApplication's static analytics and activities fields.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 have their own cases and every other value
     * falls to the default, which stores plan 1.
     */
    public final int action;
    /**
     * The screen whose fields are read and rewritten; the listener holds no other state.
     */
    public final Purchase_activity_ltalk activity;

    public PurchaseClickListener(Purchase_activity_ltalk purchase_activity_ltalk, int i) {
        this.action = i;
        this.activity = purchase_activity_ltalk;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Stores plan 0 and marks the monthly-named views: monthlyLayout gets
            // boderclickunselect, bottomMonthLayout gets boderclickun_bg_b, and monthWeekText and
            // bottomMonthText turn white, while the other layouts get boderclickun or
            // boderclickun_bg and the other texts turn black.
            case 0:
                Purchase_activity_ltalk purchase_activity_ltalk = this.activity;
                purchase_activity_ltalk.selectedPlan = 0;
                // Every plan branch sets all six layouts and all six texts, so whatever was
                // selected before, only the chosen plan keeps the highlighted styling.
                View view2 = purchase_activity_ltalk.monthlyLayout;
                NullChecks.checkNotNull(view2);
                view2.setBackgroundResource(R.drawable.boderclickunselect);
                View view3 = purchase_activity_ltalk.yearlyLayout;
                NullChecks.checkNotNull(view3);
                view3.setBackgroundResource(R.drawable.boderclickun);
                View view4 = purchase_activity_ltalk.weeklyLayout;
                NullChecks.checkNotNull(view4);
                view4.setBackgroundResource(R.drawable.boderclickun);
                View view5 = purchase_activity_ltalk.bottomYearLayout;
                NullChecks.checkNotNull(view5);
                view5.setBackgroundResource(R.drawable.boderclickun_bg);
                View view6 = purchase_activity_ltalk.bottomWeekLayout;
                NullChecks.checkNotNull(view6);
                view6.setBackgroundResource(R.drawable.boderclickun_bg);
                View view7 = purchase_activity_ltalk.bottomMonthLayout;
                NullChecks.checkNotNull(view7);
                view7.setBackgroundResource(R.drawable.boderclickun_bg_b);
                TextView textView = purchase_activity_ltalk.bottomYearText;
                NullChecks.checkNotNull(textView);
                textView.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.black));
                TextView textView2 = purchase_activity_ltalk.yearWeekText;
                NullChecks.checkNotNull(textView2);
                textView2.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.black));
                TextView textView3 = purchase_activity_ltalk.monthWeekText;
                NullChecks.checkNotNull(textView3);
                // monthWeekText belongs to this plan's text pair, so it turns white here and black
                // in the other two plan branches.
                textView3.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.white));
                TextView textView4 = purchase_activity_ltalk.bottomMonthText;
                NullChecks.checkNotNull(textView4);
                textView4.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.white));
                TextView textView5 = purchase_activity_ltalk.weekText;
                NullChecks.checkNotNull(textView5);
                textView5.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.black));
                TextView textView6 = purchase_activity_ltalk.bottomWeekText;
                NullChecks.checkNotNull(textView6);
                textView6.setTextColor(purchase_activity_ltalk.getResources().getColor(R.color.black));
                // The event is logged only while MainApplication.activities is non-empty; either
                // way the branch returns with no further work.
                if (MainApplication.activities.size() > 0) {
                    EventLogger.logAnalyticsEvent(MainApplication.analytics, "press_month_onpurchase");
                    return;
                }
                return;
            // Stores plan 2, not 1, while styling the yearly-named views; the default branch is
            // the one that stores 1.
            case 1:
                Purchase_activity_ltalk purchase_activity_ltalk2 = this.activity;
                purchase_activity_ltalk2.selectedPlan = 2;
                View view8 = purchase_activity_ltalk2.yearlyLayout;
                NullChecks.checkNotNull(view8);
                view8.setBackgroundResource(R.drawable.boderclickunselect);
                View view9 = purchase_activity_ltalk2.monthlyLayout;
                NullChecks.checkNotNull(view9);
                view9.setBackgroundResource(R.drawable.boderclickun);
                View view10 = purchase_activity_ltalk2.weeklyLayout;
                NullChecks.checkNotNull(view10);
                view10.setBackgroundResource(R.drawable.boderclickun);
                View view11 = purchase_activity_ltalk2.bottomYearLayout;
                NullChecks.checkNotNull(view11);
                // Here the bottom yearly layout takes the _bg_b drawable, and the month and week
                // bottom layouts revert to the plain background.
                view11.setBackgroundResource(R.drawable.boderclickun_bg_b);
                View view12 = purchase_activity_ltalk2.bottomWeekLayout;
                NullChecks.checkNotNull(view12);
                view12.setBackgroundResource(R.drawable.boderclickun_bg);
                View view13 = purchase_activity_ltalk2.bottomMonthLayout;
                NullChecks.checkNotNull(view13);
                view13.setBackgroundResource(R.drawable.boderclickun_bg);
                TextView textView7 = purchase_activity_ltalk2.bottomYearText;
                NullChecks.checkNotNull(textView7);
                textView7.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.white));
                TextView textView8 = purchase_activity_ltalk2.yearWeekText;
                NullChecks.checkNotNull(textView8);
                // yearWeekText pairs with bottomYearText for this plan, so both switch to white.
                textView8.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.white));
                TextView textView9 = purchase_activity_ltalk2.monthWeekText;
                NullChecks.checkNotNull(textView9);
                textView9.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.black));
                TextView textView10 = purchase_activity_ltalk2.bottomMonthText;
                NullChecks.checkNotNull(textView10);
                textView10.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.black));
                TextView textView11 = purchase_activity_ltalk2.weekText;
                NullChecks.checkNotNull(textView11);
                textView11.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.black));
                TextView textView12 = purchase_activity_ltalk2.bottomWeekText;
                NullChecks.checkNotNull(textView12);
                textView12.setTextColor(purchase_activity_ltalk2.getResources().getColor(R.color.black));
                // Same guard as the other plan branches: press_year_onpurchase is skipped when the
                // activity list is empty.
                if (MainApplication.activities.size() > 0) {
                    EventLogger.logAnalyticsEvent(MainApplication.analytics, "press_year_onpurchase");
                    return;
                }
                return;
            // Back action: when isFromSettings is set, the main activity is started with a fade
            // transition before this one finishes; otherwise the branch only logs and finishes.
            case 2:
                Purchase_activity_ltalk purchase_activity_ltalk3 = this.activity;
                if (purchase_activity_ltalk3.isFromSettings) {
                    purchase_activity_ltalk3.startActivity(new Intent(purchase_activity_ltalk3, (Class<?>) LiveTalkMainAct.class));
                    // Called right after startActivity so the fade applies to that switch instead
                    // of the default animation.
                    purchase_activity_ltalk3.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                FirebaseAnalytics firebaseAnalytics = MainApplication.analytics;
                NullChecks.checkNotNull(firebaseAnalytics);
                // Unlike the plan branches, this call is not gated on MainApplication.activities;
                // it passes an empty Bundle and the name purchase__onback to OooO00o.
                firebaseAnalytics.OooO00o(new Bundle(), "purchase__onback");
                purchase_activity_ltalk3.finish();
                return;
            // Behaves exactly like action 2, so two controls can share the back behaviour.
            case 3:
                Purchase_activity_ltalk purchase_activity_ltalk4 = this.activity;
                if (purchase_activity_ltalk4.isFromSettings) {
                    purchase_activity_ltalk4.startActivity(new Intent(purchase_activity_ltalk4, (Class<?>) LiveTalkMainAct.class));
                    purchase_activity_ltalk4.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                FirebaseAnalytics firebaseAnalytics2 = MainApplication.analytics;
                NullChecks.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.OooO00o(new Bundle(), "purchase__onback");
                purchase_activity_ltalk4.finish();
                return;
            // Dismisses the restore dialog; case 5 attaches this action to that dialog's ok_btn,
            // and in this class the dialog field is assigned only there.
            case 4:
                Dialog dialog = this.activity.dialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            // Restore flow, in a fixed order. The billing manager is built and stored first. The
            // dialog and its progress and no-purchase views are stored on the activity before the
            // dialog is shown. The connection starts last, with a FeatureSet2 holding the manager
            // and the activity.
            case 5:
                Purchase_activity_ltalk purchase_activity_ltalk5 = this.activity;
                ArrayList arrayList = purchase_activity_ltalk5.subscriptionIds;
                purchase_activity_ltalk5.getClass();
                FirebaseAnalytics firebaseAnalytics3 = MainApplication.analytics;
                NullChecks.checkNotNull(firebaseAnalytics3);
                firebaseAnalytics3.OooO00o(new Bundle(), "purchase_restorePurchases");
                // Each click makes a new BillingClientBuilder with listener ContinuationKey(28)
                // and params MultiTypeHandler(11) before build(), so a second click replaces the
                // activity's billingManager and dialog.
                BillingClientBuilder billingClientBuilder = new BillingClientBuilder(purchase_activity_ltalk5);
                billingClientBuilder.listener = new ContinuationKey(28);
                billingClientBuilder.params = new MultiTypeHandler(11);
                purchase_activity_ltalk5.billingManager = billingClientBuilder.build();
                // Runs on the activity before the dialog is created and its layout inflated.
                ActivityHelper.applySavedLocale(purchase_activity_ltalk5);
                purchase_activity_ltalk5.dialog = new Dialog(purchase_activity_ltalk5, R.style.BottomSheetDialogTheme);
                // Inflated with a null parent, so the view is attached to nothing until
                // setContentView below.
                purchase_activity_ltalk5.dialogView = purchase_activity_ltalk5.getLayoutInflater().inflate(R.layout.nor_restore, (ViewGroup) null);
                Dialog dialog2 = purchase_activity_ltalk5.dialog;
                NullChecks.checkNotNull(dialog2);
                View view14 = purchase_activity_ltalk5.dialogView;
                NullChecks.checkNotNull(view14);
                dialog2.setContentView(view14);
                Dialog dialog3 = purchase_activity_ltalk5.dialog;
                NullChecks.checkNotNull(dialog3);
                Window window = dialog3.getWindow();
                NullChecks.checkNotNull(window);
                FragmentVisibilityUtils.setWindowBackgroundColor(0, window);
                EventLogger.setDialogLayout(purchase_activity_ltalk5.dialog, -1, -2);
                EventLogger.setDialogGravity(purchase_activity_ltalk5.dialog, 17);
                Dialog dialog4 = purchase_activity_ltalk5.dialog;
                NullChecks.checkNotNull(dialog4);
                // Back presses and touches outside the dialog both close it, so the OK button is
                // not the only way out.
                dialog4.setCancelable(true);
                Dialog dialog5 = purchase_activity_ltalk5.dialog;
                NullChecks.checkNotNull(dialog5);
                dialog5.setCanceledOnTouchOutside(true);
                View view15 = purchase_activity_ltalk5.dialogView;
                NullChecks.checkNotNull(view15);
                // progressbar_rel and no_purchase are kept in activity fields rather than locals,
                // so code outside this method can reach them through extraLayout and
                // extraLinearLayout.
                purchase_activity_ltalk5.extraLayout = (RelativeLayout) view15.findViewById(R.id.progressbar_rel);
                View view16 = purchase_activity_ltalk5.dialogView;
                NullChecks.checkNotNull(view16);
                purchase_activity_ltalk5.extraLinearLayout = (LinearLayout) view16.findViewById(R.id.no_purchase);
                View view17 = purchase_activity_ltalk5.dialogView;
                // The OK button reuses this class with action 4, which dismisses the dialog stored
                // just above.
                NullChecks.checkNotNull(view17);
                ((TextView) view17.findViewById(R.id.ok_btn)).setOnClickListener(new PurchaseClickListener(purchase_activity_ltalk5, 4));
                Dialog dialog6 = purchase_activity_ltalk5.dialog;
                NullChecks.checkNotNull(dialog6);
                // The dialog is visible before the billing connection starts.
                dialog6.show();
                // Both locals read the same field assigned by build() above; one goes into
                // FeatureSet2 and the other starts the connection.
                BillingManager billingManager = purchase_activity_ltalk5.billingManager;
                NullChecks.checkNotNull(billingManager);
                BillingManager billingManager2 = purchase_activity_ltalk5.billingManager;
                NullChecks.checkNotNull(billingManager2);
                billingManager2.startConnection(new FeatureSet2(24, billingManager, purchase_activity_ltalk5));
                return;
            // Delegates to the activity's startFreeTrial with no analytics call or plan change
            // here.
            case 6:
                ArrayList arrayList2 = Purchase_activity_ltalk.subscriptionIds;
                this.activity.startFreeTrial();
                return;
            // Back variant without the isFromSettings check: passes purchase__onback to OooO00o
            // and finishes, never starting the main activity.
            case 7:
                ArrayList arrayList3 = Purchase_activity_ltalk.subscriptionIds;
                FirebaseAnalytics firebaseAnalytics4 = MainApplication.analytics;
                NullChecks.checkNotNull(firebaseAnalytics4);
                firebaseAnalytics4.OooO00o(new Bundle(), "purchase__onback");
                this.activity.finish();
                return;
            // Opens the page in two tries. The first intent is pinned to one browser package. If
            // that package has no matching activity, the package is cleared so any handler of the
            // VIEW action can take it. If none exists either, a toast is shown.
            case 8:
                Context context2 = this.activity;
                ArrayList arrayList5 = Purchase_activity_ltalk.subscriptionIds;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home"));
                intent.setPackage("com.android.chrome");
                intent.addFlags(268435456);
                try {
                    context2.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Clearing the package turns the intent back into a plain implicit VIEW intent
                    // for the retry.
                    intent.setPackage(null);
                    try {
                        context2.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(context2, "No browser found to open the link.", 1).show();
                        return;
                    }
                }
            // Same two-step browser launch as action 8, for the same page.
            case 9:
                Context context3 = this.activity;
                ArrayList arrayList6 = Purchase_activity_ltalk.subscriptionIds;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home"));
                intent2.setPackage("com.android.chrome");
                intent2.addFlags(268435456);
                try {
                    context3.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException unused3) {
                    intent2.setPackage(null);
                    try {
                        context3.startActivity(intent2);
                        return;
                    } catch (ActivityNotFoundException unused4) {
                        Toast.makeText(context3, "No browser found to open the link.", 1).show();
                        return;
                    }
                }
            // Reached for any action not matched above, for example 10 or -1; stores plan 1 and
            // styles the weekly-named views as chosen.
            default:
                Purchase_activity_ltalk purchase_activity_ltalk9 = this.activity;
                purchase_activity_ltalk9.selectedPlan = 1;
                View view18 = purchase_activity_ltalk9.weeklyLayout;
                NullChecks.checkNotNull(view18);
                // The weekly top layout gets boderclickunselect and bottomWeekLayout the _bg_b
                // variant; the other four layouts get the unselected drawables.
                view18.setBackgroundResource(R.drawable.boderclickunselect);
                View view19 = purchase_activity_ltalk9.monthlyLayout;
                NullChecks.checkNotNull(view19);
                view19.setBackgroundResource(R.drawable.boderclickun);
                View view20 = purchase_activity_ltalk9.yearlyLayout;
                NullChecks.checkNotNull(view20);
                view20.setBackgroundResource(R.drawable.boderclickun);
                View view21 = purchase_activity_ltalk9.bottomYearLayout;
                NullChecks.checkNotNull(view21);
                view21.setBackgroundResource(R.drawable.boderclickun_bg);
                View view22 = purchase_activity_ltalk9.bottomWeekLayout;
                NullChecks.checkNotNull(view22);
                view22.setBackgroundResource(R.drawable.boderclickun_bg_b);
                View view23 = purchase_activity_ltalk9.bottomMonthLayout;
                NullChecks.checkNotNull(view23);
                view23.setBackgroundResource(R.drawable.boderclickun_bg);
                TextView textView13 = purchase_activity_ltalk9.bottomYearText;
                NullChecks.checkNotNull(textView13);
                textView13.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.black));
                TextView textView14 = purchase_activity_ltalk9.yearWeekText;
                NullChecks.checkNotNull(textView14);
                textView14.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.black));
                TextView textView15 = purchase_activity_ltalk9.monthWeekText;
                NullChecks.checkNotNull(textView15);
                textView15.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.black));
                TextView textView16 = purchase_activity_ltalk9.bottomMonthText;
                NullChecks.checkNotNull(textView16);
                textView16.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.black));
                TextView textView17 = purchase_activity_ltalk9.weekText;
                NullChecks.checkNotNull(textView17);
                // weekText and bottomWeekText turn white here and black in the two other plan
                // branches, so exactly one plan's texts are white.
                textView17.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.white));
                TextView textView18 = purchase_activity_ltalk9.bottomWeekText;
                NullChecks.checkNotNull(textView18);
                textView18.setTextColor(purchase_activity_ltalk9.getResources().getColor(R.color.white));
                // Logs press_week_onpurchase only when MainApplication.activities is non-empty.
                if (MainApplication.activities.size() > 0) {
                    EventLogger.logAnalyticsEvent(MainApplication.analytics, "press_week_onpurchase");
                    return;
                }
                return;
        }
    }
}
