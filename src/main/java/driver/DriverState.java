/*
 * Holds the current driver's identity and location context, copied from an ITrackerContext by
 * update or load. It persists country and coordinates to shared preferences under keys built from
 * the driver id. Callers compare the in-memory values with the stored ones through
 * isCountryUnchanged and isCoordinateUnchanged, so save must run after a change before later
 * comparisons report the value as unchanged.
 */
package driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import codec.ValueCodec;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.fiftyfiveorsomya_2;

import prefs.CollectionTrimmer;
import prefs.KeyEncoder;

public class DriverState {
    public String token = null;
    public String driverId = null;
    public int bizType = -1;
    public int dataSourceType;
    public String country;
    public String coordinates;
    public String extra;
    /**
     * Stays empty until update sees a hitchhiking source with biz type 259. After that it is never
     * cleared, even if a later context differs.
     */
    public String prefix = "";

    public void load(final ITrackerContext trackerContext) {
        update(trackerContext, null);
    }

    /**
     * Example: prefix "C" and driver id 123 give "C123". With no prefix the raw id is returned,
     * which may be null.
     */
    public String getScopedDriverId() {
        if (TextUtils.isEmpty(prefix)) {
            return driverId;
        }
        return prefix + driverId;
    }

    public String getCountry() {
        return country;
    }

    public int getBizType() {
        return bizType;
    }

    /**
     * The key uses the unprefixed driverId, so the stored value belongs to the raw id. A missing
     * entry passes null to ValueCodec.decode.
     */
    public final String readCoordinate(Context context) {
        return ValueCodec.decode(CollectionTrimmer.getPreferences(context)
                .getString(KeyEncoder.encode(driverId + "SP_KEY_DRIVER_COORDINATE"), null));
    }

    public final String readCountry(Context context) {
        return ValueCodec.decode(CollectionTrimmer.getPreferences(context)
                .getString(KeyEncoder.encode(driverId + "SP_KEY_DRIVER_COUNTRY"), null));
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public boolean isCoordinateUnchanged(Context context) {
        return TextUtils.equals(coordinates, readCoordinate(context));
    }

    public String getDriverId() {
        return driverId;
    }

    public String getExtra() {
        return extra;
    }

    public String getToken() {
        return token;
    }

    /**
     * Empty values are skipped rather than removed, so an earlier stored country or coordinate
     * survives. apply writes asynchronously.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = CollectionTrimmer.edit(context);
        if (!TextUtils.isEmpty(country)) {
            editor.putString(KeyEncoder.encode(driverId + "SP_KEY_DRIVER_COUNTRY"),
                            ValueCodec.encode(country));
        }

        if (!TextUtils.isEmpty(coordinates)) {
            editor.putString(KeyEncoder.encode(driverId + "SP_KEY_DRIVER_COORDINATE"),
                            ValueCodec.encode(coordinates));
        }
        editor.apply();
    }

    /**
     * A null context leaves the identity fields as they were. Country and coordinate are only
     * overwritten when the context provides them, so earlier values can remain.
     */
    public void update(ITrackerContext ctx, fiftyfiveorsomya_2 extra) {
        if (ctx != null) {
            token = ctx.getToken();
            driverId = ctx.getDriverId();
            this.bizType = ctx.getBizType();
            this.dataSourceType = ctx.getDataSourceType();

            Country country = ctx.getCountry();
            if (country != null) {
                this.country = country.fiftyfivekczgsbg();
            }

            GPSCoordinate coordinate = ctx.getGPSCoordinate();
            if (coordinate != null) {
                this.coordinates = coordinate.fiftyfiveqcwzvsmsp();
            }

            // hitchhiking drivers with biz type 259 get a prefixed driver id
            if (ctx.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == 259) {
                prefix = "C";
            }
        }

        if (extra != null) {
            this.extra = extra.fiftyfivekczgsbg();
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a country that was never set and never saved
     * counts as unchanged.
     */
    public boolean isCountryUnchanged(Context context) {
        return TextUtils.equals(country, readCountry(context));
    }
}
