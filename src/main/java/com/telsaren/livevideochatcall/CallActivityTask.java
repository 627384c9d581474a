/*
 * Runnable whose type picks one of six actions on an AllCallActivity. Type 0 resets the room or
 * publishes a media track sized from the saved quality. Type 1 stops or starts publishing based on
 * the static micEnabled flag. Type 2 clears chatOpened, and type 3 may show an ad. Type 4 builds
 * and shows an exit dialog when the session has no participants, and the default branch clears
 * audioMuted. Only type 4 updates the flag it checks (speakerOn); the other toggles read static
 * flags they never change.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.HashMap;

public final class CallActivityTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 as handled below; any other value runs the default branch.
     */
    public final int type;
    public final AllCallActivity activity;

    public CallActivityTask(AllCallActivity allCallActivity, int i) {
        this.type = i;
        this.activity = allCallActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isStandardQuality;
        AllCallActivity allCallActivity = this.activity;
        switch (this.type) {
            case 0:
                boolean micState = AllCallActivity.micEnabled;
                allCallActivity.getClass();
                try {
                    // With the static webcamEnabled flag set, the room is reset and nothing is
                    // published; only the unset case reads the quality preference.
                    if (AllCallActivity.webcamEnabled) {
                        MeetingSession roomManager = allCallActivity.meetingSession;
                        NullChecks.checkNotNull(roomManager);
                        MeetingSession.resetRoom();
                        return;
                    }
                    try {
                        // The preference comes from OnetoOneActivity's static prefs, so both
                        // activities share one quality setting. A missing key yields "SD", and the
                        // value is stored in selectedQuality for the comparisons below.
                        SharedPreferences sharedPreferences = OnetoOneActivity.qualityPrefs;
                        NullChecks.checkNotNull(sharedPreferences);
                        allCallActivity.selectedQuality = sharedPreferences.getString("selected_quality", "SD");
                        isStandardQuality = NullChecks.areEqual(allCallActivity.selectedQuality, "SD");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Publish the camera track at the saved quality
                    if (isStandardQuality) {
                        // Saved quality maps to a size string: "SD" to h480p_w640p, "HD" to
                        // h480p_w720p and "4K" to h720p_w960p.
                        CustomMediaTrack createMediaInfo = MeetingFactory.createMediaInfo("h480p_w640p", 2, allCallActivity, MeetingFactory.defaultConfig);
                        MeetingSession roomManager2 = allCallActivity.meetingSession;
                        NullChecks.checkNotNull(roomManager2);
                        MeetingSession.publishTrack(createMediaInfo);
                        return;
                    }
                    if (NullChecks.areEqual(allCallActivity.selectedQuality, "HD")) {
                        CustomMediaTrack createMediaInfo2 = MeetingFactory.createMediaInfo("h480p_w720p", 2, allCallActivity, MeetingFactory.defaultConfig);
                        MeetingSession roomManager3 = allCallActivity.meetingSession;
                        NullChecks.checkNotNull(roomManager3);
                        MeetingSession.publishTrack(createMediaInfo2);
                        return;
                    }
                    if (NullChecks.areEqual(allCallActivity.selectedQuality, "4K")) {
                        CustomMediaTrack createMediaInfo3 = MeetingFactory.createMediaInfo("h720p_w960p", 2, allCallActivity, MeetingFactory.defaultConfig);
                        MeetingSession roomManager4 = allCallActivity.meetingSession;
                        NullChecks.checkNotNull(roomManager4);
                        MeetingSession.publishTrack(createMediaInfo3);
                        return;
                    }
                    // Any other stored value, for example "FHD", falls through to the same size as
                    // "SD".
                    CustomMediaTrack createMediaInfo4 = MeetingFactory.createMediaInfo("h480p_w640p", 2, allCallActivity, MeetingFactory.defaultConfig);
                    MeetingSession roomManager5 = allCallActivity.meetingSession;
                    NullChecks.checkNotNull(roomManager5);
                    MeetingSession.publishTrack(createMediaInfo4);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                boolean micEnabled = AllCallActivity.micEnabled;
                // micEnabled decides the direction: set means stop publishing, unset means build
                // default media info and start. Both calls go through the shared ListenerRegistry
                // instance, not the session. The flag itself is not changed here.
                if (micEnabled) {
                    MeetingSession roomManager6 = allCallActivity.meetingSession;
                    NullChecks.checkNotNull(roomManager6);
                    ListenerRegistry.instance.stopPublishing(null);
                    return;
                } else {
                    CustomMediaTrack createDefaultMediaInfo = MeetingFactory.createDefaultMediaInfo(allCallActivity);
                    MeetingSession roomManager7 = allCallActivity.meetingSession;
                    NullChecks.checkNotNull(roomManager7);
                    ListenerRegistry.instance.startPublishing(createDefaultMediaInfo, null);
                    return;
                }
            case 2:
                allCallActivity.chatOpened = false;
                return;
            case 3:
                // The ad call is skipped only when shownCount exactly equals showLimit.
                if (CallModeHolder.shownCount != CallModeHolder.showLimit) {
                    CallModeHolder.showAd(allCallActivity, "GrupCallAct_Inter_google");
                    return;
                }
                return;
            case 4:
                // Type 4 does its work at most once per activity, because speakerOn is set to true
                // after the first pass whether or not the dialog appeared. A destroyed activity is
                // skipped so no dialog is attached to a window that is gone.
                if (allCallActivity.isDestroyed() || allCallActivity.speakerOn) {
                    return;
                }
                MeetingSession roomManager8 = allCallActivity.meetingSession;
                NullChecks.checkNotNull(roomManager8);
                // Nobody else is left in the room: offer to retry or end the meeting
                if (roomManager8.participants.size() == 0) {
                    MeetingSession roomManager9 = allCallActivity.meetingSession;
                    NullChecks.checkNotNull(roomManager9);
                    ActivityHelper.applySavedLocale(allCallActivity);
                    // A new Dialog is created on each qualifying pass and stored in infoDialog,
                    // replacing any earlier reference.
                    allCallActivity.infoDialog = new Dialog(allCallActivity, R.style.BottomSheetDialogTheme);
                    View exitView = View.inflate(allCallActivity, R.layout.pusec_exit, null);
                    Dialog dialog = allCallActivity.infoDialog;
                    NullChecks.checkNotNull(dialog);
                    dialog.setContentView(exitView);
                    EventLogger.setDialogLayout(allCallActivity.infoDialog, -1, -2);
                    EventLogger.setDialogGravity(allCallActivity.infoDialog, 17);
                    Dialog dialog2 = allCallActivity.infoDialog;
                    NullChecks.checkNotNull(dialog2);
                    // Both back-press cancel and an outside tap dismiss the dialog, so they also
                    // run the DialogDismissListener attached below.
                    dialog2.setCancelable(true);
                    Dialog dialog3 = allCallActivity.infoDialog;
                    NullChecks.checkNotNull(dialog3);
                    dialog3.setCanceledOnTouchOutside(true);
                    View view = (LinearLayout) exitView.findViewById(R.id.retrymeetinfg);
                    View view2 = (LinearLayout) exitView.findViewById(R.id.endmeting);
                    ImageView imageView = (ImageView) exitView.findViewById(R.id.clocsclick);
                    // Retry and the close icon share CallActionClickListener with types 2 and 3.
                    // End-meeting and the dismiss listener receive the session captured above
                    // rather than rereading the field.
                    view.setOnClickListener(new CallActionClickListener(allCallActivity, 2));
                    view2.setOnClickListener(new ExitDialogClickListener(allCallActivity, roomManager9, 0));
                    imageView.setOnClickListener(new CallActionClickListener(allCallActivity, 3));
                    Dialog dialog4 = allCallActivity.infoDialog;
                    NullChecks.checkNotNull(dialog4);
                    dialog4.setOnDismissListener(new DialogDismissListener(allCallActivity, roomManager9, 0));
                    // The push-to-talk and toast dialogs are closed first so the exit dialog is
                    // not stacked over them.
                    Dialog dialog5 = allCallActivity.pushTalkDialog;
                    if (dialog5 != null && dialog5.isShowing()) {
                        Dialog dialog6 = allCallActivity.pushTalkDialog;
                        NullChecks.checkNotNull(dialog6);
                        dialog6.dismiss();
                    }
                    Dialog dialog7 = allCallActivity.toastDialog;
                    if (dialog7 != null && dialog7.isShowing()) {
                        Dialog dialog8 = allCallActivity.toastDialog;
                        NullChecks.checkNotNull(dialog8);
                        dialog8.dismiss();
                    }
                    Dialog dialog9 = allCallActivity.infoDialog;
                    // The dialog is shown last, after every listener is attached, so an immediate
                    // cancel still reaches the dismiss listener.
                    if (dialog9 != null && !dialog9.isShowing()) {
                        Dialog dialog10 = allCallActivity.infoDialog;
                        NullChecks.checkNotNull(dialog10);
                        dialog10.show();
                    }
                }
                allCallActivity.speakerOn = true;
                return;
            default:
                allCallActivity.audioMuted = false;
                return;
        }
    }
}
