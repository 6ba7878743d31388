// Stand-in for the nav SDK's system clock helper.
package com.didi.hawaii.utils;

public class HWSystem {

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
