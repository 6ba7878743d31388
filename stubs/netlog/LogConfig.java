// Stand-in for the maker's network log settings (netlog.LogConfig), not served by any registry.
package netlog;

/**
 * Keeps the network log level (android.util.Log priorities).
 */
public final class LogConfig {

    private static volatile int level = 8;

    public static void setLevel(int logLevel) {
        level = logLevel;
    }
}
