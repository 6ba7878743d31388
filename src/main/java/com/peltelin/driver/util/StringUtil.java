/*
 * Thin wrapper over TextUtils.isEmpty, so null and "" both count as empty.
 */
package com.peltelin.driver.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(@Nullable String text) {
        return TextUtils.isEmpty(text);
    }
}
