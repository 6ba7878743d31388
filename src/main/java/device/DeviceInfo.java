/*
 * Gives the device brand in lower case, or an empty string when the build reports none.
 */
package device;

import android.os.Build;

import java.util.Locale;

/**
 * 设备信息
 */
public final class DeviceInfo {

    /** 品牌，小写 */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
