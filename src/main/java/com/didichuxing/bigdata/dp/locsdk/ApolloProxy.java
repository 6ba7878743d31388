/*
 * Reads the system-location cache settings from the Apollo toggle named by TOGGLE_SYS_LOC_CACHE.
 * Each call returns a new SysLocCacheParams. When the toggle does not allow it, enabled is false
 * and every field keeps its default. When it does, each field is read from the toggle's experiment
 * under a snake-case key.
 */
package com.didichuxing.bigdata.dp.locsdk;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 定位 SDK 的远程配置
 */
public class ApolloProxy {
    private static final String TOGGLE_SYS_LOC_CACHE = "locsdk_sys_loc_cache";

    /**
     * System-fix cache settings: on when the toggle allows it, each value from the toggle's
     * experiment, else its default.
     */
    public static SysLocCacheParams getSysLocCacheParams() {
        SysLocCacheParams params = new SysLocCacheParams();
        // The toggle is fetched on every call rather than cached, so a remote change shows up on
        // the next call.
        IToggle toggle = Apollo.getToggle(TOGGLE_SYS_LOC_CACHE, false);
        params.enabled = toggle.allow();
        if (params.enabled) {
            IExperiment experiment = toggle.getExperiment();
            // Each lookup passes the field's current default as the fallback argument, so only
            // keys the experiment supplies change the result.
            params.maxRawCount = experiment.getParam("max_raw_count", params.maxRawCount);
            params.maxValidCount = experiment.getParam("max_valid_count", params.maxValidCount);
            params.validMaxAge = experiment.getParam("valid_max_age", params.validMaxAge);
            params.distanceMaxAge = experiment.getParam("distance_max_age", params.distanceMaxAge);
            params.minAccuracy = experiment.getParam("min_accuracy", params.minAccuracy);
            params.minDistance = experiment.getParam("min_distance", params.minDistance);
            params.maxSpeed = experiment.getParam("max_speed", params.maxSpeed);
            params.distanceCheckCount = experiment.getParam("distance_check_count", params.distanceCheckCount);
            params.minLocationCount = experiment.getParam("min_location_count", params.minLocationCount);
        }
        return params;
    }

    /**
     * Plain mutable holder; each call builds a fresh one, so editing a returned instance does not
     * affect later calls.
     */
    public static class SysLocCacheParams {
        public boolean enabled;
        public int maxRawCount = 10;
        public int maxValidCount = 10;
        /** Milliseconds. */
        public int validMaxAge = 30000;
        public int distanceMaxAge = 30000;
        /** Meters. */
        public float minAccuracy = 100f;
        public double minDistance = 5;
        /** Meters per second. */
        public double maxSpeed = 70;
        public int distanceCheckCount = 3;
        public int minLocationCount = 3;
    }
}
