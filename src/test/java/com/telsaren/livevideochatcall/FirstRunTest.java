/*
 * Covers the first-run screens under Robolectric: the language grid in TalkLangActivity, the
 * HelpActivity pager, and StartAct. Each hand-off is checked through the next activity the
 * application was asked to start. A test follows the flow by reading nextStarted and then building
 * that screen itself with Robolectric.buildActivity. Choices are checked where they are stored:
 * the Myapp shared preferences, the preferences held by AppPrefs.instance, ActivityHolder's saved
 * booleans and the static TalkLangActivity.selectedPosition. The @After method resets these along
 * with the default locale.
 */
package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.StartAct;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.AllActivty.userSetting;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The language screen, onboarding pager and the get-started screen of a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default locale is captured when the test object is built, so the locale applied by
     * choosing a language can be put back afterwards.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void newProcessNextTime() {
        // The app's preference holders cache this test's preferences; a new process starts without them.
        ActivityHolder.instance = null;
        AppPrefs.instance = null;
        // Static fields outlive a single test, so the grid choice goes back to -2 and a choice
        // made in one test does not carry into the next.
        TalkLangActivity.selectedPosition = -2;
        Locale.setDefault(startLocale);
    }

    /**
     * Each call takes one intent off the shadow application's queue of started activities. It
     * returns null when nothing was started, which the negative tests assert.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private TalkLangActivity startLanguage(Intent intent) {
        TalkLangActivity lang = Robolectric.buildActivity(TalkLangActivity.class, intent).setup().get();
        // Idling runs work the activity posted during setup, so the grid is bound before the test
        // reads it.
        ShadowLooper.idleMainLooper();
        return lang;
    }

    @Test
    public void freshInstallGoesLanguageThenOnboardingThenStartThenHome() {
        TalkLangActivity lang = startLanguage(new Intent(app, TalkLangActivity.class).putExtra("isfromsplash", true));
        RecyclerView grid = lang.findViewById(R.id.lang_point);
        assertEquals(12, grid.getAdapter().getItemCount());
        // Clicking item 1 sets the static selection at once. After the next idle, the rebound rows
        // show the check mark only on item 1, and item 0's mark is INVISIBLE, not GONE.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, TalkLangActivity.selectedPosition);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lang_check).getVisibility());
        assertEquals(View.INVISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lang_check).getVisibility());
        lang.findViewById(R.id.click).performClick();
        // The expected code is the second value of the pair at index 1 in getLanguageList.
        // Confirming must store it under Language, apply it to the activity's locale, and clear
        // FIRST_APP.
        String code = ActivityHelper.getLanguageList(app).get(1).second;
        assertEquals(code, app.getSharedPreferences("Myapp", 0).getString("Language", null));
        assertEquals(code, lang.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(((SharedPreferences) AppPrefs.instance.preferences).getBoolean("FIRST_APP", true));
        assertEquals(HelpActivity.class.getName(), nextStarted());
        assertTrue(lang.isFinishing());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = help.findViewById(R.id.viewpager);
        TextView next = help.findViewById(R.id.next_btn);
        // The Next button's label is expected in the language just chosen, which shows the locale
        // from the previous screen carried over.
        assertEquals("आगे", next.getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) help.findViewById(R.id.tabLayout)).getTabCount());
        // Two clicks move the pager from page 0 to page 2. The tab dots follow, and on the last
        // page the button reads done; a third click saves the flag and opens StartAct.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, ((TabLayout) help.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(help.getString(R.string.done), next.getText().toString());
        next.performClick();
        assertTrue(ActivityHolder.instance.getSavedBoolean(app, "hlep_at"));
        assertEquals(StartAct.class.getName(), nextStarted());
        assertTrue(help.isFinishing());

        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        // The get-started button opens the home screen and finishes StartAct.
        start.findViewById(R.id.continue_4).performClick();
        assertEquals(LiveTalkMainAct.class.getName(), nextStarted());
        assertTrue(start.isFinishing());
    }

    @Test
    public void confirmWithoutAChoiceOnlyShowsTheToast() {
        // With no isfromsplash extra and no grid item clicked, confirming only shows the First_lgg
        // toast: nothing starts, the screen stays open, and no Language is saved.
        TalkLangActivity lang = startLanguage(new Intent(app, TalkLangActivity.class));
        lang.findViewById(R.id.click).performClick();
        // The toast uses a custom view, so its text is read from toast_text and not from the toast
        // itself.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(lang.getString(R.string.First_lgg), toast.getText().toString());
        assertNull(nextStarted());
        assertFalse(lang.isFinishing());
        assertNull(app.getSharedPreferences("Myapp", 0).getString("Language", null));
    }

    @Test
    public void languageOpenedFromSettingsJustCloses() {
        // The settings screen's language row starts TalkLangActivity. That same intent is reused
        // to open the screen twice.
        userSetting setting = Robolectric.buildActivity(userSetting.class).setup().get();
        setting.findViewById(R.id.language_item).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TalkLangActivity.class.getName(), intent.getComponent().getClassName());

        TalkLangActivity lang = startLanguage(intent);
        View close = lang.findViewById(R.id.closelg);
        // Opened from settings, the screen shows its close button and hides the ad container.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, lang.findViewById(R.id.ads_con).getVisibility());
        close.performClick();
        assertTrue(lang.isFinishing());

        // The back button must also just finish the screen, and nothing else may be started.
        TalkLangActivity again = startLanguage(intent);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(nextStarted());
    }
}
