/*
 * Converts dp to pixels using the display density, rounded to the nearest pixel. For example, 10dp
 * at density 2.75 is 27.5 and gives 28px.
 */
package com.sdk.address.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
