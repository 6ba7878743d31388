/*
 * Collects string keys for Intent extras and bundle entries, plus integer request codes, as
 * constants on an interface. A sender and a receiver agree only when both use the same constant,
 * and nothing here carries behavior.
 */
package com.peltelin.driver.util;

/**
 * Intent参数键集合, 定义为接口及常量值
 */
public interface IntentParamKeys {
    /**
     * 额外参数
     */
    String EXTRA_PARAMS = "extra_params";

    /**
     * 额外的bundle参数
     */
    String EXTRA_BUNDLE_KEY = "extra_bundle_key";

    /**
     * 发送的StringMsg
     */
    String MSG_PAY = "msg_pay";

    /**
     * 发送的Announce
     */
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";

    /**
     * 公告的protobuf字节数组
     */
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    /**
     * android研发开发版存储本地的文件地址名
     */
    String UDACHE_DEV_FILE = "udache_dev.txt";

    /**
     * 使用的push长连接的ip
     */
    String PUSH_IP = "push_ip";
    /**
     * Paired with PUSH_IP; together they carry the address used for the push long connection.
     */
    String PUSH_PORT = "push_port";

    /**
     * 指代常量0
     */
    int REQUEST_CODE_0 = 0;

    /**
     * 指代常量-1
     */
    int REQUEST_CODE_MINUS_1 = -1;

    /**
     * 指代常量3
     */
    int REQUEST_CODE_3 = 3;

    /**
     * 指代常量10
     */
    int REQUEST_CODE_10 = 10;

    /**
     * 指代常量1
     */
    int REQUEST_CODE_1 = 1;

    /**
     * 指代常量1
     */
    int REQUEST_CODE_1_OTHER = 1;

    /**
     * 空字符常量：""
     */
    String EMPTY_STRING = "";

    /**
     * 用于scheme router map中的scene
     */
    String PARAMS_SCENE = "params_scene";

    /**
     * 新订单
     */
    String PARAMS_NEW_ORDER = "params_new_order";

    /**
     * 顺路订单
     */
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";

    /**
     * 语音
     */
    String PARAMS_TTS = "params_tts";

    /**
     * 订单抢单
     */
    String PARAMS_ORDER_TYPE = "params_order_type";

    /**
     * 支付状态参数
     */
    String PARAMS_PAY_STATUS = "params_pay_status";

    /**
     * 支付类型文案
     */
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";

    /**
     * Each REQUEST_CODE_n constant equals the n in its name, and REQUEST_CODE_1 and
     * REQUEST_CODE_1_OTHER both equal 1. When adding a code, check which values are already taken,
     * because an activity result carries only the number.
     */
    int REQUEST_CODE_100 = 100;

    int REQUEST_CODE_276 = 276;

    int REQUEST_CODE_258 = 258;

    int REQUEST_CODE_260 = 260;

    int REQUEST_CODE_280 = 280;

    int REQUEST_CODE_283 = 283;

    int REQUEST_CODE_312 = 312;

    int REQUEST_CODE_313 = 313;

    /**
     * Only the key strings live here, not the URLs; readers fetch the actual value from the Intent
     * under these keys.
     */
    String FEE_DETAIL_URL = "fee_detail_url";

    String API_V2_URL = "api_v2_url";

    String API_V2_OTHER_URL = "api_v2_other_url";

    String API_URL = "api_url";

    String PASSPORT_URL = "passport_url";

    String SERV_STANDARD_URL = "serv_standard_url";

    int REQUEST_CODE_450 = 450;

    /**
     * 显示弹卡的标识
     */
    String SHOW_DIALOG_CARD = "show_dialog_card";

    /**
     * 司机等待计费完成action
     */
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    /**
     * 司机付费动作
     */
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    /**
     * 采集点广告信息
     */
    String PARAM_COLLECT_INFO = "param_collect_info";
    /**
     * 登录完成后等待计费返回值
     */
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    /**
     * 行程id
     */
    String PARAMS_TRAVEL_ID = "params_travel_id";

    /**
     * Renaming any of these strings changes the contract with every reader of the matching extra,
     * so sender and receiver must change together.
     */
    String PARAMS_OID = "params_oid";

    String PARAMS_MSG = "params_msg";

    String PARAMS_OIDS = "params_oids";

    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
}
