/*
 * Extends DriverConfigKeys, so a reference through ExtraConfigKeys reaches both sets of key
 * strings. The keys added here cover audio upload, the entrance and target activities,
 * power-saving timing, a float view, permission alert texts and permission checks, an H5 URL, and
 * several order-flow options.
 */
package app.driver.config;

/**
 * 配置键常量
 */
public interface ExtraConfigKeys extends DriverConfigKeys {

    // 录音上传服务
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    /**
     * Like every key here, this is a compile-time String constant, so its value is copied into
     * each caller; renaming a value means recompiling every class that reads it.
     */
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    // 进入省电模式的时间
    String SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";


    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    // 浮标控制
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    //无权限提示文案
    String NO_PERMISSION_ALERT_TEXT = "nopermission_alertText";

    // 无读写sdcard权限提示文案
    String NO_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    // 麦克风无权限提示文案
    String MICROPHONE_NOPERMISSION_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    /**
     * The two check toggles below follow the same driver_..._toggle pattern as the other toggle
     * keys, and each value must match the server-side key byte for byte.
     */
    String LOCATION_PERMISSION_CHECK_TOGGLE = "driver_check_location_permission_toggle";

    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    String H5_ENTRANCE_URL = "h5_entrance_url";

    String HH_RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";

    String HH_GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    String RECOVERY_TRAVEL = "driver_recovery_travel";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
}
