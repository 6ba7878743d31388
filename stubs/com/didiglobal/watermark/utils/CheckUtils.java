// Stand-in for the watermark SDK's checks: a valid identifier is a non-blank text.
package com.didiglobal.watermark.utils;

public class CheckUtils {

    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
