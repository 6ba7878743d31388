/*
 * Turns a PoiSelectParam's departure-confirm page type into a page-name string, and keeps one
 * process-wide page type in a static field that callers set and read back.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

/**
 * poi选址域页面来源映射工具类。
 */
public class EntrancePageMapper {
    public static final int pageCode101 = 101;
    public static final int pageCode102 = 102;
    public static final int pageCode103 = 103;
    public static final int pageCode104 = 104;
    public static final int pageCode105 = 105;
    public static final int pageCode106 = 106;
    public static final int pageCode107 = 107;

    /**
     * 把页面来源类型对应成需要的页面来源代码。
     *
     * @param poiSelectParam
     * @return 页面来源代码(startdestination/checkpage/orderblock/airportpage)，其他类型返回原有的confirmEntrancePage
     */
    public static String toPageName(final PoiSelectParam poiSelectParam) {
        // Starts from confirmEntrancePage, so any type other than 1 to 4 falls through the switch
        // unchanged; for example type 3 yields "orderblock", while type 0 or 5 returns
        // confirmEntrancePage as is, null included.
        String entrancePage = poiSelectParam.confirmEntrancePage;
        switch (poiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                entrancePage = EntranceNames.startDestination;
                break;
            case 2:
                entrancePage = "checkpage";
                break;
            case 3:
                entrancePage = "orderblock";
                break;
            case 4:
                entrancePage = "airportpage";
                break;
        }
        return entrancePage;
    }

    /**
     * 缓存当前页面type
     *
     * @param cachedPageType 页面类型type
     */
    public static void setCachedPageType(int cachedPageType) {
        EntrancePageMapper.cachedPageType = cachedPageType;
    }

    public static int getCachedPageType() {
        return cachedPageType;
    }

    /**
     * Holds -1 until setCachedPageType is first called; being public and static, it is shared by
     * every caller and can also be written directly.
     */
    public static int cachedPageType = -1;
}
