/*
 * Takes the host from a URL and asks one DNS server for its CNAME, returning an empty string on
 * empty input, an unparsable URL or no usable answer.
 */
package j00;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * CNAME 解析类
 */
public class DnsLookup {

    public static String resolve(String url, String dns) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(dns)) {
            dns = "114.114.114.114";
        }

        // Only the first entry of a comma-separated server list is used.
        if (dns.contains(",")) {
            dns = dns.split(",")[0];
        }

        String host = "";
        try {
            URL u = new URL(url);
            host = u.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(host)) {
            return "";
        }

        DnsQuery dnsQuery = new DnsQuery(host, dns);
        dnsQuery.query();
        return dnsQuery.getResult();
    }

}
