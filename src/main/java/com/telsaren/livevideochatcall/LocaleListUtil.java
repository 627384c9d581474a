/*
 * Parses a comma-separated string of BCP 47 language tags into an Android LocaleList.
 */
package com.telsaren.livevideochatcall;

import android.os.LocaleList;

public abstract class LocaleListUtil {
    public static LocaleList toLocaleList(String str) {
        return LocaleList.forLanguageTags(str);
    }
}
