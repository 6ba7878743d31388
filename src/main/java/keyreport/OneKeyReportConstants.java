/*
 * Shared string keys, action names, service URLs, type and status codes, and numeric limits. Most
 * are final compile-time constants that the compiler inlines into callers. Several fields are
 * declared without final, including the broadcast actions, flags, error codes, modes and timeouts,
 * and these are mutable global state that any code can reassign at runtime. Codes are kept as
 * strings, so they are compared with equals rather than parsed.
 */
package keyreport;

import java.util.Arrays;
import java.util.List;

public class OneKeyReportConstants {

    public static final String BAMAI_SOURCE = "ONE_KEY_REPORT_BAMAI";
    public static final String REQUIRED_LABEL = "（必填）";
    public static final String OPTIONAL_HINT = "（选填）";

    // Package names
    public static final String PACKAGE_PSNGER = "com.sdu.didi.psnger";
    public static final String PACKAGE_MINI_PASSENGER = "com.didi.mini.passenger";
    public static final String PACKAGE_GSUI_A = "com.sdu.didi.gsui";
    public static final String PACKAGE_GSUI_B = "com.sdu.didi.gsui";
    public static final String PACKAGE_SUPERVISE = "com.didichuxing.supervise";
    public static final String ONE_KEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";

    // Actions
    public static final String ACTION_WEB_ACTIVITY = "didi.passenger.intent.action.WebActivity";

    // Keys
    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";

    public static final String ONE_KEY_REPORT_ITEM_DATA_KEY = "one_key_report_item_data";
    public static final String CLICK_DIALOG_DATA_KEY = "one_key_report_click_dialog_data";

    // Other constants
    public static final String CODE_19000 = "19000";
    public static final String CODE_50001 = "50001";
    public static final String CODE_30000 = "30000";
    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";

    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";

    public static final String REPORT_MORE_REPORTED_ID_KEY = "report_more_message_reported_id_key";

    public static final String SOFA_ONE_KEY_REPORT_DRIVER = "sofa_onekey_report_driver";

    public static final String SHUNFENGCHE_SOURCE = "onekey_report_shunfengche_Android";

    /**
     * Action and extra names; any sender and listener must use exactly the same string to match.
     */
    public static final String ONE_KEY_REPORT_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_REPORT_NOTIFY_RESULT = "one_key_report_notify_result";

    public static final String ONE_KEY_REPORT_CLOSE_ACTION = "one_key_report_close_action";
    public static final String ONE_KEY_REPORT_CLICK_ACTION = "one_key_report_click_action";

    //live view toast
    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

    /**
     * Declared without final, so these are not compile-time constants. They cannot be switch case
     * labels, and a reassignment anywhere changes the value that every reader sees.
     */
    public static String POPUP_MORE_INFO_FINISH_ACTION = "popup_dialog_more_info_finish_broadcast";
    public static String RESPONSE_FINISH_ACTION = "one_key_report_response_finish_broadcast";
    public static String POPUP_MORE_INFO_KILL_SELF_ACTION = "popup_dialog_more_info_kill_self_broadcast";

    public static String USE_H5_DETAIL_FLAG = "OneKeyReport_UseH5Detail_Android";

    /**
     * The inner class is non-static, but its static final String fields are compile-time
     * constants. They can therefore be read as MccCodes.MCC_310 without an enclosing instance.
     * Before Java 16, inner classes may hold static members only when those members are constant
     * variables.
     */
    public class MccCodes {
        public static final String MCC_310 = "310";
        public static final String MCC_362 = "362";
    }

    public static final String MORE_INFO_MAP_INFO_KEY = "more_info_map_info_key";
    public static final String MORE_INFO_POI_DESCRIPTION_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";

    public static final String MORE_INFO_SHOW_INFO_KEY = "more_info_show_info_key";

    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";

    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String PASS_TO_REPORT_LIST_INFO_KEY = "pass_to_report_list_dialog_info_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";

    public static final String EVENT_DETAIL_CLOSE_ACTION =
            "event_detail_dialog_close_action";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. The final modifier does not stop set, which would change the
     * list every user sees. The order is 362, then 310.
     */
    public static final List<String> MCC_LIST =
            Arrays.asList(MccCodes.MCC_362, MccCodes.MCC_310);

    public static final String URL_POI_BASE = "https://poi.map.example";

