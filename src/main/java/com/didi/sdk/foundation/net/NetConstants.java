/*
 * Groups the fixed strings and numbers the network layer shares as nested constant interfaces:
 * coordinate system names, the success error number, request header names and common URL parameter
 * names.
 */
package com.didi.sdk.foundation.net;

/**
 * 网络请求层常量
 */
public interface NetConstants {

    // 坐标系
    String COORD_WGS84 = "wgs84";
    /**
     * Interface fields are implicitly public static final, so any class implementing or
     * referencing NetConstants can use these directly.
     */
    String COORD_SOSO = "soso";

    // 错误码
    interface ErrorNo {
        /**
         * Zero is the only error number declared here, defined as success.
         */
        int SUCCESS_CODE = 0;
    }

    /**
     * 请求头参数
     */
    interface HeaderParams {

        // header rid
        String HEADER_RID = "didi-header-rid";
        /**
         * Each value is a literal header name, and the four differ in form: two lower-case
         * hyphenated names and two capitalized single words.
         */
        String HEADER_OMGID = "didi-header-omgid";
        String HEADER_MINSYS = "Minsys";
        String HEADER_CITY_ID = "Cityid";
    }

    /**
     * 公共URL参数
     */
    interface CommonParams {

        String APP_ID = "app_id";
        /**
         * APPID and APP_ID are distinct keys (appid versus app_id), as are APP_VERSION,
         * APP_VERSION_ALT, APP_VERSION_NAME and APP_VERSION_CODE, so pick the constant whose
         * string the endpoint expects.
         */
        String APPID = "appid";
        String DEVICE_ID = "deviceid";
        String APP_VERSION = "appversioncode";
        String APP_VERSION_ALT = "appversion";
        String LNG = "lng";
        String LAT = "lat";
        String OS = "os";
        String OS_VERSION = "os_version";
        String MODEL = "model";
        String DATA_TYPE = "datatype";
        String IMEI = "imei";
        String CHANNEL = "channel";
        String NETWORK_TYPE = "network_type";
        String MAPTYPE = "maptype";
        String COUNTY_ID = "county_id";
        String TOKEN = "token";
        String BIZ_TYPE = "biz_type";
        String PRODUCT_ID = "product_id";
        String CASE_ID = "case_id";
        String MAIN_APP_ID = "main_app_id";
        String UTC_OFFSET = "utc_offset";
        String OS_TYPE = "os_type";
        /**
         * MAP_TYPE (map_type) and MAPTYPE (maptype) are separate keys with different strings.
         */
        String MAP_TYPE = "map_type";
        String COMPANY_ID = "company_id";
        String DDFP = "ddfp";
        String TICKET = "ticket";
        String LOCATION_COUNTRY = "location_country";
        String MOBILE_TYPE = "mobile_type";
        String LANG = "lang";
        String APP_VERSION_NAME = "app_version";
        String ROLE = "role";
        String ORIGIN_ID = "origin_id";
        String APP_NAME = "app_name";
        String PLATFORM_TYPE = "platform_type";
        String TERMINAL_ID = "terminal_id";
        String CITY_ID = "city_id";
        String ACCESS_KEY_ID = "access_key_id";
        String APP_VERSION_CODE = "app_version_code";
    }
}
