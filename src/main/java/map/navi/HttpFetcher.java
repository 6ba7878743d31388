/*
 * Static helpers that send a GET or POST request through NetUtil and return only the raw response
 * body.
 */
package map.navi;

import com.didi.hawaii.net.NetUtil;

public class HttpFetcher {
    public static byte[] httpGet(String url) throws Exception{
        NetUtil.NetResponse netResponse = NetUtil.doGet(url);
        // A missing response gives a null return instead of an exception, so callers must
        // null-check.
        if (netResponse == null) {
            return null;
        }
        return netResponse.bytResponse;
    }

    public static byte[] httpPost(String url, byte[] data) throws Exception {
        NetUtil.NetResponse netResponse = NetUtil.doPost(url,data);
        if (netResponse == null) {
            return null;
        }
        return netResponse.bytResponse;
    }


}
