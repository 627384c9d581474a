/*
 * Runs one step of a purchase-restore flow on a userSetting activity, chosen by the action code
 * fixed at construction. Action 0 builds a dialog from the restore layout and keeps the dialog,
 * its view and two inner layouts on the activity's fields. It then shows the dialog and starts a
 * billing connection. The other actions act on those stored fields, so action 0 must run before
 * them on the same activity. Action 2 also records the restored purchase in a static flag and
 * under a saved key.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaren.livevideochatcall.AllActivty.userSetting;
import com.telsaren.livevideochatcall.util.MainApplication;

public final class SettingUiTask implements Runnable {
    public final int action;
    public final userSetting setting;
    /**
     * setting is the activity whose dialog fields every action reads or writes; action cannot
     * change after construction.
     */
    public SettingUiTask(userSetting setting, int action) {
        this.action = action;
        this.setting = setting;
    }

    public void run() {
        // 0: show the restore dialog and start the billing connection,
        // 1: hide the progress view, 2: close the dialog with a success toast,
        // otherwise: show the "no purchase" view
        switch (action) {
            case 0:
                {
                    ActivityHelper.applySavedLocale(setting);

                    Dialog dialog = new Dialog(setting, R.style.BottomSheetDialogTheme);
                    setting.dialog = dialog;

                    // The view is inflated with a null parent, so its root layout params are
                    // ignored and sizing is set on the dialog below.
                    View dialogView = setting.getLayoutInflater().inflate(R.layout.nor_restore, null);
                    setting.dialogView = dialogView;

                    Dialog dialog2 = setting.dialog;
                    NullChecks.checkNotNull(dialog2);
                    View dialogView2 = setting.dialogView;
                    NullChecks.checkNotNull(dialogView2);
                    dialog2.setContentView(dialogView2);

                    Dialog dialog3 = setting.dialog;
                    NullChecks.checkNotNull(dialog3);
                    Window window = dialog3.getWindow();
                    NullChecks.checkNotNull(window);
                    // A color of 0 is fully transparent in ARGB, so the window paints no
                    // background of its own.
                    FragmentVisibilityUtils.setWindowBackgroundColor(0, window);

                    // The values -1 and -2 are those of MATCH_PARENT and WRAP_CONTENT.
                    EventLogger.setDialogLayout(setting.dialog, -1, -2);
                    // 17 is the value of Gravity.CENTER, that is, centered both horizontally and
                    // vertically.
                    EventLogger.setDialogGravity(setting.dialog, 17);

                    Dialog dialog4 = setting.dialog;
                    NullChecks.checkNotNull(dialog4);
                    // With both flags true, the dialog can be dismissed with back and by tapping
                    // outside it.
                    boolean isCancelable = true;
                    dialog4.setCancelable(isCancelable);

                    Dialog dialog5 = setting.dialog;
                    NullChecks.checkNotNull(dialog5);
                    boolean isCancelable2 = true;
                    dialog5.setCanceledOnTouchOutside(isCancelable2);

                    View dialogView3 = setting.dialogView;
                    NullChecks.checkNotNull(dialogView3);
                    // rootLayout is the progress view that action 1 hides; contentLayout is the
                    // no-purchase view that the default action shows.
                    setting.rootLayout = (RelativeLayout) dialogView3.findViewById(R.id.progressbar_rel);

                    View dialogView4 = setting.dialogView;
                    NullChecks.checkNotNull(dialogView4);
                    setting.contentLayout = (LinearLayout) dialogView4.findViewById(R.id.no_purchase);

                    View dialogView5 = setting.dialogView;
                    NullChecks.checkNotNull(dialogView5);
                    TextView okBtn = (TextView) dialogView5.findViewById(R.id.ok_btn);
                    // The OK button's clicks go to a ClickListener bound to this activity with
                    // code 1.
                    okBtn.setOnClickListener(new ClickListener(setting, 1));

                    Dialog dialog6 = setting.dialog;
                    NullChecks.checkNotNull(dialog6);
                    dialog6.show();

                    // The billing client is assembled with a listener and a handler before build,
                    // so the built manager has both from the start.
                    BillingClientBuilder builder = new BillingClientBuilder(setting);
                    ContinuationKey builder2 = new ContinuationKey(28);
                    builder.listener = builder2;
                    MultiTypeDispatcher builder3 = new MultiTypeDispatcher(9);
                    builder.handler = builder3;
                    BillingManager billingManager = builder.build();

                    // The connection callback holds both the billing manager and this activity,
                    // which lets it reach the activity's dialog fields once the connection reports
                    // back.
                    CallbackDispatcher connectionCallback = new CallbackDispatcher(billingManager, setting, 28, false);
                    billingManager.startConnection(connectionCallback);

                    return;
                }
            case 1:
                {
                    // This reads rootLayout, the progress view set up in action 0, despite the
                    // local's name.
                    View contentLayout = setting.rootLayout;
                    NullChecks.checkNotNull(contentLayout);
                    // The hidden progress view takes no space.
                    contentLayout.setVisibility(View.GONE);

                    return;
                }
            case 2: {
                Dialog dialog = setting.dialog;
                NullChecks.checkNotNull(dialog);
                dialog.dismiss();

                // The success message is shown in a custom toast layout and not in the default
                // toast view.
                String purchaseSuccessText = setting.getResources().getString(R.string.success_restore233);

                LayoutInflater inflater = LayoutInflater.from(setting);
                View purchaseSuccessToastLayout = inflater.inflate(R.layout.custom_toast, null);

                TextView toastText = (TextView) purchaseSuccessToastLayout.findViewById(R.id.toast_text);
                toastText.setText(purchaseSuccessText);

                Toast toast = new Toast(setting.getApplicationContext());
                // 0 is the value of Toast.LENGTH_SHORT.
                EventLogger.showToast(toast, 0, purchaseSuccessToastLayout);
                // A restored subscription unlocks premium as after a purchase.
                MainApplication.isPurchased = true;
                // The flag is also stored under "IS_PURCHASE_Meet" through the activity holder;
                // the static field alone lasts only as long as the process.
                ActivityHolder.instance.setSavedBoolean(setting, "IS_PURCHASE_Meet", true);

                return;
            }
            default: {

                // contentLayout is only set by action 0, so that action must have run first for
                // this check to pass.
                View contentLayout = setting.contentLayout;
                NullChecks.checkNotNull(contentLayout);
                // Any action value other than 0, 1 or 2 ends up here.
                contentLayout.setVisibility(View.VISIBLE);

                return;
            }
        }
    }
}
