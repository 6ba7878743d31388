/*
 * Holds fixed constants for the logging module: debug and verbose both off, the release build
 * type, and a log name.
 */
package e2;

public final class LogConfig2 {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LOG_NAME = "com.didi.hawaii.log";

    public static final boolean VERBOSE = false;
}
