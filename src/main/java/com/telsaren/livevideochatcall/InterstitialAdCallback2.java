/*
 * Reacts to a full-screen ad shown from JoinActivity and, once it is dismissed, routes the user
 * into a call. On dismissal it marks an exit in progress and clears the shared
 * LiveTalkMainAct.rewardedAd. With a network connection it starts OnetoOneActivity when
 * NullChecks.isMatch reports choices[0] and answers[0] as matching, otherwise AllCallActivity, and
 * then clears the flag. Without a network it shows a custom no-network toast instead. A failure to
 * show also clears rewardedAd.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class InterstitialAdCallback2 extends FullScreenContentCallback {

    public final JoinActivity activity;
    /**
     * choices[0] holds the current selection; only index 0 of choices and answers is read here.
     */
    public final String[] choices;
    public final String[] answers;
    public final String token;
    public final String meetingId;
    /**
     * Read at dismissal time, so the name is whatever the user has typed by then, not at
     * construction.
     */
    public final EditText nameInput;

    public InterstitialAdCallback2( JoinActivity activity, String[] choices, String[] answers, String token, String meetingId, EditText nameInput) {
        this.activity = activity;
        this.choices = choices;
        this.answers = answers;
        this.token = token;
        this.meetingId = meetingId;
        this.nameInput = nameInput;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        LiveTalkMainAct.Companion.setExitInProgress(true);
        // Dropping the static reference keeps the dismissed ad object from being reused.
        LiveTalkMainAct.rewardedAd = null;
        JoinActivity activity = this.activity;
        if (ActivityHolder.isNetworkConnected(activity)) {
            Intent intent;
            // Both branches put the same extras, with webcam and mic off; only the target activity
            // differs.
            if (NullChecks.isMatch(choices[0], answers[0])) {
                intent = new Intent(activity, OnetoOneActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("meetingId", meetingId);
                intent.putExtra("webcamEnabled", false);
                intent.putExtra("micEnabled", false);
                intent.putExtra("editbool", false);
                // Kotlin trim strips leading and trailing whitespace, so an input of "  abc " is
                // sent as "abc".
                intent.putExtra("participantName", kotlin.text.StringsKt.trim((CharSequence) nameInput.getText().toString()).toString());
                activity.startActivity(intent);
            } else {
                intent = new Intent(activity, AllCallActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("meetingId", meetingId);
                intent.putExtra("webcamEnabled", false);
                intent.putExtra("micEnabled", false);
                intent.putExtra("editbool", false);
                intent.putExtra("participantName", kotlin.text.StringsKt.trim((CharSequence) nameInput.getText().toString()).toString());
                activity.startActivity(intent);
            }
            // The pass is spent on the call it was watched for; offline it stays for the retry.
            LiveTalkMainAct.Companion.setExitInProgress(false);
        } else {
            // The toast is inflated from custom_toast so the no_network text appears in the app's
            // own layout rather than a plain system toast.
            String message = activity.getResources().getString(R.string.no_network);
            NullChecks.checkNotNullNamed(activity, "context");
            LayoutInflater inflater = LayoutInflater.from(activity);
            View layout = inflater.inflate(R.layout.custom_toast, null);
            ((TextView) layout.findViewById(R.id.toast_text)).setText(message);
            EventLogger.showToast(new Toast(activity.getApplicationContext()), 0, layout);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent( AdError adError) {
        NullChecks.checkNotNullNamed(adError, "adError");
        // The ad object is dropped on a failed show just as it is on dismissal.
        LiveTalkMainAct.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
