/*
 * Holds the gateway URL, app key, app secret and extra headers in static fields that every caller
 * shares. The apply methods copy values from context objects through the setters. Each setter
 * skips values it cannot use, so earlier settings stay in place.
 */
package driver;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {
    /**
     * This stays null until setExtraHeaders receives a non-null map. After that, the getter
     * returns the stored copy itself.
     */
    public static Map<String, String> extraHeaders;
    public static String appSecret = "";

    /**
     * This is the starting value of gatewayUrl, and it stays in use until a non-empty URL is set.
     */
    public static final String defaultGatewayUrl = "https://tracker-gateway.example:443/gateway?";

    public static String appKey = "";
    public static String gatewayUrl = defaultGatewayUrl;

    public static final String kopGatewayUrl = "https://kop-gateway.example:443/kop_osim/gateway?";

    /**
     * 设置网关。
     *
     * @param newGatewayUrl 网关URL，为空时忽略
     */
    public static void setGatewayUrl(String newGatewayUrl) {
        // TextUtils.isEmpty is true for both null and "", so neither one replaces the current URL.
        if (!TextUtils.isEmpty(newGatewayUrl)) {
            gatewayUrl = newGatewayUrl;
        }
    }

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public static void setAppKey(String newAppKey) {
        // Unlike the URL setter, this one accepts an empty string and only ignores null.
        if (newAppKey != null) {
            appKey = newAppKey;
        }
    }

    public static void setExtraHeaders(Map<String, String> newExtraHeaders) {
        // Copies the map so later changes by the caller are not seen here. A null map is
        // ignored.
        if (newExtraHeaders != null) {
            extraHeaders = new HashMap<>(newExtraHeaders);
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppSecret(String newAppSecret) {
        if (newAppSecret != null) {
            appSecret = newAppSecret;
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext == null) {
            return;
        }
        // An empty URL keeps the current gateway, and null headers keep the current headers.
        setGatewayUrl(envContext.getUrlKop());
        setExtraHeaders(envContext.getKopHeaders());
    }

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (trackerContext == null) {
            return;
        }
        // A null key or a null secret keeps the value that is currently stored.
        setAppKey(trackerContext.getAppKey());
        setAppSecret(trackerContext.getAppSecret());
    }
}
