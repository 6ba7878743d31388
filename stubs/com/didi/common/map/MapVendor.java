// Stand-in for the common map layer's MapVendor: which map engine renders the map.
package com.didi.common.map;

public enum MapVendor {
    DIDI, DMAP_ONLY, AMAP, GOOGLE, TENCENT
}
