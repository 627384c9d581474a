/*
 * One-argument Function1 callback whose action code selects its job. Action 0 starts a Play Core
 * in-app update flow when an update is available. Action 1 resumes a developer-triggered flow that
 * is already running and shows the snackbar once an update is downloaded. Any other action formats
 * a collection element as a string. Actions 0 and 1 always return Unit.
 */
package com.telsaren.livevideochatcall;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback whose action picks the meaning of target and the argument. Actions 0 and 1 expect a
 * LiveTalkMainAct target and an AppUpdateInfo argument. Any other action expects a Collection
 * target and returns a string.
 */
public final class UpdateResultHandler implements Function1<Object, Object> {
    public final int action;
    public final Object target;

    public UpdateResultHandler(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.action) {
            case 0:
                LiveTalkMainAct liveTalkMainAct = (LiveTalkMainAct) obj2;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int i = LiveTalkMainAct.rateCount;
                NullChecks.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                // updateAvailability 2 is UPDATE_AVAILABLE, and update types 1 and 0 are IMMEDIATE
                // and FLEXIBLE, so a flow starts only when an update exists and at least one of
                // the two types is allowed.
                if (appUpdateInfo.updateAvailability() == 2 && (appUpdateInfo.isUpdateTypeAllowed(1) || appUpdateInfo.isUpdateTypeAllowed(0))) {
                    try {
                        AppUpdateManager appUpdateManager = liveTalkMainAct.appUpdateManager;
                        NullChecks.checkNotNull(appUpdateManager);
                        // The flexible type (0) is chosen whenever it is allowed, and immediate
                        // (1) only otherwise; if both are allowed, the flow is flexible.
                        // otherRequestCode tags the result delivered to the activity.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, liveTalkMainAct, AppUpdateOptions.newBuilder(appUpdateInfo.isUpdateTypeAllowed(0) ? 0 : 1).setAllowAssetPackDeletion(true).build(), liveTalkMainAct.otherRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                return unit;
            case 1:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                int i2 = LiveTalkMainAct.rateCount;
                NullChecks.checkNotNullParameter(appUpdateInfo2, "appUpdateInfo");
                int updateAvailability = appUpdateInfo2.updateAvailability();
                LiveTalkMainAct liveTalkMainAct2 = (LiveTalkMainAct) obj2;
                // Value 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS; a flow left running, for
                // example after the app was paused, is resumed as an immediate update.
                if (updateAvailability == 3) {
                    try {
                        AppUpdateManager appUpdateManager2 = liveTalkMainAct2.appUpdateManager;
                        NullChecks.checkNotNull(appUpdateManager2);
                        appUpdateManager2.startUpdateFlowForResult(appUpdateInfo2, 1, liveTalkMainAct2, liveTalkMainAct2.otherRequestCode);
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                    }
                }
                // installStatus 11 is DOWNLOADED. This check runs independently of the check
                // above, so a finished flexible download still raises the snackbar even when no
                // flow is resumed.
                if (appUpdateInfo2.installStatus() == 11) {
                    liveTalkMainAct2.showUpdateSnackbar();
                }
                return unit;
            default:
                Collection<?> collectionView = (Collection<?>) obj2;
                // An element that is the collection itself prints as "(this Collection)" instead
                // of through String.valueOf, which would recurse into the collection's own
                // toString.
                return obj == collectionView ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
