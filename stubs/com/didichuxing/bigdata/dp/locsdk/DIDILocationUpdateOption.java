// Stand-in for the maker's location SDK update option: the caller's module key and update interval.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {

    public enum IntervalMode {
        HIGH_FREQUENCY(1000), NORMAL(3000), LOW_FREQUENCY(9000);

        public final long intervalMs;

        IntervalMode(long intervalMs) {
            this.intervalMs = intervalMs;
        }
    }

    String moduleKey;
    IntervalMode intervalMode = IntervalMode.NORMAL;

    /** Module key of the caller. */
    public void fiftyfiveoxgnb(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    /** Update interval. */
    public void fiftyfivestdjkxznq(IntervalMode intervalMode) {
        this.intervalMode = intervalMode;
    }
}
