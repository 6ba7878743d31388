/*
 * Holds fixed string keys that label feedback fields such as device, app, network, user and order
 * details. It also holds two constants that are not field keys: a file provider name suffix and a
 * charset name. Nothing here is computed, and each constant is a plain literal.
 */
package jy;

public class FeedbackKeys {
    public static final String frameSeq = "f_seq";
    public static final String osType = "ot";
    public static final String language = "lang";
    public static final String logcat = "logcat";
    public static final String appName = "an";
    public static final String msgId = "msgid";
    public static final String businessId = "businessId";
    public static final String orderId = "oid";

    public static final String screenshots = "screenshots";
    public static final String customInfo = "custom_info";

    /**
     * Has the same value "oid" as orderId, so a field written under either name is read back under
     * both.
     */
    public static final String orderIdAlt = "oid";
    public static final String cityId = "cityId";
    public static final String smi = "smi";

    public static final String seq = "seq";
    public static final String ccc = "ccc";
    public static final String requestId = "rid";
    public static final String destId = "si";
    public static final String omegaSdk = "omegasdk";
    public static final String imsi = "imsi";
    public static final String pcc = "pcc";

    public static final String mi = "mi";
    public static final String userId = "uid";
    public static final String netType = "nt";
    public static final String appVersionName = "avn";
    public static final String osVersion = "ov";
    public static final String platform = "pt";
    public static final String appVersion = "av";
    public static final String navVersion = "nav";
    public static final String brand = "b";
    public static final String osVersionName = "ovn";
    public static final String model = "m";
    /**
     * Starts with a dot, so appending it to another name gives a dotted name.
     */
    public static final String fileProviderSuffix = ".mas.feedback.fileProvider";
    public static final String screenSize = "ss";
    /**
     * A charset name used for encoding, not a field key.
     */
    public static final String utf8Charset = "UTF-8";

    public static final String huiUid = "huiduid";
    public static final String isDebug = "isDebug";

    public static final String carrier = "carrier";
}
