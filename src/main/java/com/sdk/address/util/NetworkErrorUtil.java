/*
 * Classifies a throwable as a network failure by matching exception class names in the text of its
 * cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

/**
 * 判断异常是否为网络异常
 */
public class NetworkErrorUtil {

    // 判断是否为网络异常
    public static boolean isNetworkError(final Throwable e) {
        // Only the direct cause is checked. A bare ConnectException with no cause returns false,
        // while a wrapper whose cause is an UnknownHostException returns true.
        if (e != null && e.getCause() != null) {
            String errorMessage =e.getCause().toString();
            if (!TextUtils.isEmpty(errorMessage)) {
                if (errorMessage.contains("ConnectException")) {
                    return true;
                } else if (errorMessage.contains("SocketTimeoutException")) {
                    return true;
                } else if (errorMessage.contains("UnknownHostException")) {
                    return true;
                }
            }
        }
        return false;
    }

}
