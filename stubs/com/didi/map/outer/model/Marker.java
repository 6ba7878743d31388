// Stand-in for the map SDK's marker (no map rendering): holds its options, click listener and info-window state.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener clickListener;
    private boolean infoWindowShown = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    /** A tap on the marker, as the map hands it on: the listener's answer tells whether it took the tap. */
    public boolean performClick() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
