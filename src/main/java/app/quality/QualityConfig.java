package app.quality;

/**
 * 标志该模块是发布版本，还是Debug版本
 */

public final class QualityConfig {

    /**
     * Build配置名称
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 本模块的包名
     */
    public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.collect";

    /**
     * 本模块配置的版本名
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * 本模块配置的版本号
     */
    public static final int CONFIG_VERSION = 1;

    /**
     * 标识该Build是DEBUG模式还是RELEASE模式
     */
    public static final boolean DEBUG = false;

}
