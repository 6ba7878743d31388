/*
 * Holds fixed constants for the download module: its version name, a disabled debug flag, the
 * release build type and a package name.
 */
package app.download;

public final class DownloadConfig {

    public static final String VERSION_NAME = "1.9.4";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didichuxing.pkg.download";
}
