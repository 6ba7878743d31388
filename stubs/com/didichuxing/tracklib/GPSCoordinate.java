// Stand-in for the safety-tracker SDK's GPSCoordinate: carries one value, the coordinate system name (member name kept as the SDK writes it).
package com.didichuxing.tracklib;

public class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String fiftyfiveqcwzvsmsp() {
        return value;
    }
}
