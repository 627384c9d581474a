/*
 * Runs one of several fixed steps against a purchase screen, chosen by an action code given at
 * construction. Each step works on views, a dialog or resources taken from the activity's fields,
 * passing each through NullChecks.checkNotNull first. Steps 1 and 4 also set
 * MainApplication.isPurchased and store IS_PURCHASE_Meet as true through ActivityHolder. The
 * runnable keeps no state of its own beyond the code and the activity.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;

/**
 * Runnable for the purchase screen. Actions 0 to 4 pick a UI step, and any other value shows
 * extraLinearLayout.
 */
public final class PurchaseActivityAction implements Runnable {
  public final int action;

  public final Purchase_activity_ltalk activity;

  public PurchaseActivityAction(Purchase_activity_ltalk purchase_activity_ltalk, int i) {
    this.action = i;
    this.activity = purchase_activity_ltalk;
  }

  @Override
  public final void run() {
    // The action code is read once per run, and the same instance does the same step each time run
    // is called.
    int i = this.action;
    Purchase_activity_ltalk purchase_activity_ltalk2 = this.activity;
    switch (i) {
      case 0:
        TextView textView = purchase_activity_ltalk2.weekMoneyText;
        NullChecks.checkNotNull(textView);
        // Prices come from MainApplication.activities by index: weekly text from index 1, monthly
        // from 0 and yearly from 2, so the list needs at least three entries; a null entry shows
        // as the text null.
        textView.setText("" + (String) MainApplication.activities.get(1));
        TextView textView2 = purchase_activity_ltalk2.monthMoneyText;
        NullChecks.checkNotNull(textView2);
        textView2.setText("" + (String) MainApplication.activities.get(0));
        TextView textView3 = purchase_activity_ltalk2.yearMoneyText;
        NullChecks.checkNotNull(textView3);
        textView3.setText("" + (String) MainApplication.activities.get(2));
        return;
      case 1:
        ArrayList subscriptionIds = Purchase_activity_ltalk.subscriptionIds;
        // The purchased state is set in memory and stored before analytics and navigation, so it
        // is already in place when the main screen opens.
        MainApplication.isPurchased = true;
        ActivityHolder.instance.setSavedBoolean(purchase_activity_ltalk2, "IS_PURCHASE_Meet", true);
        FirebaseAnalytics firebaseAnalytics = MainApplication.analytics;
        NullChecks.checkNotNull(firebaseAnalytics);
        firebaseAnalytics.OooO00o(new Bundle(), "purchase_home_intent");
        // This screen finishes and then starts LiveTalkMainAct with the flag value given, so the
        // user moves on instead of returning here.
        purchase_activity_ltalk2.finish();
        purchase_activity_ltalk2.startActivity(new Intent(purchase_activity_ltalk2, LiveTalkMainAct.class).addFlags(67108864));
        return;
      case 2:
        ImageView imageView = purchase_activity_ltalk2.skipButton;
        NullChecks.checkNotNull(imageView);
        // The button is shown before its click handler is attached.
        imageView.setVisibility(View.VISIBLE);
        ImageView imageView2 = purchase_activity_ltalk2.skipButton;
        NullChecks.checkNotNull(imageView2);
        imageView2.setOnClickListener(new PurchaseClickListener(purchase_activity_ltalk2, 2));
        return;
      case 3:
        View view = purchase_activity_ltalk2.extraLayout;
        NullChecks.checkNotNull(view);
        // Hides the layout and frees its space.
        view.setVisibility(View.GONE);
        return;
      case 4:
        Dialog dialog = purchase_activity_ltalk2.dialog;
        NullChecks.checkNotNull(dialog);
        dialog.dismiss();
        String string = purchase_activity_ltalk2.getResources().getString(R.string.success_restore233);
        // The toast uses a custom layout inflated without a parent; the restore-success text is
        // put into its toast_text view before the toast and layout are handed to
        // EventLogger.showToast with 0.
        View inflate = LayoutInflater.from(purchase_activity_ltalk2).inflate(R.layout.custom_toast, null);
        ((TextView) inflate.findViewById(R.id.toast_text)).setText(string);
        Toast toast = new Toast(purchase_activity_ltalk2.getApplicationContext());
        EventLogger.showToast(toast, 0, inflate);
        // A restored subscription is stored under IS_PURCHASE_Meet as after a purchase.
        MainApplication.isPurchased = true;
        ActivityHolder.instance.setSavedBoolean(purchase_activity_ltalk2, "IS_PURCHASE_Meet", true);
        return;
      default:
        View view2 = purchase_activity_ltalk2.extraLinearLayout;
        NullChecks.checkNotNull(view2);
        view2.setVisibility(View.VISIBLE);
        return;
    }
  }
}
