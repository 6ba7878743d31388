/*
 * Looks up remote configuration by name through the Apollo SDK. get wraps the named toggle in a
 * new Item on each call. isValid reports whether the toggle is on, and the Params read integer
 * values from the toggle's experiment.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 下发配置：一项配置即一个远程开关，开关打开时有效，参数取自其实验
 */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter get() {
        return INSTANCE;
    }

    public Item get(String name) {
        return new Item(Apollo.getToggle(name));
    }

    public static class Item {
        private final IToggle toggle;
        private final Params params;

        Item(IToggle toggle) {
            this.toggle = toggle;
            // The experiment is fetched once here, and getParams returns this same Params object
            // every time.
            this.params = new Params(toggle.getExperiment());
        }

        public boolean isValid() {
            return toggle.allow();
        }

        public Params getParams() {
            return params;
        }
    }

    public static class Params {
        private final IExperiment experiment;

        Params(IExperiment experiment) {
            this.experiment = experiment;
        }

        public int getInt(String key, int defValue) {
            // A null experiment gives the default: getInt("count", 3) returns 3 for a toggle with
            // no experiment.
            return experiment == null ? defValue : experiment.getParam(key, defValue);
        }
    }
}
