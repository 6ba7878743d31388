/*
 * Holds two string constants: a data key and a configuration file name.
 */
package app.wake;

public class WakeConstants
{
    public final static String WAKE_DATA_KEY = "wakeData";
    public final static String WAKE_CONF_FILE = "wakeup.conf";
}
