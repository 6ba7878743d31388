/*
 * Describes a network location source: a LocationCallback is set on the source, and that callback
 * can be given a ResultCallback that receives each batch of NetLocation results with its uptime,
 * or an error code on failure.
 */
package app.location;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

/**
 * 网络定位源
 */
public abstract class NetworkLocationSource {


    public static final int STATE_IDLE = 0;

    public abstract void setCallback(LocationCallback cb);
    public interface LocationCallback {

        void setResultCallback(ResultCallback rcb);
        /**
         * 网络定位回调
         * @param uptime
         * @param location
         */
        void onLocation(long uptime, Location location);
    }

    public interface ResultCallback {//定位结果接收者

        /**
         * 收到所有位置报告
         */
        void onResult(long uptime, List<NetLocation> locations);

        /**
         * 定位失败
         * @param code
         */
        void onError(int code);
    }
}
