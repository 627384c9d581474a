/*
 * Handles every clickable row of the settings screen through a single listener class, using kind
 * to choose the branch. Depending on the kind, a click starts another activity, dismisses the
 * restore dialog, finishes the screen or posts the restore task to the UI thread. Outside links
 * all go through openLink, so a device without a suitable app shows a toast instead of crashing.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.AllActivty.userSetting;

/**
 * One click listener for the settings screen's rows; kind picks the row: 0 premium, 1 the restore
 * dialog's OK, 2 share app, 3 language, 4 back, 5 manage subscriptions, 6 restore purchases,
 * 7 privacy policy, 8 rate app.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final userSetting setting;

    public ClickListener(userSetting setting, int i) {
        this.kind = i;
        this.setting = setting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        userSetting setting = this.setting;
        switch (this.kind) {
            case 0: {
                // Same extra as the home screen's premium button: skip just closes the purchase
                // screen, back to settings.
                Intent intent = new Intent(setting, Purchase_activity_ltalk.class);
                intent.putExtra("isfromsetting22", true);
                setting.startActivity(intent);
                return;
            }
            case 1: {
                Dialog dialog = setting.dialog;
                // The settings screen's dialog field must be set before this OK button can be
                // clicked; it is checked before dismiss is called on it.
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            case 2: {
                // A plain-text SEND intent: the text is the share message followed by this app's
                // store listing, built from the package name. The subject is the app name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", setting.getResources().getString(R.string.share_msg) + "\n            https://play.google.com/store/apps/details?id=" + setting.getPackageName() + "\n\n");
                intent.putExtra("android.intent.extra.SUBJECT", setting.getString(R.string.app_name));
                // createChooser makes the system show the app picker on every share.
                setting.startActivity(Intent.createChooser(intent, "Share Link"));
                return;
            }
            case 3:
                // The language screen closes back to settings while this is set; userSetting
                // clears it again in onResume.
                userSetting.isSettingActive = true;
                setting.startActivity(new Intent(setting, TalkLangActivity.class));
                return;
            case 4:
                // Finishing the screen returns the user to the activity below it.
                setting.finish();
                return;
            case 5:
                // Opens the store's subscription management page for this package.
                openLink(setting, "https://play.google.com/store/account/subscriptions?package=" + setting.getPackageName());
                return;
            case 6:
                // Restoring purchases is done by SettingUiTask kind 0, run on the UI thread.
                setting.runOnUiThread(new SettingUiTask(setting, 0));
                return;
            case 7:
                openLink(setting, "https://privacy.example/home");
                return;
            // The default branch handles kind 8 and any other kind value, and each of them opens
            // the store listing.
            default:
                openLink(setting, "https://play.google.com/store/apps/details?id=" + setting.getPackageName());
                return;
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the url. When no installed activity can handle it,
     * startActivity throws ActivityNotFoundException, which is caught here and shown as a long
     * toast.
     */
    public static void openLink(userSetting setting, String url) {
        try {
            setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(setting, "No browser found to open the link.", Toast.LENGTH_LONG).show();
        }
    }
}
