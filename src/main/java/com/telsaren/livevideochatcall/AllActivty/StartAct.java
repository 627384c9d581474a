/*
 * Screen with a single continue button, whose click goes to StartClickListener with code 3. Back
 * starts the main screen and closes this one. Both paths log an analytics event.
 */
package com.telsaren.livevideochatcall.AllActivty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telsaren.livevideochatcall.ActivityHelper;
import com.telsaren.livevideochatcall.EventLogger;
import com.telsaren.livevideochatcall.R;
import com.telsaren.livevideochatcall.StartClickListener;
import com.telsaren.livevideochatcall.util.MainApplication;

public final class StartAct extends Activity {
    public static final int initialFlag = 0;
    public TextView continueButton;

    @Override
    public final void onBackPressed() {
        // finish after startActivity removes this screen from the back stack, so back from the
        // main screen does not return here.
        startActivity(new Intent(this, LiveTalkMainAct.class));
        finish();
        boolean wasPaused = SplashActivity.paused;
        MainApplication application = MainApplication.instance;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "StartAct_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, so the screen stays awake while this page is open.
        getWindow().addFlags(128);
        // The saved locale is applied before setContentView, so the layout's strings load in the
        // chosen language.
        ActivityHelper.applySavedLocale(this);
        setContentView(R.layout.start_lay);
        this.continueButton = (TextView) findViewById(R.id.continue_4);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.coliored));
        TextView textView = this.continueButton;
        textView.setOnClickListener(new StartClickListener(this, 3));
        boolean wasPaused = SplashActivity.paused;
        EventLogger.logAnalyticsEvent(MainApplication.analytics, "StartAct_onCreate");
    }
}
