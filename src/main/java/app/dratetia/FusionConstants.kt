/*
 * Shared compile-time constants for the app.dratetia package. They cover a cache directory name
 * and length limit, string error codes, a user-agent string, a ranked integer scale, a JavaScript
 * metrics template, entry index slots, size multipliers, header keys and values, and event and
 * attribute names.
 */
package app.dratetia

const val VERSION = 202206

const val HYBRID_DIR = "fusioncache"
const val MAX_DIR_LEN_M = 150

const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_NO_INTERFACE = "400"
const val ERROR_CODE_NO_MODULE = "403"
const val ERROR_CODE_CALLBACK = "402"
const val FUSION_UA = "DrateTia/2.0.0"
/**
 * Five distinct integers from ACTIVE = 5 down to OFFLINE = 1.
 */
const val ACTIVE = 5
const val SYSTEM = 4
const val HTTP = 3
const val DISK = 2
const val  OFFLINE = 1
/**
 * Format template with eight %s placeholders, filled in order. The first (webviewLoadTime) is
 * inserted unquoted, so it must format as a JavaScript number. The other seven sit inside single
 * quotes and become strings. String.format with fewer than eight arguments throws
 * MissingFormatArgumentException.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
/**
 * ENTRY_METADATA and ENTRY_BODY are the zero-based slots 0 and 1, and ENTRY_COUNT is their total,
 * 2.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2

const val TRACE_ID_LENGTH = 11
const val PRELOAD_TAG = "[PreLoadBackground]"
/**
 * Applied as factors, the low-memory value always gives 0, while the normal one gives a tenth. For
 * example, 0.1f × 200 = 20.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f
const val MAX_SIZE_MULTIPLIER = 0.1f

const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val WEB_ASSEMBLER = "webAssembler"
const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER = "whiteChecker"
