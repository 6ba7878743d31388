// Stand-in for the remote toggle SDK's experiment: typed params with the caller's default as fallback.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public interface IExperiment {

    <T> T getParam(String key, T defaultValue);

    <T> T fiftyfiveqcwzvsmsp(String key, T defaultValue);

    String fiftyfiveoxgnb(String key, String defaultValue);

    int fiftyfivepzyxrc(String key, int defaultValue);

    /** {"params": {...}} */
    JSONObject toJSONObject();
}
