/*
 * Groups string event names into nested holder classes of constants, one holder each for
 * navigation, traffic reporting, system and suggestion events. Each constant's value is the
 * snake_case string sent or logged for that event, and the trailing Chinese comment describes the
 * user or system action it marks. Nothing here holds state or behaviour, so callers only read the
 * static fields.
 */
package app.events;

public class OrderSelectorBusinessService {

    /**
     * Navigation actions: route changes, starting and stopping guidance, traffic and voice
     * broadcast toggles, map view and mode switches, and destination replacement results.
     */
    public static class NaviEvents {
        public static final String changeRoad                 = "change_road";//更换路线
        public static final String naviPoiFuncStart           = "navi_poi_func_start";//搜索功能(开始搜索)
        public static final String naviFuncStart              = "navi_func_start";//导航功能（开始导航）
        public static final String naviFuncStop               = "navi_func_stop";//导航功能（停止导航）
        public static final String naviTrafficOn              = "navi_traffic_on";//导航路况（开启路况播报）
        public static final String naviTrafficOff             = "navi_traffic_off";//导航路况（关闭路况播报）
        public static final String naviVoiceOn                = "navi_voice_on";//导航播报 (开启语音播报)
        public static final String naviVoiceOff               = "navi_voice_off";//导航播报 (关闭语音播报)
        public static final String naviBroadcastNext          = "navi_broadcast_next";//导航播报 (下一条播报)
        public static final String naviBroadcastChange        = "navi_broadcast_change";//导航播报 (切换语音)
        public static final String naviVoiceMax               = "navi_voice_max";//导航播报 (音量最大)
        public static final String naviViewSwitch             = "navi_view_switch";//导航视图 (地图视图切换)
        public static final String naviViewFull               = "navi_view_full";//导航视图 (全览)
        public static final String naviViewPart               = "navi_view_part";//导航视图 (局部)
        public static final String naviRouteSwitch            = "navi_route_switch";//导航路线切换
        public static final String turnOnVoiceSquare          = "turn_on_voice_square";//开启声波频谱
        public static final String naviModeSwitch             = "navi_mode_switch";// 司机地图切换
        public static final String naviPositionCorrect        = "navi_position_correct";//定位纠偏后台上报
        /**
         * The destination-replacement events fall into two groups: the first three record what the
         * replacement lookup returned (one point, several points, or null), and the last three
         * record the driver's response (confirm, cancel, or no action).
         */
        public static final String naviEndReplaceSingle       = "navi_end_replace_single";//终点替换接口返回单点
        public static final String naviEndReplaceMultiple     = "navi_end_replace_multiple";//终点替换接口返回多点
        public static final String naviEndReplaceNull         = "navi_end_replace_null";//终点替换接口返回null
        public static final String naviEndReplaceConfirm      = "navi_end_replace_confirm";//司机确认终点替换
        public static final String naviEndReplaceCancel       = "navi_end_replace_cancel";//司机取消终点替换
        public static final String naviEndReplaceIgnore       = "navi_end_replace_ignore";//终点替换未做任何操作
        public static final String edaFuncStart               = "eda_func_start";//进入Eda
        public static final String etaFuncStart               = "eta_func_start";//进入Eta
        public static final String refreshRoad                = "refresh_road";//刷新路线
        public static final String roadConditionBroadcast     = "road_condition_broadcast";//路况播报
        /**
         * The one-tap traffic report events cover the steps of the report flow; its exit event is
         * kept separately in TrafficEvents.
         */
        public static final String trafficReportRequestType   = "traffic_report_request_type"; // 一键上报：皮肤点击事件
        public static final String trafficReportRequestPosition= "traffic_report_request_position"; // 一键上报：位置点击事件
        public static final String trafficReportSuccess = "traffic_report_success"; // 一键上报：成功点亮事件
    }

    /**
     * Holds the single event for leaving the traffic report bubble drawer.
     */
    public static class TrafficEvents{
        public static final String trafficReportExit = "traffic_report_exit"; // 一键上报：退出交通事件上报气泡抽屉
    }

    /**
     * App-level and device-level events: network loss, crashes, thrown exceptions, brightness and
     * volume changes, dialog answers, map scale and theme changes, and speech or chat audio use.
     */
    public static class SystemEvents {
        public static final String exceptionNetUnavailable = "exception_net_unavailable";//司机地图未检测到网络
        public static final String shutdown                = "shutdown";//司机地图崩溃
        public static final String exception               = "exception";//司机端抛出异常
        public static final String brightChange            = "bright_change";//亮度改变
        public static final String volumeChange            = "volume_change";//音量改变
        /**
         * Marks the driver taking no action at all, as opposed to the cancel choice in a dialog.
         */
        public static final String ignore                  = "ignore";//司机未进行任何操作
        public static final String popOptConfirm           = "pop_opt_confirm";//弹窗提示,司机确认
        public static final String popOptCancel            = "pop_opt_cancel";//弹窗提示,司机取消
        public static final String mapScaleChange          = "map_scale_change";//地图比例尺改变
        public static final String showNaviLine            = "show_navi_line";//直接显示导航线路
        public static final String televiChange            = "televi_change";//语音识别接口调用
        public static final String mapThemeChange          = "map_theme_change";//地图皮肤变更
        public static final String chatBroadcast           = "chat_broadcast";//聊天扬声器播放
    }

    /**
     * Events for entering the order suggestion screen, its recommendation part, and its example
     * view.
     */
    public static class SugEvents {
        public static final String sugFuncStart    = "sug_func_start";//进入订单sug
        /**
         * This value does not follow the name-to-value pattern of the other constants, so any
         * matching elsewhere must use the exact string given here.
         */
        public static final String recFuncStart    = "rec_func_star";//进入订单sug的推荐
        public static final String sugExaFuncStart = "sug_exa_func_start";//进入sug示例
    }
}
