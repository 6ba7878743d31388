// Stand-in for the map SDK's HTTP helper (the map SDK is not served by any registry): plain GET/POST over HttpURLConnection.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    public static class NetResponse {
        public int statusCode;
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return request(url, null);
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        return request(url, data == null ? new byte[0] : data);
    }

    private static NetResponse request(String url, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            NetResponse response = new NetResponse();
            response.statusCode = conn.getResponseCode();
            if (response.statusCode >= 400) {
                throw new IOException("HTTP " + response.statusCode + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            response.bytResponse = bytes.toByteArray();
            return response;
        } finally {
            conn.disconnect();
        }
    }
}
