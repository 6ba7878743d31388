/*
 * Defines the abstract fusion location provider API and a process-wide singleton accessor.
 * getInstance builds the instance once, choosing FusionLocationProviderV3 when ApolloProxy's
 * isV3Enabled returns true and DefaultFusionLocationProvider otherwise, and logs which one it
 * chose. Callers then drive it through this API: configuration setters, lifecycle calls, raw input
 * hooks for timestamps, GNSS status, Wi-Fi, raw bytes and map data, and dispatchLocation for
 * output to the LocationListener. The type constants give integer codes shared by these calls.
 */
package app.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

/**
 * FLP位置源统一定义类
 */
public abstract class FusionLocationProvider {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile FusionLocationProvider instance;

    /**
     * The flag is read only when the first instance is built; later changes to it have no effect
     * while instance is non-null. The context is used only by the V3 branch.
     */
    public static FusionLocationProvider getInstance(Context context) {
        if(instance == null) {
            // The second null check inside the lock stops two racing first callers from each
            // building a provider.
            synchronized (FusionLocationProvider.class) {
                if(instance == null) {
                    if(ApolloProxy.getInstance().isV3Enabled()) {
                        instance = new FusionLocationProviderV3(context);
                        LogHelper.INSTANCE.write("[FusionLocationProvider] getInstance => v3");
                    }else {
                        instance = new DefaultFusionLocationProvider();
                        LogHelper.INSTANCE.write("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }

        return instance;
    }

    public abstract void setState(int state);
    public abstract int  getState();
    public abstract void setProvider(String   providerName);
    public abstract void setPowerMode(int     powerMode);
    public abstract void setInterval(int      interval);

    public abstract void setSensorMode(int    mode);
    @Deprecated
    public abstract void setLocationCallback(NetworkLocationSource.LocationCallback callback);
    public abstract void setLocationListener(LocationListener listener);
    public abstract boolean isRunning();
    public abstract void startCollection();
    public abstract void stopCollection();
    public abstract void reset();
    public abstract void release();

    public abstract void onTimestamps(long[] timestamps, long uptime);
    public abstract void setReferenceTime(long seconds, String source);
    public abstract void onGnssStatusChanged(final GnssStatus status, long uptime);
    public abstract void onGpsStatusChanged(GpsStatus status, long uptime);
    public abstract void onWifiLocation(DidiWifiLocation diwifiLoc);
    public abstract void onRawData(byte[] bytes);

    public abstract void setGeoPoints(GeoPoint[] geoPoints);
    public abstract void setLinkInfo(VDRLinkInfo vdrLinkInfo);
    public abstract VDRLinkInfo getLinkInfo();
    public abstract void setTimestamp(long timestamp);
    public abstract void onLocation(Location location);
    public abstract void dispatchLocation(Location differenceLocation);

    public abstract void reportStatus(boolean isForced, Map<String, String> extras);
    public abstract void reportEvent(int type, String module, String result);
    public abstract void setConfig(FlpSettings settings);
    public abstract void setSampleRate(int hz);

    /**
     * Several names share a value, e.g. TYPE_GPS, TYPE_NONE and TYPE_DEFAULT are all 0 and
     * TYPE_CELL and TYPE_GPS_STATUS are both 1, so a code's meaning depends on the call it is
     * passed to.
     */
    public static final int TYPE_DEFAULT    = 0x00;
    public static final int TYPE_MAX        = 0x05;
    public static final int TYPE_NONE       = 0x00;
    public static final int TYPE_GPS        = 0x00;
    public static final int TYPE_CELL       = 0x01;
    public static final int TYPE_GPS_STATUS = 0x01;
    public static final int TYPE_WIFI       = 0x02;
    public static final int TYPE_GNSS       = 0x02;
    public static final int TYPE_FUSED      = 0x03;
    public static final int TYPE_SENSOR     = 0x04;
    public static final int TYPE_VDR        = 0x06;
}
