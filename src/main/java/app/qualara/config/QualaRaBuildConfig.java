/*
 * Holds fixed build constants: application id, a release build type, and debug mode switched off.
 */
package app.qualara.config;

public final class QualaRaBuildConfig {

    public static final String APPLICATION_ID = "com.didi.map.qualara";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_MODE = false;
}
