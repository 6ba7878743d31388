// Stand-in for the walk-navigation SDK's point: latitude and longitude in degrees.
package com.didi.sdk.walknavigationline.model;

public class DoubleGeo {

    public double lat;
    public double lng;

    public DoubleGeo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
