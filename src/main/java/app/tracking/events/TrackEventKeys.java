/*
 * Defines the string keys used to label tracking events. Each constant is implicitly public static
 * final.
 */
package app.tracking.events;

/**
 * 埋点事件 key
 */
public interface TrackEventKeys {
    String SDK_START = "tracks_sdk_start"; //SDK启动

    /**
     * Every value starts with the tracks_ prefix except AUDIO_PORT, whose value begins with
     * tech_tracks_.
     */
    String RETRY_REQUEST_RESULT_SW = "tracks_retry_request_result_sw";
    String CALL_BEGIN_TRIGGER = "tracks_call_begin_trigger";
    String OPEN_SAFETY_BIZ_TYPES_SW = "tracks_open_safety_biz_types_sw";
    /**
     * Constant names ending in CHECK map to values ending in the shortened _ck, so anything
     * matching on the raw string must use the value, not the constant name.
     */
    String STOP_SERVER_CHECK = "tracks_stop_server_ck";
    String SENSOR_UNSUPPORTED = "tracks_sensor_unsupported";
    String START_SERVICE_CHECK = "tracks_start_service_ck";
    String AUDIO_PORT = "tech_tracks_audio_port";
    String SENSOR_TRACKER_TRIGGER_CHECK = "tracks_sensor_tracker_trigger_ck";
    String EXCEPTION= "tracks_exception";
    String PLAY_PHONE_REPORT_CHECK= "tracks_play_phone_report_ck";
    String HTTP_ERROR= "tracks_http_error";
    //服务器心跳上报
    String HEART_BEAT_REPORT_CHECK= "tracks_heart_beat_report_ck";
    String KOP_TIME= "tracks_kop_time";
    String GPS_ACC_TRIGGER= "tracks_gps_acc_trigger";
    String HTTP_RETRY_SUCCESS= "tracks_http_retry_success";
    String HTTP_SUCCESS= "tracks_http_success";

    String CALL_END_TRIGGER= "tracks_call_end_trigger";
    String SERVER_OVERSPEED_TRIGGER= "tracks_server_overspeed_trigger";
    String JOLT_TRACKER_TRIGGER= "tracks_jolt_tracker_trigger";
    String FATIGUE_TRIGGER= "tracks_fatigue_trigger";
    String HTTP_RETRY_FAILURE= "tracks_http_retry_failure";
    //传感器性能上报
    String C_SENSOR_PERFORMANCE= "tracks_c_sensor_performance";
    String PHONE_CALL_REPORT_CHECK= "tracks_phone_call_report_ck";




}
