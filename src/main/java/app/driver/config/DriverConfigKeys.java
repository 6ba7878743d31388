/*
 * Defines the string keys used to look up configuration toggles and parameters. As interface
 * fields they are implicitly public static final compile-time constants, so callers get the values
 * inlined, and anything that compares against them must be recompiled after a value changes.
 */
package app.driver.config;

/**
 * 配置键常量
 */
public interface DriverConfigKeys {

    String TIME_INTERVAL = "time_interval";

    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
        String MAX_UPLOAD_LOCATION_NUM = "driver_upload_location_max_number";

    /**
     * 司机端app后台保活策略
     */
    String DAEMON_TOGGLE = "driver_daemon_toggle";

    /**
     * sp 优化开关
     */
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";


    /**
     * 更新城市id配置开关
     */
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    /**
     * Unlike the snake_case keys around it, this value is camelCase, so a lookup by a retyped
     * string must match that spelling exactly.
     */
    String TIME_SPEED_PARAM = "timeSpeedParam";


    /**
     * 司机端容灾开关
     */
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";

    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";

    // 司机端api_log配置
    String API_LOG = "api_log";

}
