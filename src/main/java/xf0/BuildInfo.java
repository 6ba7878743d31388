/*
 * Holds compile-time constants describing this application build: its identifier, build type,
 * debug flag, flavor, and version code and name.
 */
package xf0;

/**
 * APP构建信息。
 */
public final class BuildInfo {

    public static final String APPLICATION_ID = "com.xiaoju.speech.download";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "0.1.9";
}
