/*
 * Handles clicks for several screens by choosing one of four actions from the kind fixed at
 * construction: closing a purchase dialog and scheduling follow-up work, sharing a meeting
 * invitation through the system chooser, running a Snackbar's action and then dismissing it, or
 * confirming a language choice. The target and payload fields carry the objects each action casts
 * and uses, so the caller must pass the types that the chosen kind expects or the cast fails.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;
import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.util.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Click listener shared by several screens; {@code kind} selects the action. */
public final  class OptionClickListener implements View.OnClickListener {
  /**
   * 0 selects the purchase dialog action, 1 the meeting share, 2 the Snackbar action, and any
   * other value the language confirmation.
   */
  public final int kind;
  public final Object target;
  public  final Object payload;

  public OptionClickListener(int kind , Object target , Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ArrayList subscriptionIds = Purchase_activity_ltalk.subscriptionIds;
        Dialog dialog = (Dialog) target;
        dialog.dismiss();
        Purchase_activity_ltalk purchase_activity_ltalk = (Purchase_activity_ltalk) payload;
        Handler handler = purchase_activity_ltalk.handler;
        NullChecks.checkNotNull(handler);
        // The dialog is dismissed first, then the purchase activity's handler runs a
        // PurchaseActivityAction with argument 1 after ten milliseconds.
        handler.postDelayed(new PurchaseActivityAction(purchase_activity_ltalk, 1), 10L);
        return;
      case 1:
        // The participant name comes from a static field of the share activity, and the payload
        // meeting code is appended at the end of the text.
        String participantName = Share_Video_Activity.participantName;
        final Share_Video_Activity share_Video_Activity = (Share_Video_Activity) target;
        final String meetingCode = (String) payload;
        StringBuffer stringBuffer = new StringBuffer()
                .append(participantName + " is inviting you to a meeting in the We meet app!")
                .append("\n\nLive Highest quality Video Conference Meeting and Chatting available.\n\n")
                .append("https://play.google.com/store/apps/details?id=" + share_Video_Activity.getPackageName() + "\n\n")
                .append("Meeting Code :- ")
                .append(meetingCode);
        final Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        intent2.putExtra("android.intent.extra.TEXT", share_Video_Activity.getResources().getString(R.string.share_msg) + "\n            https://play.google.com/store/apps/details?id=" + share_Video_Activity.getPackageName() + "\n\n");
        // This uses the same extra key as the line above, so the invitation text replaces the
        // earlier share message and is the text that gets shared.
        intent2.putExtra("android.intent.extra.TEXT", stringBuffer.toString());
        intent2.putExtra("android.intent.extra.SUBJECT", share_Video_Activity.getString(R.string.app_name));
        share_Video_Activity.startActivity(Intent.createChooser(intent2, "Share Link"));
        return;
      case 2:
          // Snackbar action: runs the payload listener with the clicked view, then dismisses the
          // Snackbar.
          ((View.OnClickListener) payload).onClick(view);
          ((Snackbar) target).dismiss();
          return;
      default:
        {
          // The position comes from a static field of the language screen; -2 and -1 are special
          // values, and any other value indexes the payload list.
          int selected = TalkLangActivity.selectedPosition;
          final TalkLangActivity activity = (TalkLangActivity) target;
          // -2 shows the First_lgg message as a custom toast and leaves the preferences and the
          // screen unchanged.
          if (selected == -2) {
            String firstLanguageMessage = activity.getResources().getString(R.string.First_lgg);
            View toastView = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
            ((TextView) toastView.findViewById(R.id.toast_text)).setText(firstLanguageMessage);
            EventLogger.showToast(new Toast(activity.getApplicationContext()), 0, toastView);
            return;
          }
          // FIRST_APP is set to false and committed synchronously before the -1 check, so it is
          // cleared even when no language ends up chosen.
          AppPrefs appPrefs = MainApplication.appPrefs;
          NullChecks.checkNotNull(appPrefs);
          SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
          editor.putBoolean("FIRST_APP", false);
          editor.commit();
          int position = TalkLangActivity.selectedPosition;
          final List list = (List) payload;
          NullChecks.checkNotNullParameter(list, "list");
          // -1 keeps the user on this screen: the stored or device language is reapplied as the
          // locale and a select prompt is shown.
          if (TalkLangActivity.selectedPosition == -1) {
            Context applicationContext = activity.getApplicationContext();
            NullChecks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // Mode 0 is private mode; a missing Language key yields null, which sends the code to
            // the device language.
            String savedLanguage = applicationContext.getSharedPreferences("Myapp", 0).getString("Language", null);
            if (savedLanguage != null) {
              SplashActivity.selectedLanguage = savedLanguage;
            }
            if (savedLanguage == null) {
              String deviceLanguage = Locale.getDefault().getLanguage();
              SplashActivity.selectedLanguage = deviceLanguage;
              NullChecks.checkNotNull(deviceLanguage);
              // A device language that isLanguageSupported rejects is replaced by en.
              if (!ActivityHelper.isLanguageSupported(activity, deviceLanguage)) SplashActivity.selectedLanguage = "en";
            }
            String selectMessage = activity.getResources().getString(R.string.select);
            View toastView = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
            ((TextView) toastView.findViewById(R.id.toast_text)).setText(selectMessage);
            EventLogger.showToast(new Toast(activity.getApplicationContext()), 0, toastView);
            String language = SplashActivity.selectedLanguage;
            NullChecks.checkNotNull(language);
            ActivityHelper.setLocale(activity, language);
            return;
          }
          // The item's second string is applied as the locale here and saved under Language in
          // Myapp below; for example, position 3 uses list.get(3).second for both.
          ActivityHelper.setLocale(activity, ((StringTriple) list.get(position)).second);
          TalkLangActivity.selectedPosition = position;
          SharedPreferences.Editor editor2 = TalkLangActivity.editor;
          NullChecks.checkNotNull(editor2);
          // lockedState goes through the language screen's shared editor and is applied
          // asynchronously, unlike the FIRST_APP commit above.
          editor2.putBoolean("lockedState", true);
          SharedPreferences.Editor editor3 = TalkLangActivity.editor;
          NullChecks.checkNotNull(editor3);
          editor3.apply();
          String second = ((StringTriple) list.get(position)).second;
          SharedPreferences.Editor editor4 = activity.getSharedPreferences("Myapp", 0).edit();
          editor4.putString("Language", second);
          editor4.apply();
          // The help screen opens next until the hlep_at flag reads true; after that, the main
          // screen opens.
          if (!ActivityHolder.instance.getSavedBoolean(activity, "hlep_at")) {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // finish() removes the language screen, so Back does not return to it.
            activity.finish();
            return;
          }
          Intent mainIntent = new Intent(activity, LiveTalkMainAct.class);
          mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          activity.startActivity(mainIntent);
          activity.finish();
          return;
        }
    }
  }

}
