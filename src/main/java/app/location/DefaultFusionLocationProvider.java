/*
 * Implements the fusion location provider contract with most operations left as empty bodies, so
 * setting the provider, interval, power or sensor mode, starting or stopping collection, and
 * feeding GNSS, Wi-Fi, raw or map data have no effect here. Only the state value, the listener and
 * the settings are stored. The one working path is dispatchLocation, which copies the incoming
 * location, rewrites its coordinates through CoordinateConverter and hands the copy to the
 * listener. A listener must be set before dispatchLocation, or locations are dropped.
 */
package app.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.FlpSettingsHolder;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import oy.CoordinateConverter;
import vdr.locsdk.VdrLogger;

/**
 * FLP默认位置源统一定义类
 */
public class DefaultFusionLocationProvider extends FusionLocationProvider {

    /**
     * Starts at -1 until setState is called; getState returns whatever was last stored, with no
     * validation.
     */
    public int state = -1;
    /**
     * Receives every dispatched location; while null, dispatchLocation does nothing at all.
     */
    public LocationListener locationListener;

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return this.state;
    }


    @Override
    public void setProvider(String providerName) {

    }

    @Override
    public void setPowerMode(int powerMode) {

    }

    @Override
    public void setInterval(int interval) {

    }

    @Override
    public void setSensorMode(int mode) {

    }

    @Override
    public void setLocationCallback(NetworkLocationSource.LocationCallback callback) {

    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    @Override
    public boolean isRunning() {
        // Reports not running regardless of calls, since startCollection and stopCollection have
        // empty bodies.
        return false;
    }

    @Override
    public void startCollection() {

    }

    @Override
    public void stopCollection() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onTimestamps(long[] timestamps, long uptime) {


    }

    @Override
    public void setReferenceTime(long seconds, String source) {

    }

    @Override
    public void onGnssStatusChanged(GnssStatus status, long uptime) {

    }

    @Override
    public void onGpsStatusChanged(GpsStatus status, long uptime) {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation diwifiLoc) {

    }

    @Override
    public void onRawData(byte[] bytes) {

    }

    @Override
    public void setGeoPoints(GeoPoint[] geoPoints) {

    }

    @Override
    public void setLinkInfo(VDRLinkInfo vdrLinkInfo) {

    }

    @Override
    public VDRLinkInfo getLinkInfo() {
        // No link info is ever kept, so callers always get null from this implementation.
        return null;
    }

    @Override
    public void setTimestamp(long timestamp) {

    }

    @Override
    public void onLocation(Location location) {

    }

    @Override
    public void dispatchLocation(Location differenceLocation) {
        // With no listener the location is neither copied nor converted.
        if(locationListener != null) {
            Location copy = null;
            // On API 25 and below a failing copy constructor is logged and copy stays null, so the
            // location is skipped; on newer versions an exception propagates to the caller.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
                try {
                    copy = new Location(differenceLocation);
                }catch (Exception e){
                    VdrLogger.getInstance().error( "cloneLocation fail:" + e.getMessage());
                }

            }else {
                copy = new Location(differenceLocation);
            }
            if(copy != null) {
                // The copy is changed instead of the argument, so the caller's Location keeps its
                // original coordinates; altitude goes to the converter, but only longitude ([0])
                // and latitude ([1]) are written back.
                double[] lngLat = CoordinateConverter.convert(copy.getLongitude(), copy.getLatitude(), copy.getAltitude());
                copy.setLongitude(lngLat[0]);
                copy.setLatitude(lngLat[1]);

                locationListener.onLocationChanged(copy);
            }
        }
    }

    @Override
    public void reportStatus(boolean isForced, Map<String, String> extras) {

    }

    @Override
    public void reportEvent(int type, String module, String result) {

    }

    @Override
    public void setConfig(FlpSettings settings) {
        // Stored in a static field, so these settings replace any earlier ones for every reader of
        // FlpSettingsHolder, not just this instance.
        FlpSettingsHolder.settings = settings;
    }

    @Override
    public void setSampleRate(int hz) {

    }
}
