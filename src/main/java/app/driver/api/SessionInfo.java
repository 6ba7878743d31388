/*
 * Declares session accessors for the token and the user, order, city and device ids, plus logout
 * and token refresh. The int biz and app types have no value ranges defined here.
 */
package app.driver.api;

@annotations.ApiSurface
public interface SessionInfo {

    /**
     * 获取用户token
     */
    String getToken();

    /**
     * 执行登出操作
     */
    void logout();

    /**
     * 获取订单id
     */
    String getOrderId();

    /**
     * 获取用户id
     */
    String getUserId();

    /**
     * 获取城市id
     */
    String getCityId();

    /**
     * 获取设备id
     */
    String getDeviceId();

    /**
     * 刷新token
     */
    void refreshToken();

    int getBizType();

    int getAppType();

    String getSessionKey();
}
