/*
 * Pairs a countdown record with an int index and a hide reason that starts as None; setHideReason
 * returns this, so a reason can be chained onto a new instance.
 */
package com.didi.hawiinav.light;

public class TrafficLightHideInfo {
    public TrafficLightCountdownData data;
    public int index;
    public TrafficLightCountdownData.LightHideReasonEnum hideReason = TrafficLightCountdownData.LightHideReasonEnum
            .TrafficLightHideReason_None;

    public TrafficLightHideInfo(TrafficLightCountdownData data, int index) {
        this.data = data;
        this.index = index;
    }

    public TrafficLightCountdownData.LightHideReasonEnum getHideReason() {
        return hideReason;
    }

    public TrafficLightHideInfo setHideReason(TrafficLightCountdownData.LightHideReasonEnum hideReason) {
        this.hideReason = hideReason;
        return this;
    }
}
