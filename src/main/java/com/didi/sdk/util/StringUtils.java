/*
 * Null-tolerant emptiness check that treats both null and zero length as empty.
 */
package com.didi.sdk.util;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
