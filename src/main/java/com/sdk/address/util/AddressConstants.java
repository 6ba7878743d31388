/*
 * Shared constants for the address SDK: string keys for switches and map-choose types, broadcast
 * action strings, map and parameter keys, language tags, and a few int mode values. Most fields
 * are compile-time constants. The int fields without final can be reassigned at run time by any
 * caller, and every reader then sees the new value.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {

    /**
     * With SOURCE retention the compiler discards this annotation, so it can only mark source code
     * and cannot be read by reflection at run time. It declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamSourceDef {
    }

    /**
     * Switch keys are plain strings, so lookups elsewhere must match these exact spellings,
     * including the upper-case SEARCH_RECORD_SWITCH.
     */
    public static final String REC_SWITCH_KEY = "rec_switch";
    public static final String SUG_SWITCH_KEY = "sug_switch";
    public static final String NO_RESULT_SWITCH_KEY = "noresult_switch";
    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final boolean FLAG_A = false;
    public static final boolean FLAG_B = false;

    //地图选点类型
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    /**
     * ONE_A, ONE_B and ONE_C all hold 1, so code that compares by value cannot tell them apart.
     */
    public static final int ONE_A = 1;
    public static final int ONE_B = 1;
    public static final int ONE_C = 1;
    /**
     * ONE_VAR starts as a copy of ONE_A (1), but it is mutable and static, so an assignment
     * anywhere changes it for every reader.
     */
    public static int ONE_VAR = ONE_A;
    public static int MODE_TWO_VAR = 2;



    //开关
    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * These three constants all equal 2, the same value MODE_TWO_VAR starts with.
     */
    public static final int SUG_MODE_TWO_A = 2;
    public static final int SUG_MODE_TWO_B = 2;
    public static final int PAGE_MODE_TWO = 2;

    public static int MODE_THREE_VAR = 3;
    public static final String MAP_ADDRESS_TYPE = "map-address";

    /**
     * TrafficReportUtils compares LANG_ZH_CN against the language reported by LanguageManager, so
     * these tags must match that format exactly.
     */
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";

    /**
     * Each action string carries a distinct prefix, so a receiver that filters on one exact action
     * does not catch the others.
     */
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";
    public static final String HOME_AND_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";
    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";
    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";


    public static final String ADDRESS_TYPE_KEY = "addressType";
    public static final String CODE_KEY = "code";
    public static final String ADDR_KEY = "addr";

    /* 推荐poi */
    public static final String REC = "rec";
}
