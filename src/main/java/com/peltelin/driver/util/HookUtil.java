/*
 * Answers privacy-sensitive device queries without exposing them. The identifier getters return
 * empty strings and report the call through HookEventReporter with a short stack trace. The
 * address getters return empty values unless PrivacyManager allows access. The shared static
 * hookEnabled flag, fed by a toggle listener, decides whether getWifiInfo reaches WifiManager at
 * all, and initHookToggle must run before that flag can leave its initial FALSE. getSystemService2
 * reads another toggle on each call to pick which context serves the lookup.
 */
package com.peltelin.driver.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AppEnv;
import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.ToggleCallbacks;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.other.privacy.PrivacyManager;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.util.ArrayList;
import java.util.List;

public final class HookUtil {

    public static final String LOG_PREFIX = "HookUtil ->";

    /**
     * This is the highest index checked in buildStackTrace. Because the check follows the append,
     * up to STACK_TRACE_DEPTH + 2 frames (5) are kept.
     */
    public static final int STACK_TRACE_DEPTH = 3;

    /**
     * Written from the toggle callback and read by getWifiInfo; it stays FALSE until the toggle
     * first reports.
     */
    public static Boolean hookEnabled = Boolean.FALSE;

    public static void initHookToggle() {
        ToggleManager.getInstance().addListener("kf_android_hook_system", new ToggleCallbacks.ToggleCallback() {
            @Override
            public void onToggleChanged(IToggle allToggles) {
                // The allow() result replaces the flag on every toggle change, so turning the
                // toggle off lets getWifiInfo query WifiManager again.
                hookEnabled = allToggles.allow();
            }
        });
    }

    public static String getAndroidId(Settings.Secure instance, ContentResolver cr, String x) {
        // The new Throwable's stack starts at this method, so the report records this frame plus
        // the next few callers. The returned value is always empty.
        reportHookEvent("android_id", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static final String getSubscriberId() {
        BusinessLogger.getInstance().info("HookUtil ->getSubscriberId");
        reportHookEvent("subscriberid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }


    public static final String getSimSerialNumber() {
        BusinessLogger.getInstance().info("HookUtil ->getSimSerialNumber");
        reportHookEvent("simserialnumber", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    /**
     * callerStack is passed through unchanged, and every getter in this class passes "".
     */
    public static void reportHookEvent(String hookType, String callStack, String callerStack) {
        HookEventReporter.report(hookType, callStack, callerStack);
    }

    public static String getMacAddress() {
        BusinessLogger.getInstance().info("HookUtil ->getMacAddress");
        reportHookEvent("mac", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getSSID() {
        BusinessLogger.getInstance().info("HookUtil ->getSSID");
        reportHookEvent("ssid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static String getBSSID() {
        BusinessLogger.getInstance().info("HookUtil ->getBSSID");
        reportHookEvent("bssid", buildStackTrace(new Throwable().getStackTrace()), "");
        return "";
    }

    public static WifiInfo getWifiInfo() {
        // While the toggle is on, no Wi-Fi information is read at all.
        if (hookEnabled) {
            return null;
        }
        if (getAppContext() != null) {
            try {
                // Without ACCESS_WIFI_STATE the query is skipped. Any other failure is logged and
                // also ends in null.
                if (!SystemUtil.checkPermission(getAppContext(), Manifest.permission.ACCESS_WIFI_STATE)) {
                    return null;
                }
                WifiManager wifiManager = (WifiManager) getAppContext().
                        getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                return wifiManager == null ? null : wifiManager.getConnectionInfo();
            } catch (Exception e) {
                BusinessLogger.getInstance().error("HookUtil ->getWifiInfo", e);
            }
        }
        return null;
    }

    public static String buildStackTrace(StackTraceElement[] element) {
        StringBuilder sb = new StringBuilder("");
        if (element == null || element.length <= 0) {
            return sb.toString();
        }
        // Each frame becomes "ClassNamemethodNamelineNumber:N" plus a newline, with class and
        // method joined without a separator. For a 10-frame array, frames 0 to 4 are appended and
        // the return at i = 4 drops the rest.
        for (int i = 0; i < element.length; i++) {
            sb = sb.append(element[i].getClassName()).append(element[i].getMethodName()).
                    append("lineNumber:").append(element[i].getLineNumber()).append("\n");
            if (i > STACK_TRACE_DEPTH) {
                return sb.toString();
            }
        }
        return sb.toString();
    }

    public static List<InterfaceAddress> getInterfaceAddresses() {
        BusinessLogger.getInstance().verbose("HookUtil ->getInterfaceAddresses");
        // The list is always empty, so callers see no interface addresses.
        return new ArrayList<>(1);
    }

    public static byte[] getAddress(InetAddress adr) {
        BusinessLogger.getInstance().verbose("HookUtil ->getAddress");
        // Without privacy consent the raw address becomes a zero-length array, and getHostAddress
        // below likewise returns "".
        if (PrivacyManager.getInstance().isPrivacyAllowed()) {
            return adr.getAddress();
        }
        return new byte[0];
    }

    public static String getHostAddress(InetAddress adr) {
        BusinessLogger.getInstance().verbose("HookUtil ->getHostAddress");
        if (PrivacyManager.getInstance().isPrivacyAllowed()) {
            return adr.getHostAddress();
        }
        return "";
    }

    @Nullable
    public static Context getAppContext() {
        return AppEnv.getInstance().getAppContext();
    }

    @Nullable
    public static Object getSystemService2(Context context, String serviceName) {
        // The toggle is read on every call, so switching it changes which context serves later
        // lookups without a restart.
        if (ToggleManager.getInstance().get("hhdriver_system_service_hook").allow()) {
            return SystemServiceHook.INSTANCE.getContext().getSystemService(serviceName);
        } else {
            return context.getSystemService(serviceName);
        }
    }
}
