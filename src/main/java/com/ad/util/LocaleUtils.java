/*
 * Checks whether the default locale's language is anything other than Chinese.
 */
package com.ad.util;

import java.util.Locale;

public final class LocaleUtils {

    public static Boolean isNotChineseLocale() {
        return !Locale.getDefault().getLanguage().equals("zh");
    }

}
