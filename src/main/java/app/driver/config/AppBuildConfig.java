package app.driver.config;

/**
 * 自动注入的 BuildConfig
 */
public final class AppBuildConfig {

    /**
     * These are compile-time constants, so they are inlined into callers, and changing one needs
     * those callers recompiled.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.example.driver";

    /**
     * Build type (e.g. debug)
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 渠道
     */
    public static final String CHANNEL = "kf";

    /**
     * 应用 flavor
     */
    public static final String APP_FLAVOR = "hh";
}
