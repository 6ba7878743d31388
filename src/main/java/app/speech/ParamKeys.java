/*
 * Collects string parameter keys and three small integer values as compile-time constants, so
 * callers use these names instead of repeating literals.
 */
package app.speech;

public class ParamKeys {
    public static final String PARAM_URL = "url";
    public static final String PARAM_VAD_CONFIG = "vadConfig";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_SAMPLE = "sample";
    public static final String PARAM_USE_MIC = "useMic";
    public static final String PARAM_XTYPE = "xtype";
    public static final String APP_PARAM = "app_param";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_PID = "pid";
    public static final String PARAM_11 = "param_11";

    /**
     * Nothing in this class ties these values to a particular key above.
     */
    public static final int PARAM_VALUE_ZERO = 0;
    public static final int PARAM_VALUE_ONE = 1;
    public static final int PARAM_VALUE_TWO = 2;
}
