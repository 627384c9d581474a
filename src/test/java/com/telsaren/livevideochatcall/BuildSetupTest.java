package com.telsaren.livevideochatcall;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.LocaleList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build links the app's resources and runs the first commit's classes under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSetupTest {
    @Test
    public void appResourcesAndClassesLoad() {
        assertEquals("Live Video Chat Call", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        LocaleList locales = LocaleListUtil.toLocaleList("en,hi");
        assertEquals("hi", locales.get(1).getLanguage());
    }
}
