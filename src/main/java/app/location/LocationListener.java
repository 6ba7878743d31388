/*
 * Receives fused location results and error codes; onLocationChanged and onDidiLocation default to
 * doing nothing, so implementers may leave them out.
 */
package app.location;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * FLP代理接口定义
 */
public interface LocationListener {

    void onFlpLocation(FLPLocation loc);
    void onError(int code);

    default void onLocationChanged(Location location) {};

    default void onDidiLocation(DLocation dloc) {}
}
