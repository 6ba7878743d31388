/*
 * Holds string keys, name prefixes and a few numeric limits as public static final fields, and has
 * no behavior of its own. Every String field is set from a literal, which makes it a compile-time
 * constant that Java copies into each class referencing it. A changed value therefore only reaches
 * callers after they are recompiled. Some fields share the same value, so lookups through either
 * name hit one key.
 */
package app.storage;

/**
 * androidSDK常量定义统一类
 */

public class Constants {

    /**
     * Each value is the exact string a map or store sees. Renaming a field leaves the stored key
     * unchanged, but editing a value changes the key itself.
     */
    public static final String DP = "dp";
    public static final String B_KEY = "b";
    public static final String BP = "bp";
    public static final String SS = "ss";
    public static final String LOC = "loc";
    public static final String SCREENSHOTS = "screenshots";
    public static final String LOGCAT = "logcat";
    public static final String RID = "rid";
    public static final String SEQ = "seq";
    public static final String OID = "oid";
    public static final String UID = "uid";
    public static final String UTK = "utk";
    public static final String CITY_ID = "cityid";
    public static final String MSV = "msv";
    public static final String SV = "sv";
    public static final String DM = "dm";
    public static final String UDID = "udid";
    public static final String ADID = "adid";
    public static final String AKEY = "akey";
    public static final String USID = "usid";
    public static final String UCID = "ucid";
    public static final String CPU_ABI = "cpuabi";
    public static final String CH = "ch";
    public static final String MID = "mid";
    public static final String TC = "tc";
    public static final String GLB = "glb";
    public static final String CCC = "ccc";
    public static final String ISI = "isi";
    public static final String UO = "uo";
    public static final String COI = "coi";
    public static final String LE = "le";
    public static final String DCC = "dcc";

    /**
     * file type
     */
    public static final String FILE_TYPE = "file_type";

    public static final String GPSI = "gpsi";

    public static final String MAS_FLUTTER_SDK_VERSION = "masFlutterSDKVersion";
    public static final String PLATFORM_VERSION = "platformVersion";
    public static final String IS_EMBED = "isEmbed";
    public static final String IS_RELEASE = "isRelease";
    public static final String TYPE = "type";
    public static final String OMG_SNIPER = "OMGSniper";
    public static final String TECH_PUB_FLUTTER_PAGE_EN = "tech_pub_flutter_page_en";
    /**
     * MSG_OID and MSG_SEQ hold the same strings as OID and SEQ, so data written under one name is
     * read back under the other. Changing one without its twin splits them.
     */
    public static final String MSG_ID = "msgid";
    public static final String MSG_OID = "oid";
    public static final String MSG_SEQ = "seq";
    /**
     * Charset name passed as a string. A misspelled value here would surface as an
     * unsupported-encoding error at runtime, not at compile time.
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * These four keys differ from SEQ ("seq") by their prefix, so each is a separate key.
     */
    public static final String C_SEQ = "c_seq";
    public static final String A_SEQ = "a_seq";
    public static final String L_SEQ = "l_seq";
    public static final String CE_SEQ = "ce_seq";
    /**
     * All upper_limit_ values are distinct. A new limit key needs a string not already used here,
     * or two limits would share one key.
     */
    public static final String UPPER_LIMIT_CRASH = "upper_limit_crash";
    public static final String UPPER_LIMIT_ANR = "upper_limit_anr";
    public static final String UPPER_LIMIT_NATIVE_CRASH = "upper_limit_native_crash";
    public static final String UPPER_LIMIT_LAG = "upper_limit_lag";

    public static final String UPPER_LIMIT_CPU_OVERLOAD = "upper_limit_cpu_overload";

    public static final String UPPER_LIMIT_MEM_OVERLOAD = "upper_limit_mem_overload";

    public static final String UPPER_LIMIT_SOCKET_KEY = "upper_limit_socket_key";

    public static final String UPPER_LIMIT_TRAFFIC_KEY = "upper_limit_traffic_key";

    public static final String UPPER_LIMIT_CDN_DETECT_OVERLOAD = "upper_limit_cdn_detect_overload";

    public static final String UPPER_LIMIT_CDN_DETECT_ODAY = "upper_limit_cdn_detect_oday";

    public static final String UPPER_LIMIT_THREAD_COUNT_EVENT_KEY = "upper_limit_thread_count_event_key";

    public static final String UPPER_LIMIT_DISK_DETECT_COUNT_EVENT_KEY = "upper_limit_disk_detect_count_event_key";

