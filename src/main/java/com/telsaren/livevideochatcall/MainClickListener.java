/*
 * Click listener for the main activity, where the action code fixed at construction selects one of
 * twenty-six branches in onClick. The branches open the settings and purchase screens, start the
 * main flow, and run the exit dialog with its five-star rating row and the exit prompt. Others
 * handle the microphone and camera permission dialogs and complete an in-app update. Every branch
 * reads or writes fields of the one LiveTalkMainAct given to the constructor. The dialogs, star
 * ImageViews and update manager that a branch uses must already be set on that activity before its
 * view is clicked, because each is passed to NullChecks.checkNotNull before use.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.userSetting;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; codes 0 to 24 each have a case, and any other value falls to
     * the default, which only dismisses the camera permission dialog.
     */
    public final int action;
    /**
     * Activity whose dialogs, star views, rating and flags every branch reads and mutates; one
     * instance is shared by all listeners built for it.
     */
    public final LiveTalkMainAct activity;

    public MainClickListener(LiveTalkMainAct liveTalkMainAct, int i) {
        this.action = i;
        this.activity = liveTalkMainAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveTalkMainAct liveTalkMainAct = this.activity;
        switch (this.action) {
            case 0: {
                int i = LiveTalkMainAct.rateCount;
                liveTalkMainAct.startActivity(new Intent(liveTalkMainAct, userSetting.class));
                return;
            }
            case 1: {
                int i = LiveTalkMainAct.rateCount;
                // Starts the main flow with whatever alternateStart value the activity already
                // holds; this case does not touch the flag.
                liveTalkMainAct.onStartClicked();
                return;
            }
            case 2:
                // The flag is set before onStartClicked so that call sees it; case 1 calls the
                // same method with the flag left as it was.
                liveTalkMainAct.alternateStart = true;
                liveTalkMainAct.onStartClicked();
                return;
            case 3: {
                int i = LiveTalkMainAct.rateCount;
                Intent intent = new Intent(liveTalkMainAct, Purchase_activity_ltalk.class);
                // Boolean extra under the key isfromsetting22; the receiving activity can only see
                // it under this exact key.
                intent.putExtra("isfromsetting22", true);
                liveTalkMainAct.startActivity(intent);
                return;
            }
            case 4: {
                // Only closes the exit dialog; case 13 does exactly the same under another code.
                Dialog dialog = liveTalkMainAct.exitDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            case 5: {
                int rating = liveTalkMainAct.starRating;
                // The toast, the store page and the dialog dismissal happen only for a rating from
                // 1 to 5; a value such as 0 leaves the exit dialog open. starRating is reset to 4
                // in both cases, so a later click reads 4 unless a star case changes it first.
                if (rating >= 1 && rating <= 5) {
                    String string = liveTalkMainAct.getResources().getString(R.string.toast_rate);
                    View toastView = LayoutInflater.from(liveTalkMainAct).inflate(R.layout.custom_toast, null);
                    ((TextView) toastView.findViewById(R.id.toast_text)).setText(string);
                    Toast toast = new Toast(liveTalkMainAct.getApplicationContext());
                    // Duration 0 is Toast.LENGTH_SHORT; the toast uses the inflated custom_toast
                    // layout instead of the default text view.
                    toast.setDuration(0);
                    toast.setView(toastView);
                    toast.show();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The store link is built from this app's own package name; for a package a.b
                    // the URI ends in details?id=a.b.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + liveTalkMainAct.getPackageName()));
                    liveTalkMainAct.startActivity(intent);
                    Dialog dialog = liveTalkMainAct.exitDialog;
                    NullChecks.checkNotNull(dialog);
                    dialog.dismiss();
                }
                liveTalkMainAct.starRating = 4;
                return;
            }
            case 6: {
                // Exit path: marks the activity as exiting, closes the exit dialog, clears the
                // static isAppActive flag and finishes all activities in the task's affinity.
                // Then, half a second later, it runs ExitTask with code 5 through a Handler bound
                // to the current thread's looper. Cases 15 and 16 follow the same pattern with
                // codes 6 and 4.
                liveTalkMainAct.isExiting = true;
                Dialog dialog = liveTalkMainAct.exitDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                LiveTalkMainAct.isAppActive = false;
                liveTalkMainAct.finishAffinity();
                new Handler().postDelayed(new ExitTask(5), 500L);
                return;
            }
            case 7: {
                // One-star selection: the first ImageView shows select_star and the other four
                // show unselect_star. Cases 8, 9, 10 and 12 fill the first 2, 3, 4 and 5 stars the
                // same way and set starRating to that count, so the stored rating always matches
                // the number of filled stars.
                liveTalkMainAct.starRating = 1;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.unselect_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.unselect_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 8: {
                liveTalkMainAct.starRating = 2;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.unselect_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 9: {
                liveTalkMainAct.starRating = 3;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 10: {
                liveTalkMainAct.starRating = 4;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.select_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 11: {
                // The microphone dialog is dismissed first, whatever the permission state;
                // RECORD_AUDIO is requested only when hasMicPermission reports it missing.
                Dialog dialog = liveTalkMainAct.micPermissionDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                if (!liveTalkMainAct.hasMicPermission()) {
                    // The boolean returned here is discarded, so requestMicPermission runs whether
                    // or not a rationale would be shown.
                    ActivityCompat.shouldShowRequestPermissionRationale(liveTalkMainAct, "android.permission.RECORD_AUDIO");
                    liveTalkMainAct.requestMicPermission();
                }
                return;
            }
            case 12: {
                liveTalkMainAct.starRating = 5;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.select_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.select_star);
                return;
            }
            case 13: {
                Dialog dialog = liveTalkMainAct.exitDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            case 14: {
                // Same steps as case 5 under a separate code: a rating from 1 to 5 shows the
                // toast, opens the store page and closes the exit dialog, and starRating then goes
                // back to 4.
                int rating = liveTalkMainAct.starRating;
                if (rating >= 1 && rating <= 5) {
                    String string = liveTalkMainAct.getResources().getString(R.string.toast_rate);
                    View toastView = LayoutInflater.from(liveTalkMainAct).inflate(R.layout.custom_toast, null);
                    ((TextView) toastView.findViewById(R.id.toast_text)).setText(string);
                    Toast toast = new Toast(liveTalkMainAct.getApplicationContext());
                    toast.setDuration(0);
                    toast.setView(toastView);
                    toast.show();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + liveTalkMainAct.getPackageName()));
                    liveTalkMainAct.startActivity(intent);
                    Dialog dialog = liveTalkMainAct.exitDialog;
                    NullChecks.checkNotNull(dialog);
                    dialog.dismiss();
                }
                liveTalkMainAct.starRating = 4;
                return;
            }
            case 15: {
                // Unlike cases 6 and 16, this dismisses exitPromptDialog rather than exitDialog,
                // and it posts ExitTask with code 6 before clearing isAppActive and finishing the
                // affinity.
                liveTalkMainAct.isExiting = true;
                ExitPromptDialog dialog = liveTalkMainAct.exitPromptDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                new Handler().postDelayed(new ExitTask(6), 500L);
                LiveTalkMainAct.isAppActive = false;
                liveTalkMainAct.finishAffinity();
                return;
            }
            case 16: {
                // Same order as case 6: dismiss, clear isAppActive, finish the affinity, then post
                // ExitTask after 500 ms, here with code 4.
                liveTalkMainAct.isExiting = true;
                Dialog dialog = liveTalkMainAct.exitDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                LiveTalkMainAct.isAppActive = false;
                liveTalkMainAct.finishAffinity();
                new Handler().postDelayed(new ExitTask(4), 500L);
                return;
            }
            case 17: {
                // Same one-star fill as case 7 under a separate code; cases 18, 19, 21 and 22
                // repeat the fills of cases 8, 9, 10 and 12.
                liveTalkMainAct.starRating = 1;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.unselect_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.unselect_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 18: {
                liveTalkMainAct.starRating = 2;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.unselect_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 19: {
                liveTalkMainAct.starRating = 3;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.unselect_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 20: {
                // Only closes the microphone dialog, with no permission request; this is the
                // counterpart of case 11.
                Dialog dialog = liveTalkMainAct.micPermissionDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            case 21: {
                liveTalkMainAct.starRating = 4;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.select_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.unselect_star);
                return;
            }
            case 22: {
                liveTalkMainAct.starRating = 5;
                ImageView star1 = liveTalkMainAct.star1;
                NullChecks.checkNotNull(star1);
                star1.setImageResource(R.drawable.select_star);
                ImageView star2 = liveTalkMainAct.star2;
                NullChecks.checkNotNull(star2);
                star2.setImageResource(R.drawable.select_star);
                ImageView star3 = liveTalkMainAct.star3;
                NullChecks.checkNotNull(star3);
                star3.setImageResource(R.drawable.select_star);
                ImageView star4 = liveTalkMainAct.star4;
                NullChecks.checkNotNull(star4);
                star4.setImageResource(R.drawable.select_star);
                ImageView star5 = liveTalkMainAct.star5;
                NullChecks.checkNotNull(star5);
                star5.setImageResource(R.drawable.select_star);
                return;
            }
            case 23: {
                // completeUpdate installs an update that the Play Core update manager has already
                // downloaded in a flexible flow; appUpdateManager must have been created on the
                // activity beforehand.
                AppUpdateManager appUpdateManager = liveTalkMainAct.appUpdateManager;
                NullChecks.checkNotNull(appUpdateManager);
                appUpdateManager.completeUpdate();
                return;
            }
            case 24: {
                // The camera dialog is dismissed first; the request follows only when
                // checkSelfPermission differs from 0, which is PackageManager.PERMISSION_GRANTED.
                Dialog dialog = liveTalkMainAct.cameraPermissionDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(liveTalkMainAct, "android.permission.CAMERA") != 0) {
                    ActivityCompat.shouldShowRequestPermissionRationale(liveTalkMainAct, "android.permission.CAMERA");
                    // The result comes back to the activity's onRequestPermissionsResult tagged
                    // with cameraRequestCode, which is how it is told apart from the microphone
                    // request.
                    ActivityCompat.requestPermissions(liveTalkMainAct, new String[]{"android.permission.CAMERA"}, liveTalkMainAct.cameraRequestCode);
                }
                return;
            }
            default: {
                // Reached by any code outside 0 to 24, for example 25. It closes the camera dialog
                // without requesting the permission, as the counterpart of case 24.
                Dialog dialog = liveTalkMainAct.cameraPermissionDialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
        }
    }
}
