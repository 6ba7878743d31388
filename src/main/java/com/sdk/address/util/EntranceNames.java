/*
 * String constants naming the page an address or POI selection was entered from, plus one int
 * bound; EntrancePageMapper.toPageName returns startDestination, and the same text as checkPage,
 * for confirm-page types 1 and 2.
 */
package com.sdk.address.util;

/**
 * poi选址域页面来源代码。
 */
public class EntranceNames {
    // 首页
    public static final String homePage = "homepage";

    // 上车点确认页
    public static final String pickupConfirm = "pickupconfirm";
    // 设置页
    public static final String settingPage = "setting_page";
    public static final String indvDestination = "indvdestination";

    /**
     * Returned by EntrancePageMapper.toPageName when entranceDepartureConfirmPageType is 1.
     */
    public static final String startDestination = "startdestination";

    // 搜索第2页入口
    public static final String searchSecondPageEntrance = "search_second_page_entrance";

    //搜索结果列表item点击入口
    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";

    //搜索地图marker点击入口
    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";

    public static final String checkPage = "checkpage";

    public static final int maxEntranceValue = 360;
}
