/*
 * Holds fixed service hosts and URL path prefixes as public string constants; no code here joins a
 * host to a path.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {

    public static final String payHost = "https://pay.service.example";

    public static final String commonHost = "https://common.service.example";

    public static final String clientPath = "/gulfstream/pay/v1/client/";

    public static final String didipayPath = "/gulfstream/pay/v1/didipay/";

    public static final String passengerPayPath = "/web_wallet/passenger/pay";

}
