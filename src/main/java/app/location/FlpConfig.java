package app.location;

/**
 * 标志该模块是发布版本，还是Debug版本
 */

public final class FlpConfig {



    /**
     * Build配置名称
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 本模块在发布时的包名
     */
    public static final String PACKAGE_NAME = "com.didi.flp";

    /**
     * 标识该Build是DEBUG模式还是RELEASE模式
     */
    public static final boolean DEBUG = false;
}
