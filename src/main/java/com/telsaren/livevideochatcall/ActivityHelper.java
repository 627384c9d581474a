package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The screens' language helpers: the app language is saved under "Language" in the "Myapp"
 * preferences and applied to a screen's resources before it inflates a layout or a dialog. The
 * shrinker merged WorkManager's Operation.State into this class too, so the operation states
 * (SuccessResult, InProgressResult, FailureResult) extend it.
 */
public abstract class ActivityHelper {

    /** The twelve app languages, in the order of TalkLangActivity.flagIcons: name, code, native name. */
    private static final String[][] LANGUAGES = {
            {"English", "en", "English"},
            {"Hindi", "hi", "हिन्दी"},
            {"Chinese", "zh", "中文"},
            {"Spanish", "es", "Español"},
            {"Arabic", "ar", "العربية"},
            {"Japanese", "ja", "日本語"},
            {"French", "fr", "Français"},
            {"Russian", "ru", "Русский"},
            {"Portuguese", "pt", "Português"},
            {"Urdu", "ur", "اردو"},
            {"German", "de", "Deutsch"},
            {"Bengali", "bn", "বাংলা"},
    };

    public ActivityHelper() {
    }

    public static ArrayList<StringTriple> getLanguageList(Context context) {
        ArrayList<StringTriple> list = new ArrayList<>();
        for (String[] language : LANGUAGES) {
            list.add(new StringTriple(language[0], language[1], language[2]));
        }
        return list;
    }

    public static boolean isLanguageSupported(Context context, String code) {
        for (String[] language : LANGUAGES) {
            if (language[1].equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Makes the given language the default locale and the locale of the context's resources. */
    public static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Applies the saved language, else the device language if supported, else English. */
    public static void applySavedLocale(Context context) {
        String code = context.getSharedPreferences("Myapp", 0).getString("Language", null);
        if (code == null) {
            code = Locale.getDefault().getLanguage();
            if (!isLanguageSupported(context, code)) {
                code = "en";
            }
        }
        setLocale(context, code);
    }

    /** The WebView provider's support-library glue factory, loaded from the WebView class loader. */
    public static InvocationHandler loadProviderFactoryHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
