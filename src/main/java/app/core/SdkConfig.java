/*
 * Holds shared numeric codes, a quality threshold, the required Android permissions and message
 * texts as static fields. isRetryCode is the only logic: it returns true only for CODE_FOUR (4)
 * and CODE_TEN (10).
 */
package app.core;

import android.Manifest;

public class SdkConfig
{
    public final static int CODE_ONE = 1;
    public final static int CODE_TWO = 2;
    public final static int CODE_FOUR = 4;
    public final static int CODE_SIX = 6;
    public final static int CODE_TEN = 10;
    public final static int CODE_SEVEN = 7;
    public final static int CODE_THREE = 3;

    /**
     * CODE_TWO, CODE_TWO_ALT and CODE_TWO_EXTRA all hold 2, so a switch cannot list them as
     * separate cases.
     */
    public final static int CODE_TWO_ALT = 2;
    public final static int CODE_TWO_EXTRA = 2;
    public final static int CODE_THREE_ALT = 3;

    public final static String apiUrlIdn = "https://api-idn.megvii.com";
    public final static String apiUrlSgp = "https://api-sgp.megvii.com";

    /**
     * These non-final statics can be changed at runtime by any class, unlike the final codes.
     */
    public static int retryCount = 1;
    public static int maxAttempts = 2;
    public static final int CODE_SYSTEM_ERROR = 5;
    public static int qualityThreshold = 75;
    public static final int MODE_DEFAULT = 1;

    /**
     * Only the array reference is final; its elements can still be replaced.
     */
    public final static String[] requiredPermissions = {
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CAMERA
    };

    public static String subMessageKey = "globalSubMessage";
    public static String systemErrorText = "系统异常";
    public static String tooManyFailuresText = "失败次数过多";
    /**
     * Starts at 0 and lastMessage starts null until some code assigns them.
     */
    public static int lastErrorCode;
    public static String lastMessage;
    public static String whitelistText = "白名单";

    /**
     * For example, isRetryCode(10) is true and isRetryCode(6) is false.
     */
    public static boolean isRetryCode(int code) {
      return CODE_FOUR == code || CODE_TEN == code;
   }
}
