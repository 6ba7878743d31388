package app.driver.api;

/**
 * It is deprecated but still annotated ApiSurface, so it remains part of the surface.
 */
@Deprecated // 请勿使用 LegacyFlags
@annotations.ApiSurface
public interface LegacyFlags {

    /**
     * @return 是否是 debug 模式
     */
    boolean isDebugMode();

    /**
     * @return 获取打包渠道
     */
    String getChannel();

    /**
     * @return 是否已登录
     */
    boolean isLoggedIn();
}