    public static final String PATCH_VERSION = "patch_version";
    /**
     * The value includes the leading hyphen, so appending it directly gives, for example, "abc" +
     * IMPROVE_SUFFIX = "abc-IMPROVE".
     */
    public static final String IMPROVE_SUFFIX = "-IMPROVE";

    public static final String OT = "ot";
    public static final String AV = "av";
    public static final String AVN = "avn";
    public static final String CVN = "cvn";

    public static final String PH = "ph";
    public static final String PPH = "pph";

    public static final String CE = "ce";

    public static final String PT = "pt";

    public static final String MI = "mi";

    /**
     * "if" is a Java keyword, which matters only for the field name. As a string value it is an
     * ordinary key.
     */
    public static final String IF = "if";
    public static final String NI = "ni";

    public static final String AL = "al";

    public static final String AN = "an";

    public static final String AST = "ast";

    public static final String CP = "cp";

    public static final String DE = "de";

    public static final String ASI = "asi";

    public static final String SST = "sst";

    public static final String SMI = "smi";

    public static final String MAS_SDK = "massdk";

    /**
     * Every mas_ prefix ends in an underscore, so a value appended to one, such as "mas_c_" +
     * "42", stays visibly separate. PREFIX_DE ("mas_de_") and DE ("de") are different strings.
     */
    public static final String MAS_OOM_PREFIX = "mas_oom_";

    public static final String MAS_C_PREFIX = "mas_c_";
    public static final String PREFIX_NC = "mas_nc_";
    public static final String PREFIX_L = "mas_l_";

    public static final String PREFIX_DE = "mas_de_";
    public static final String MAS_A_PREFIX = "mas_a_";
    public static final String PREFIX_CE = "mas_ce_";

    public static final String NT = "nt";
    public static final String OC = "oc";
    public static final String OV = "ov";
    public static final String OVN = "ovn";
    /**
     * Both buffer sizes are 8192 bytes (8 KiB). They are separate fields, so changing one leaves
     * the other as it is.
     */
    public static final int BUFFER_SIZE = 8192;
    public static final int BUFFER_SIZE_2 = 8192;

    public static final String L_KEY = "l";
    public static final String M_KEY = "m";
    public static final String A_KEY = "a";
    public static final String C_KEY = "c";

    public static final String REMOTE_CONF = "remote.conf";

    public static final String FH = "fh";
    public static final String OAN = "oan";

    public static final String CSS = "css";

    public static final String DYC_PLUGIN = "dycplugin";
    public static final String ISSUE = "issue";
    public static final String OMEGA = "omega";

    /**
     * 30 * 1000 is folded at compile time to 30000 milliseconds, i.e. 30 seconds, for both the
     * connect and the read timeout.
     */
    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;
    public static final int READ_TIMEOUT_MS = 30 * 1000;

    public static final String NAV = "nav";

    public static final String TIME_ZONE = "timeZone";

    // 1M字节
    public static final int MAX_SIZE = 1048576;

    public static final String ERROR_CODE = "errorCode";
    public static final String NC = "nc";

    public static final String URL = "url";
    public static final String UP = "up";
    public static final String DOWN = "down";

    public static final String TIME = "time";
    public static final String STATE_CODE = "stateCode";
    public static final String METHOD = "method";
    public static final String HTTP_DNS = "httpdns";
    public static final String TRACE_ID = "traceid";
    public static final String REUSE_CON = "reuseCon";
    public static final String CON_STATE = "conState";
    /**
     * The value is "protocolName" even though the field is named PROTOCOL_VERSION. Writers and
     * readers must both use this constant, or that exact literal, to match.
     */
    public static final String PROTOCOL_VERSION = "protocolName";
    public static final String SCHEME = "scheme";
    public static final String IP = "ip";
    public static final String WAN_TYPE = "wanType";
    public static final String CARRIER = "carrier";
    public static final String ERR_TRACE = "errTrace";
    public static final String LOCAL_ERR = "localError";

    public static final String STATE = "state";
    /**
     * APP 状态
     */
    public static final String NT_APP_STATE = "nt_appState";
    /**
     * 类别
     */
    public static final String CLASSKEY = "class";
    public static final String INFO = "info";
    public static final String BACKGROUND = "background";
    /**
     * The value is spelled "forground", without the second e. A case-sensitive comparison against
     * "foreground" will not match.
     */
    public static final String FORGROUND = "forground";

    /**
     * Uppercase, unlike most values here, so a case-sensitive comparison with "unknown" fails.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final String TAGS = "tags";

}
