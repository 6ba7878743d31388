/*
 * Builds a map from each sensor type constant to the name of a sensor the device reports, getting
 * the sensor service through HookUtil.getSystemService2.
 */
package vdr.locsdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.peltelin.driver.util.HookUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each sensor type of the device to its sensor name.
 */
public class SensorNames {

    public static Map<Integer, String> collectSensorNames(Context context) {
        Map<Integer, String> nameMap = new HashMap<>();
        try {
            SensorManager sensorManager =
                    (SensorManager) HookUtil.getSystemService2(context, Context.SENSOR_SERVICE);
            // Without a service the caller gets an empty map, never null.
            if (sensorManager == null) {
                return nameMap;
            }

            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            for (Sensor sensor : sensors) {
                // When several sensors share a type, the later one in the list replaces the
                // earlier name, so each type keeps a single name.
                nameMap.put(sensor.getType(), sensor.getName());
            }
        } catch (Throwable e) {
        }
        // Any Throwable while listing is swallowed, and the entries gathered before it are
        // returned.
        return nameMap;
    }

}
