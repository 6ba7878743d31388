/*
 * Reads map-related Apollo toggles by name and turns them into flags and numbers. Each reader
 * fetches an IToggle with Apollo.fiftyfivewxrzhq. When its fiftyfivekczgsbg() is true, the numeric
 * readers take a parameter from fiftyfivenfrzxqect() via fiftyfiveqcwzvsmsp(key, default);
 * otherwise they return the class default. The city-count and failure-count readers share one
 * toggle, gray_map_use_recsug_cache.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 地图相关apollo配置的管理工具类
 */
public class MapApolloConfig {

    public static final String normalMapLevelKey = "normal_maplevel";
    public static final float defaultMapLevel = 17f;

    // 地图相关开关配置
    /**
     * 上下车点确认页新老页面开关
     * 0：是老页面 1：是新页面
     */
    public static boolean isNewDropoffConfirmEnabled() {
        IToggle apolloToggle = Apollo.fiftyfivewxrzhq("wyc_old_and_new_dropoff_confirm_NA_switch");
        if (apolloToggle.fiftyfivekczgsbg()) {
            // A missing is_new parameter yields 0, so the result is true only when the toggle
            // passes and is_new is exactly 1.
            Integer is_newFlag = apolloToggle.fiftyfivenfrzxqect().fiftyfiveqcwzvsmsp("is_new", 0);
            return is_newFlag == 1;
        }
        return false;
    }

    public static final String dropoffConfirmEntranceWaypointKey = "map_dropoff_confirm_entrance_waypoint";

    public static final String grayMapUseRecsugCacheKey = "gray_map_use_recsug_cache";

    /**
     * 是否使用推荐缓存，开关结果不参与判断，始终返回true
     */
    public static boolean isGrayMapUseRecsugCacheEnabled() {
        Apollo.fiftyfivewxrzhq(grayMapUseRecsugCacheKey);
        return true;
    }

    /**
     * 获取缓存的城市个数
     */
    public static final String citySavedCountKey = "citysavedcount";
    /**
     * Not final, so assigning it changes the fallback that later getCitySavedCount calls return,
     * both when the toggle fails and when it lacks citysavedcount.
     */
    public static int citySavedCountDefault = 3;

    public static int getCitySavedCount() {
        // Uses the recommendation-cache toggle rather than one of its own, so both counts depend
        // on that single toggle's state.
        IToggle apolloToggle = Apollo.fiftyfivewxrzhq(grayMapUseRecsugCacheKey);
        if (apolloToggle.fiftyfivekczgsbg()) {
            return apolloToggle.fiftyfivenfrzxqect()
                    .fiftyfiveqcwzvsmsp(citySavedCountKey,
                            citySavedCountDefault);
        }
        return citySavedCountDefault;
    }

    /**
     * 获取接口失败次数
     */
    public static final String sugFailCountKey = "sugfailcount";
    /**
     * Also not final. For example, setting it to 5 makes getSugFailCount return 5 whenever the
     * toggle fails or has no sugfailcount parameter.
     */
    public static int sugFailCountDefault = 3;

    public static int getSugFailCount() {
        IToggle apolloToggle = Apollo.fiftyfivewxrzhq(grayMapUseRecsugCacheKey);
        if (apolloToggle.fiftyfivekczgsbg()) {
            return apolloToggle.fiftyfivenfrzxqect()
                    .fiftyfiveqcwzvsmsp(sugFailCountKey,
                            sugFailCountDefault);
        }
        return sugFailCountDefault;
    }

    /**
     * 是否显示地图Logo
     */
    public static boolean isGrayMapLogoViewEnabled() {
        IToggle apolloToggle = Apollo.fiftyfivewxrzhq("gray_map_logo_view");
        return apolloToggle.fiftyfivekczgsbg();
    }

    /**
     * 结束拖动地图开关
     */
    public static boolean isNativeMapEndDragEnabled() {
        IToggle ios_native_map_end_drag_map = Apollo.fiftyfivewxrzhq("native_map_end_drag_map");
        return ios_native_map_end_drag_map.fiftyfivekczgsbg();
    }

    public static final String bestViewMapLevelKey =
            "map_confirmstart_bestview_maplevel_android";

    /**
     * 起点确认页最佳视野的地图缩放层级
     */
    public static float getBestViewMapLevel() {
        // The toggle is named by bestViewMapLevelKey, but its parameter is read under
        // normalMapLevelKey. The result falls back to 17f both when the parameter is missing and
        // when the toggle is off.
        IToggle mGrayOptimalHighmapLevelAndroid = Apollo.fiftyfivewxrzhq(bestViewMapLevelKey);
        if (mGrayOptimalHighmapLevelAndroid.fiftyfivekczgsbg()) {
            // 开关打开，返回开关内配置参数
            return mGrayOptimalHighmapLevelAndroid.fiftyfivenfrzxqect().fiftyfiveqcwzvsmsp(normalMapLevelKey,
                    defaultMapLevel);
        }
        return defaultMapLevel;
    }

    private static final String grayMapAssistantRecshowKey = "gray_map_assistant_recshow";

    public static boolean isGrayMapAssistantRecshowEnabled() {
        IToggle apolloToggle = Apollo.fiftyfivewxrzhq(grayMapAssistantRecshowKey);
        return apolloToggle.fiftyfivekczgsbg();
    }
}
