// Stand-in for the nav SDK's object helper: null-safe equality of two objects.
package com.didi.hawaii.utils;

public class fiftyfiveoxgnb_2 {

    public static boolean fiftyfivekczgsbg(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
