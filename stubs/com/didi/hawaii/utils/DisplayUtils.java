// Stand-in for the maker's map SDK display helper: dp to px by the screen density.
package com.didi.hawaii.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
