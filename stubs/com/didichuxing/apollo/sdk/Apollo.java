// Stand-in for the maker's remote toggle SDK (Apollo). A toggle is off unless the system property
// "apollo.<name>" turns it on: "true"/"1"/"on", or a JSON object whose members are the experiment's params.
// The SDK's members are offered under both spellings its callers use.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Apollo {

    public static final String SETTING_PREFIX = "apollo.";

    private static final List<OnCacheLoadedListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The setting decides; defaultValue applies only where none is given. */
    public static IToggle getToggle(String name, boolean defaultValue) {
        String value = name == null ? null : System.getProperty(SETTING_PREFIX + name);
        if (value == null) {
            return new Toggle(name, defaultValue, new JSONObject());
        }
        value = value.trim();
        if (value.startsWith("{")) {
            try {
                return new Toggle(name, true, new JSONObject(value));
            } catch (JSONException e) {
                return new Toggle(name, false, new JSONObject());
            }
        }
        boolean on = value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("on");
        return new Toggle(name, on, new JSONObject());
    }

    public static IToggle fiftyfivewxrzhq(String name) {
        return getToggle(name);
    }

    public static IToggle fiftyfivejymloncix(String name, boolean defaultValue) {
        return getToggle(name, defaultValue);
    }

    /** The settings are read on each call, so the cache counts as loaded as soon as one listens. */
    public static void fiftyfivekczgsbg(OnCacheLoadedListener listener) {
        LISTENERS.add(listener);
        listener.onCacheLoaded();
    }

    public static void fiftyfivejdfsbfbf(OnCacheLoadedListener listener) {
        LISTENERS.remove(listener);
    }

    private static class Toggle implements IToggle {
        private final String name;
        private final boolean allow;
        private final Experiment experiment;

        Toggle(String name, boolean allow, JSONObject params) {
            this.name = name;
            this.allow = allow;
            this.experiment = allow ? new Experiment(params) : null;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public boolean isEnabled() {
            return allow;
        }

        @Override
        public boolean fiftyfivekczgsbg() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return experiment;
        }

        @Override
        public IExperiment fiftyfivenfrzxqect() {
            return experiment;
        }

        @Override
        public String toString() {
            return name + (allow ? " on " + experiment.toJSONObject() : " off");
        }
    }

    private static class Experiment implements IExperiment {
        private final JSONObject params;

        Experiment(JSONObject params) {
            this.params = params;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            if (key == null || !params.has(key)) {
                return defaultValue;
            }
            try {
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(params.getInt(key));
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(params.getLong(key));
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf((float) params.getDouble(key));
                } else if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(params.getDouble(key));
                } else if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(params.getBoolean(key));
                } else if (defaultValue instanceof String) {
                    return (T) params.getString(key);
                }
                return (T) params.get(key);
            } catch (JSONException e) {
                return defaultValue;
            }
        }

        @Override
        public <T> T fiftyfiveqcwzvsmsp(String key, T defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public String fiftyfiveoxgnb(String key, String defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public int fiftyfivepzyxrc(String key, int defaultValue) {
            return getParam(key, defaultValue);
        }

        @Override
        public JSONObject toJSONObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("params", params);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
