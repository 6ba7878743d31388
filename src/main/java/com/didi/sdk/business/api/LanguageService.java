package com.didi.sdk.business.api;

import java.util.Locale;

/**
 * 语言服务：当前界面语言
 */
public class LanguageService {

    private static final LanguageService INSTANCE = new LanguageService();

    public static LanguageService getInstance() {
        return INSTANCE;
    }

    /** ISO 639 code of the default locale, e.g. "zh". */
    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
