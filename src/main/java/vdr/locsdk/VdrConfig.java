/*
 * Holds process-wide configuration: four public static boolean switches and many constants. The
 * constants name lookup keys, on/off flag values, timeouts and default thresholds. Because the
 * switches are plain static fields, a change made anywhere is seen by all code in the process.
 * Several key constants hold identical strings under different names, so either name reaches the
 * same entry.
 */
package vdr.locsdk;

/**
 * config
 */
public class VdrConfig {
    /**
     * These switches start false and keep one value for the whole process until some code assigns
     * them.
     */
    public static boolean vdrEnabled = false;
    public static boolean gpsFlagC = false;
    public static boolean gpsFlagB = false;

    /**
     * These give the integer form of the on and off states, 1 and 0.
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;

    public static final String GPS_SOURCE_KEY = "didi_gps_source";

    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;


    public static final int ZERO_A = 0;

    // lookup keys
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String GROUP_KEY = "group";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final String SFC_LOCSDK_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String LOCSDK_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    public static final String WIFI_CELL_URL = "https://locstorage.saas.example/map/loc/wificell/collection";

    /**
     * Timeouts are in milliseconds: 10 * 1000 is 10 000 and 20 * 1000 is 20 000.
     */
    public static final int TIMEOUT_10S = 10 * 1000;
    public static final int TIMEOUT_20S = 20 * 1000;

    public static final int ONE_C = 0x01;
    // 采样时长
    public static final String SAMPLE_TIME_KEY_2 = "sample_time";
    public static final String LOC_ESKF_GROUP_KEY_2 = "loc_eskf_group";
    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String GNSS_DATA_BASE_URL = "https://cdn.static.example/static/gnss_data/";
    public static final String WIFI_CELL_URL_LEGACY = "https://locstorage.legacy.example/map/loc/wificell/collection";
    /**
     * Also milliseconds, matching the two timeouts above.
     */
    public static final int TIMEOUT_5S = 5000;
    public static final int MINUS_ONE_A = -1;
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    /**
     * 10 * 60 * 1000 is 600 000 ms. ONE_HOUR_S (3600) and TWO_HOURS_S (7200) below count seconds,
     * so they need a factor of 1000 to be compared with the millisecond constants.
     */
    public static final int TEN_MINUTES_MS = 10 * 60 * 1000;
    public static final int CODE_2 = 2;
    public static final int MINUS_ONE_B = -1;
    public static final int TWO_B = 2;
    public static final int ZERO_C = 0;
    public static final int ZERO_G = 0;
    public static final int ZERO_I = 0;
    public static final int ZERO_L = 0;
    public static final int ZERO_N = 0;
    public static final int ZERO_M = 0;
    public static final int ONE_HOUR_S = 60 * 60;
    public static final int ZERO_H = 0;
    public static final int ZERO_F = 0;
    public static final int TWO_HOURS_S = 2 * 60 * 60;

    public static final int ONE_A = 0x01;
    public static final int ONE_D = 0x01;
    public static final int ONE_B = 0x01;

    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY="eskf_omega_upload_control";
    public static final String SAMPLE_KEY="sample";

    public static final int SAMPLE_DISABLED=0;
    /**
     * INVALID_VALUE is -1, the same value as MINUS_ONE_A and MINUS_ONE_B.
     */
    public static final int INVALID_VALUE=-1;

    public static final String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY="eskf_device_type_version_control";
    public static final String DEVICE_TYPE_KEY="device_type";

    public static final String ESKF_MINI_SYSTEM_EXPERIMENT_KEY="locsdk_eskf_mini_system_experiment";
    /**
     * MINI_SYSTEM_GROUP_KEY has the same text as GROUP_KEY, "group".
     */
    public static final String MINI_SYSTEM_GROUP_KEY="group";
    public static final String TIME_DIFF_THRESHOLD_KEY="time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY="continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY="gnss_block_continuous_count_threshold";

    /**
     * These are the two group values, 0 for control and 1 for experiment.
     */
    public static final int GROUP_CONTROL=0;
    public static final int GROUP_EXPERIMENT=1;
    /**
     * These defaults match the three threshold keys above by name: 3 * 1000 = 3000 for the time
     * difference, 5 for continuous frequency and 10 for the GNSS block count.
     */
    public static final int DEFAULT_TIME_DIFF_THRESHOLD=3 * 1000;
    public static final int DEFAULT_CONTINUOUS_FREQUENCY_THRESHOLD=5;
    public static final int DEFAULT_GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD=10;

    /**
     * It has no initializer, so it starts false like the other switches.
     */
    public static boolean miniSystemEnabled;
}
