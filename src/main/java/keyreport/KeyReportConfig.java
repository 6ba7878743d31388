/*
 * Compile-time flags and identifiers for a release build, with debugging and debug tools switched
 * off.
 */
package keyreport;

final public class KeyReportConfig {
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final boolean RELEASE_BUILD = true;
    public static final boolean DEBUG_TOOLS_ENABLED = false;
    public static final String APPLICATION_ID = "com.didi.sdk.keyreport";
    public static final String BUILD_TYPE = "release";

}