    public static final String URL_POI_HOST = "https://poi.map.example";

    /**
     * One second, in milliseconds.
     */
    public static final int REPORT_DELAY_MS = 1000;

    public static final String URL_SUG_REPORT = "https://poi.map.example/sugreport";

    public static final String URL_REPORT_HISTORY = "https://poi.map.example/reporthistory";

    /**
     * Path fragments with a leading slash. Appending one to a base without a trailing slash gives
     * a single separator; for example, URL_SUG_REPORT + PATH_NEW ends in /sugreport/new.
     */
    public static final String PATH_NEW = "/new";
    public static final String PATH_MODIFY = "/modify";

    // Event types
    public static final String TYPE_20 = "20";

    // URL origins
    public static final String URL_POI_ORIGIN = "https://poi.map.example";
    public static final String URL_API_HOST = "https://api.map.example";
    public static final String URL_DOLPHIN = "https://dolphin-map.example";
    public static final String URL_ERC = "https://erc.map.example";
    public static final String URL_TRAFFIC_EVENT = "https://poi.map.example/trafficevent";
    public static final String URL_POI_SERVICE = "https://poi.map.example/poiservice";

    // Status and result codes
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String RESULT_0 = "0";

    /**
     * Unlike the other bases, these end with a slash, so appending PATH_NEW to them would produce
     * a double slash.
     */
    public static final String URL_ECO_MAP = "https://eco-map.example/";
    public static final String URL_LAMBDA = "https://lambda.example/";

    /**
     * Mutable global flag that is false when the class loads.
     */
    public static boolean enabled = false;
    public static String IMEI_KEY = "report_imei_key";

    public static final String RESULT_2 = "2";
    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";

    /**
     * Type codes are strings, and several groups reuse the same digits, so a value such as "2"
     * means something only together with the group it is compared against.
     */
    public static final String SOURCE_TYPE_1 = "1";
    public static final String SOURCE_TYPE_2 = "2";
    public static final String SOURCE_TYPE_3 = "3";

    public static final String PLATFORM_TYPE_1 = "1";
    public static final String PLATFORM_TYPE_3 = "3";

    public static final String ITEM_TYPE_1 = "1";
    public static final String ITEM_TYPE_2 = "2";
    public static final String ITEM_TYPE_2B = "2";
    public static final String ITEM_TYPE_3 = "3";
    public static final String ITEM_TYPE_4 = "4";
    public static final String ITEM_TYPE_5 = "5";
    public static final String ITEM_TYPE_6 = "6";
    public static final String ITEM_TYPE_7 = "7";
    public static final String ITEM_TYPE_8 = "8";
    public static final String ITEM_TYPE_9 = "9";

    public static final String SUB_TYPE_1 = "1";
    public static final String SUB_TYPE_2 = "2";
    public static final String SUB_TYPE_4 = "4";
    public static final String SUB_TYPE_1C = "1";
    public static final String SUB_TYPE_2C = "2";
    public static final String SUB_TYPE_1B = "1";
    public static final String SUB_TYPE_2B = "2";

    /**
     * Negative codes from -9 to -11, non-final like the other ints below.
     */
    public static int ERROR_MINUS_9 = -9;

    public static int ERROR_MINUS_10 = -10;

    public static int ERROR_MINUS_11 = -11;

    public static int MODE_0 = 0;

    public static int MODE_1 = 1;

    public static int MODE_2 = 2;

    /**
     * 10 * 1000 = 10000 ms, or ten seconds; the long variant is 21 * 1000 = 21000 ms.
     */
    public static int REQUEST_TIMEOUT_MS = 10 * 1000;

    public static int LONG_TIMEOUT_MS = 21 * 1000;

    /**
     * Static flags that start false and true; once set, a value persists for the life of the
     * process.
     */
    public static boolean HAS_SHOWN = false;

    public static boolean SHOW_DETAIL = true;
    public static int MAX_CONTENT_LENGTH = 300;

    public static int RETRY_LIMIT_A = 3;
    public static int RETRY_LIMIT_B = 3;
    public static int RETRY_LIMIT_C = 2;
    /**
     * Sixty seconds in milliseconds, held as a String, so it must be parsed, for example with
     * Long.parseLong, before any arithmetic.
     */
    public static String INTERVAL_60S = "60000";

}
