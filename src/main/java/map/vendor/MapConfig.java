/*
 * Holds process names and Apollo toggle keys, and decides which map vendor to use and which map
 * features to turn on. selectMapVendor gets the current process name from ConfigUtils and compares
 * it with the package constants in a fixed order. It reads Apollo toggles for some processes,
 * returns fixed vendors for others, and otherwise returns the caller's vendor. getNaviFeature and
 * the tile check also read toggles, and the tile check applies only to one process.
 */
package map.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import util.ConfigUtils;

public class MapConfig {

    /**
     * These process names are compared in selectMapVendor and the tile check. The last name
     * constant is matched as a substring, not as a whole name.
     */
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    public static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    public static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    public static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    public static final String app99PaxPackage = "com.app99.pax";
    public static final String app99DriverPackage = "com.app99.driver";
    public static final String psngerPackage = "com.sdu.didi.psnger";
    public static final String didiProviderPackage = "com.didichuxing.provider";
    public static final String didiGlobalDriverPackage = "com.didiglobal.driver";
    public static final String didiGlobalDriverAuPackage = "com.didiglobal.driver.au";
    public static final String mapRouterDemoPackage = "com.didichuxing.map.maprouter.demo";
    public static final String mapRouterDemoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    public static final String mapRouterDemoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    public static final String mapRouterDemoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    public static final String mapRouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    public static final String didiShareTrackPackage = "com.didi.sharetrack";
    public static final String didiGlobalName = "didiglobal";

    /**
     * Toggle names passed to Apollo, plus naviFeatureKey, a parameter read from the navigation
     * feature toggle.
     */
    public static final String sofaDriverDidiMapToggle = "sofa_driver_didi_map";
    public static final String mapTypeToggle = "didimap_android_map_type_toggle";
    public static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    public static final String newPsgerMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    public static final String mapTypeKey = "map_type";
    public static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    public static final String tencentName = "tencent";
    public static final String didiName = "didi";
    public static final String naviFeatureKey = "NAVI_FEATURE";
    public static final String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    public static final String naviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    public static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns the boolean of the toggle object that Apollo.fiftyfivewxrzhq returns for
     * mapTypeToggle.
     */
    public static boolean isMapTypeToggleEnabled() {
        IToggle newToggle = Apollo.fiftyfivewxrzhq(mapTypeToggle);
        return newToggle.fiftyfivekczgsbg();
    }

    /**
     * 根据应用包名选择地图实现，未匹配时使用传入的 vendor（为空时用 DIDI）
     */
    public static MapVendor selectMapVendor(MapVendor mapVendor, Context context) {
        // An empty name matches no constant, so a null context falls through to the final return.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = ConfigUtils.getProcessName(context.getApplicationContext());
        }
        //乘客端定制
        if (packageName.equals(psngerPackage)) {
            // For psngerPackage one caller value passes through unchanged, and every other value,
            // including DMAP_ONLY and null, becomes the same fixed constant.
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(gsuiPackage)) {
            // For gsuiPackage, newMapTypeToggle alone chooses between two fixed vendors, whatever
            // the caller passed.
            return Apollo.fiftyfivewxrzhq(newMapTypeToggle).fiftyfivekczgsbg() ? MapVendor.TENCENT : MapVendor.DIDI;
        }
        //国内外地图定制
        if (didiProviderPackage.equals(packageName)) {
            // When this toggle is off, the provider process returns nothing here and falls through
            // to the caller's vendor at the end.
            IToggle isDriverGoogleToggle = Apollo.fiftyfivewxrzhq(sofaDriverDidiMapToggle);
            if (isDriverGoogleToggle.fiftyfivekczgsbg()) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(packageName)) {
            // From here on, each matching name returns a fixed vendor no matter what the caller
            // passed, and the first matching branch wins.
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (mapRouterDemoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (mapRouterDemoTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (didiGlobalDriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoGlobalPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (didiGlobalDriverAuPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(didiGlobalName) > 0) {
            return MapVendor.GOOGLE;
        } else if (didiShareTrackPackage.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // Unmatched names, the empty name and the provider with its toggle off end here, and a
        // null vendor is replaced by a fixed default.
        return mapVendor == null ? MapVendor.DIDI : mapVendor;
    }

    /**
     * Returns the NAVI_FEATURE parameter of the navigation feature toggle, or an empty string when
     * the toggle is off or the parameter read falls back to its "" default.
     */
    public static String getNaviFeature() {
        IToggle naviFeatureIToggle = Apollo.fiftyfivewxrzhq(naviFeatureToggle);
        String feature = "";
        if (naviFeatureIToggle.fiftyfivekczgsbg()) {
            feature = naviFeatureIToggle.fiftyfivenfrzxqect().fiftyfiveqcwzvsmsp(naviFeatureKey, "");
        }
        return feature;
    }

    public static boolean shouldShowGoogleTile(Context context) {
        if (context == null) {
            return false;
        }
        String processName = "";
        if (context.getApplicationContext() != null) {
            processName = ConfigUtils.getProcessName(context.getApplicationContext());
        }
        // Because && short-circuits, the tile toggle is read only for psngerPackage, and the
        // result is true only when both conditions hold.
        return processName.equals(psngerPackage) && Apollo.fiftyfivejymloncix(hawaiiGoogleTileToggle, true).fiftyfivekczgsbg();
    }
}
