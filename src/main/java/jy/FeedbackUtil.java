/*
 * Small helpers for the feedback screens: a toast shown through the application from SwarmUtil,
 * readable byte sizes, the SDK level, and a check that a WebView page belongs to a fixed set of
 * domains. validateWebView reads the page URL and hands it to isDomainAllowed. That method
 * rebuilds the domain list through getDomains on every call and compares the URL's host with each
 * entry.
 */
package jy;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtil {

    public static void showToast(String text) {
        Toast.makeText(SwarmUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set by getDomains on each call; it stays null until getDomains has run once.
     */
    public static List<String> domains;
    public static boolean isDomainAllowed(String url) {
        List<String> domainList = FeedbackUtil.getDomains();
        for (String domain : domainList) {
            try {
                // The URL is parsed inside the loop. A URL that fails to parse, including null
                // (the URI constructor throws on null), goes to the catch and then the break on
                // the first entry, so the result is false.
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    uri = new URI("http://" + url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // Accepts the domain itself or any subdomain of it. For example,
                // "m.ridecompany.example" passes for "ridecompany.example", but
                // "xridecompany.example" does not, because of the leading dot.
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
                continue;
            } catch (Exception ex) {
                // an unparsable url ends the check
            }
            // Reached only after an exception, since every other path in the loop body returns or
            // continues.
            break;
        }
        return false;
    }

    public static String formatSize(long size) {
        // Uses the largest unit that gives a value of at least 1. For example, 500 gives "500B",
        // 1536 is 1.5 KB and gives "1.50KB", and 1048576 gives "1.00MB".
        double kiloByte = size * 1.0 / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = size * 1.0 / (1024 * 1024);
        if (megaByte < 1) {
            return formatDecimal(kiloByte) + "KB";
        }

        double gigaByte = size * 1.0 / (1024 * 1024 * 1024);
        if (gigaByte < 1) {
            return formatDecimal(megaByte) + "MB";
        }
        return formatDecimal(gigaByte) + "GB";
    }

    /**
     * BigDecimal保留两位小数
     */
    public static String formatDecimal(double value) {
        // Building the BigDecimal from the string form keeps the printed digits, so 1.005 rounds
        // half-up to "1.01".
        return new BigDecimal("" + value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static List<String> getDomains() {
        // A new list is built on every call, so changes made to the returned list or to the field
        // last only until the next call.
        domains = new ArrayList<>();
        domains.add("wheelapp.example");
        domains.add("partnerbank.example");
        domains.add("common.bikeshare.example");
        domains.add("carpool-partner.example");
        domains.add("ride-food.example");
        domains.add("ridecompany-cn.example");
        domains.add("ridecompany-lift.example");
        domains.add("ridecompany.example");
        domains.add("ridecompany-mobility.example");
        domains.add("ridecompany-openapi.example");
        domains.add("ridecompany-pay.example");
        domains.add("ridecompany-auto.example");
        domains.add("ridecompany-business.example");
        domains.add("ridecompany-static.example");
        domains.add("ridecompany-taxi.example");
        domains.add("dpubstatic.cabservice.example");
        domains.add("hailplatform.example");
        domains.add("graph.qq.com");
        domains.add("ihap-sc.techco.example");
        domains.add("quickcab.example");
        domains.add("partner.bikeshare.example");
        domains.add("partner.bikeshare.example");
        domains.add("qa-common.bikeshare.example");
        domains.add("render-pre.alipay.com");
        domains.add("render.alipay.com");
        domains.add("h5partner.example");
        domains.add("s.ridecompany-cn.example");
        domains.add("trial.techco.example");
        domains.add("cabservice.example");
        domains.add("phonepartner.example");
        domains.add("carservice.example");
        domains.add("techco.example");
        domains.add("mapdata.example");
        domains.add("shuttlebus.example");
        domains.add("insurer.example");
        domains.add("zmxy.com.cn");
        return domains;
    }

    public static boolean validateWebView(WebView v) {
        if (v != null) {
            // getOriginalUrl gives the URL first requested for the current page, before any
            // redirects, so that URL is the one checked. A null WebView skips the check and yields
            // false.
            String url = v.getOriginalUrl();
            FeedbackLog.logDebug("validateUrl:" + url);
            if (FeedbackUtil.isDomainAllowed(url)) {
                FeedbackLog.logDebug("validateUrl:" + "true");
                return true;
            }
        }
        FeedbackLog.logDebug("validateUrl:" + "false");
        return false;
    }

}
