/*
 * Collects wake-up options in a raw-typed map. The setters store values under caller keys or the
 * DATA_PATH_KEY and USE_MIC_KEY constants.
 */
package app.wake;

import java.util.HashMap;

public class WakeParams
{
    public final static String DATA_PATH_KEY = "dataPath";
    public final static String USE_MIC_KEY = "useMic";
    public final static String CHANNEL_CONFIG_KEY = "channelConfig";
    /**
     * getParams returns this same map, so changes made by callers show here. Putting an existing
     * key replaces its value.
     */
    public HashMap params = new HashMap();

    public HashMap getParams()
    {
        return params;
    }

    public void putIntParam(String key, int value)
    {
        params.put(key, value);
    }

    public void putStringParam(String key, String value)
    {
        params.put(key, value);
    }

    public void setDataPath(String path)
    {
        params.put(DATA_PATH_KEY, path);
    }

    public void setUseMic(boolean useMic)
    {
        // Stored as a boxed Boolean. WakeUpManager.startWake reads the same key name from its JSON
        // options and defaults it to true.
        params.put(USE_MIC_KEY, useMic);
    }

    public String toString()
    {
        return params.toString();
    }
}
