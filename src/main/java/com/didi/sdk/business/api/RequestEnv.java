/*
 * Each getter reads its system property on every call, so changing a property takes effect at the
 * next request. The two base URLs are built from getHost, so setting request.host alone moves them
 * too: host "h" gives "h/driver/api/" and "h/invite/api/". The mas and omega hosts ignore
 * request.host.
 */
package com.didi.sdk.business.api;

/**
 * 请求环境：各域名与接口基础地址。系统属性 request.host（及 request.base_url、request.invite_base_url、
 * request.mas_host、request.omega_host）可覆盖默认值，以指向本机
 */
public class RequestEnv {

    private static final RequestEnv INSTANCE = new RequestEnv();

    private static final String DEFAULT_HOST = "https://api.service.example";

    public static RequestEnv getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return System.getProperty("request.host", DEFAULT_HOST);
    }

    /** Request paths are appended to it, so it ends with '/'. */
    public String getBaseUrl() {
        // A set request.base_url is used exactly as given, with no slash added.
        return System.getProperty("request.base_url", getHost() + "/driver/api/");
    }

    public String getInviteBaseUrl() {
        return System.getProperty("request.invite_base_url", getHost() + "/invite/api/");
    }

    public String getMasHost() {
        return System.getProperty("request.mas_host", "https://mas.service.example");
    }

    public String getOmegaHost() {
        return System.getProperty("request.omega_host", "https://omega.service.example");
    }
}
