/*
 * Sets up an okhttp3 Dns that resolves hosts through the HttpDns library and falls back to the
 * system resolver, with all state held in static fields. A caller passes a DnsInput to init once.
 * init checks the input, builds a DnsParam from the input plus remote toggles, gives the library a
 * batch query API and a trace API, and stores the resulting Dns. start then launches the manager.
 * When the library asks for hosts, batchQuery posts them to the input's url and passes the body
 * text to the library's callback, or an empty string on any failure, and failures are reported as
 * tracked events.
 */
package dns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.lolly.HttpDns;
import com.didiglobal.lolly.HttpDnsManager;
import com.didiglobal.lolly.config.DnsParam;
import com.didiglobal.lolly.config.Http;
import com.didiglobal.lolly.config.LollyConfig;
import com.didiglobal.lolly.config.Trace;
import com.didiglobal.lolly.db.DBCacheType;

import dnsutil.DnsLog;

import httpclient.HttpClientHolder;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import util.Preconditions;

/**
 * 外部接入配置
 */
public class HttpDnsConfig {
    public static final String TAG = "DnsConfig";

    /**
     * Set once by init: to Dns.SYSTEM when the feature is off, or to the lookupHost wrapper when
     * it is on. A non-null value makes any later init throw.
     */
    public static Dns dns = null;
    /**
     * Stays null if init took the disabled path, because buildDnsParam is then never called.
     */
    public static DnsParam dnsParam = null;
    /**
     * Starts true and only init sets it false, when the input disallows the feature, so before
     * init it reads as enabled.
     */
    public static boolean httpDnsEnabled = true;

    /**
     * 检查参数合法性
     */
    public static void checkInput(final DnsInput input) {
        // A disallowed input is not checked at all, because init then uses the system resolver and
        // never reads url or uid.
        if (!input.isAllowed()) {
            return;
        }
        if (TextUtils.isEmpty(input.getUrl()) ||
                TextUtils.isEmpty(input.getUid())) {
            throw new IllegalArgumentException("'url' or 'uid' or 'apolloName'，isEmpty");
        }
    }

    public static boolean isHttpDnsEnabled() {
        return httpDnsEnabled;
    }

    /**
     * 检查功能是否开启，并初始化
     */
    public static synchronized Dns init(Context context, final DnsInput input) {
        // This check runs before the null checks, and dns is set on both the enabled and the
        // disabled path, so any second call fails.
        if (dns != null) {
            throw new RuntimeException("Dns 不能重复初始化！");
        }
        Preconditions.checkNotNull(context, "context 不能为空！");
        Preconditions.checkNotNull(input, "dnsInput 不能为空！");

        // 校验参数合法性
        checkInput(input);

        // 校验 dns 功能是否开启
        if (!input.isAllowed()) {
            // Disabled path: the library is never initialized, and start does nothing because it
            // reads this flag.
            httpDnsEnabled = false;
            dns = Dns.SYSTEM;
            return dns;
        }

        // 赋值参数
        dnsParam = buildDnsParam(input, "carrot_ipv6", "carrot_httpdns");

        // 创建 lolly config
        final LollyConfig config = new LollyConfig.Builder()
                .dnsParam(dnsParam)
                .httpApi(createHttpApi(input))
                .traceApi(createTraceApi())
                .build();
        // 初始化 lolly dns
        HttpDnsManager.getInstance().init(context, config);

        // Each lookup goes through lookupHost, so library errors fall back to the system resolver
        // instead of reaching OkHttp.
        Dns dnsApi = new Dns() {
            @Override
            public List lookup(final String hostname)
                    throws UnknownHostException {
                return lookupHost(hostname);
            }
        };
        dns = dnsApi;
        return dnsApi;
    }

    /**
     * When the feature is enabled this must follow init, since it checks that dns has been set
     * before starting the manager. When init disabled the feature it returns without touching the
     * manager.
     */
    public static void start() {
        if (!isHttpDnsEnabled()) {
            return;
        }
        Preconditions.checkNotNull(dns, "dns 还未初始化！");
        HttpDnsManager.getInstance().start();
    }

    @Nullable
    public static DnsParam getDnsParam() {
        return dnsParam;
    }

    @Nullable
    public static Dns getDns() {
        return dns;
    }

    /**
     * Returns a fresh wrapper on each call. Every wrapper forwards to trackEvent2, so they share
     * no state.
     */
    public static Trace.TraceApi getTraceApi() {
        return createTraceApi();
    }

    /**
     * 根据 input 和 apollo 开关构建 lolly 的 DnsParam
     */
    public static DnsParam buildDnsParam(final DnsInput input, final String ipv6Apollo, final String httpDnsApollo) {
        // Input fields are copied first. Each of the two toggle sections adds settings only when
        // its name is non-empty and the toggle's fiftyfivekczgsbg call returns true; otherwise the
        // builder keeps its own defaults.
        final DnsParam.Builder builder = new DnsParam.Builder();

        // 获取 input 中 allow 开关
        builder.allow(input.isAllowed());

        // 获取 input 中的黑名单
        builder.blackHosts(input.getBlackHosts());

        // 获取 input 中的预解析列表
        builder.preHosts(input.getPreHosts());

        // 解析 ipv6 映射 apollo 开关的时候
        DnsLog.debug(TAG, String.format("HttpDns ipv6Apollo name is [%s]", ipv6Apollo));
        if (!TextUtils.isEmpty(ipv6Apollo)) {
            final IToggle ipv6Toggle = Apollo.fiftyfivewxrzhq(ipv6Apollo);
            // 判断开关
            if (ipv6Toggle.fiftyfivekczgsbg()) {

                final IExperiment experiment = ipv6Toggle.fiftyfivenfrzxqect();
                // The ipv6 parameter is read as a JSON array of strings of the form url or
                // url,weight. An empty value leaves the map empty, but the empty map is still set
                // on the builder.
                final String ipv6= experiment.fiftyfiveoxgnb("ipv6", "");
                // ipv6解析
                DnsLog.debug("push-debug", "ipv6: " + ipv6);
                Map<String, Float> ipv6UrlMap = new HashMap<>();
                List<String> ipv6UrlHostList = new ArrayList<>();
                if (!TextUtils.isEmpty(ipv6)) {
                    try {
                        JSONArray hostArray = new JSONArray(ipv6);
                        for (int i = 0; i < hostArray.length(); i++) {
                            String value = hostArray.optString(i, "");
                            String[] valueArray = value.split(",");
                            // Example: ["a.com/x,0.5","b.com","","c.com"] puts a.com/x→0.5 and
                            // b.com→1.0 into the map, then stops at the empty entry, so c.com is
                            // never read.
                            if (valueArray.length >= 1 && !TextUtils.isEmpty(valueArray[0])) {
                                // 设置权重
                                if (valueArray.length == 1) {
                                    ipv6UrlMap.put(valueArray[0], 1F);
                                } else {
                                    float weight = 1F;
                                    try {
                                        // A weight that does not parse, such as "a.com,abc",
                                        // quietly keeps the default of 1. Parts after the second
                                        // comma are ignored.
                                        weight = Float.parseFloat(valueArray[1]);
                                    } catch (Exception e) {
                                    }
                                    ipv6UrlMap.put(valueArray[0], weight);
                                }

                                // url
                                ipv6UrlHostList.add(extractHost(valueArray[0]));
                            } else {
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged. Entries parsed before the error stay in
                        // the map.
                        DnsLog.debug(TAG, "parseConfig: " + Log.getStackTraceString(e));
                    }
                }

                DnsLog.debug("push-debug", "ipv6UrlMap: " + ipv6UrlMap.toString());
                DnsLog.debug("push-debug", "ipv6Hosts: " + ipv6UrlHostList.toString());

                // 设置 ipv6 白名单
                builder.ipv6UrlMap(ipv6UrlMap);
            }
        }

        // 解析 Httpdns 动态配置 apollo 开关的时候
        DnsLog.debug(TAG, String.format("HttpDns dnsApollo name is [%s]", httpDnsApollo));
        if (!TextUtils.isEmpty(httpDnsApollo)) {
            final IToggle httpDnsToggle = Apollo.fiftyfivewxrzhq(httpDnsApollo);
            // 判断开关
            if (httpDnsToggle.fiftyfivekczgsbg()) {
                // 解析开关的参数
                final IExperiment experiment = httpDnsToggle.fiftyfivenfrzxqect();
                // Each experiment value has a default that is used when its key is absent: min_ttl
                // is 86400, and buffer_time and buffer_count are 0.
                final int minTTL = experiment.fiftyfivepzyxrc("min_ttl", 86400);

                // use_cache defaults to the NO_CACHE value. The number is turned into a
                // DBCacheType by DBCacheType.valueOf below.
                int useCache = experiment.fiftyfivepzyxrc("use_cache", DBCacheType.NO_CACHE.getValue());
                if (useCache == 0) {
                    DnsLog.debug(TAG, "use_cache not allow");
                } else {
                    DnsLog.debug(TAG, "use_cache type = " + useCache);
                }
                final DBCacheType dbCacheType = DBCacheType.valueOf(useCache);
                // extend_ttl and downgrade are integer flags, and only the value 1 turns them on,
                // so 2 or -1 count as off.
                boolean extendTTL = experiment.fiftyfivepzyxrc("extend_ttl", 0) == 1;
                DnsLog.debug(TAG, String.format("extend ttl => [%s]", extendTTL));

                int bufferTime = experiment.fiftyfivepzyxrc("buffer_time", 0);
               int bufferCount = experiment.fiftyfivepzyxrc("buffer_count", 0);

                boolean downgrade = experiment.fiftyfivepzyxrc("downgrade", 0) == 1;
                DnsLog.debug(TAG, String.format("downgrade => [%s]", downgrade));

                builder.minTTL(minTTL)
                        .dbCacheType(dbCacheType)
                        .extendTTL(extendTTL)
                        .downgrade(downgrade)
                        .bufferTime(bufferTime)
                        .bufferCount(bufferCount);
            }
        }

        return builder.build();
    }

    /**
     * Keeps everything before the first slash. "a.com/x/y" gives "a.com", "a.com" is returned
     * unchanged, and null or empty input gives an empty string.
     */
    public static String extractHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            int end = url.indexOf('/');
            return end >= 0 ? url.substring(0, end) : url;
        } else {
            return "";
        }
    }

    /**
     * 基于 input 的 hosts 批量查询接口
     */
    public static Http.HttpApi createHttpApi(final DnsInput input) {
        // The input captured here supplies url and uid for every batch query the library makes.
        return new Http.HttpApi() {
            @Override
            public void batchQuery(final List list, HttpDnsManager.HttpDnsCallback callback) {
                HttpDnsConfig.batchQuery(input, list, callback);
            }
        };
    }

    /**
     * LollyTrace 和接入上层 Omega 监控体系的对接
     */
    public static Trace.TraceApi createTraceApi() {
        return new Trace.TraceApi() {
            @Override
            public void trackEvent(String eventId, String label, Map map) {
                trackEvent2(eventId, label, map);
            }
        };
    }

    /**
     * Any exception from tracking is swallowed, so reporting never interrupts the DNS callbacks
     * that call it.
     */
    public static void trackEvent2(String eventId, String label, Map map) {
        try {
            Omega.trackEvent(eventId, label, map);
        } catch (Exception e) {
            //no-op
        }
    }

    /**
     * Both Errors and Exceptions from the library are caught, and the host is retried with the
     * system resolver. Only that fallback can throw UnknownHostException to the caller.
     */
    public static List lookupHost(String host) throws UnknownHostException {
        List result = null;
        try {
            result = HttpDns.getInstance().lookup(host);
        } catch (Error | Exception error) {
            error.printStackTrace();
            DnsLog.error(TAG, "dns error " + error.getMessage(), new Exception("httpDns error|exception ", error));
            result = Dns.SYSTEM.lookup(host);
        }
        return result;
    }

    public static boolean isIpv6Supported() {
        return dnsutil.OrderSelectorBusinessService.isIpv6Enabled();
    }

    public static void batchQuery(final DnsInput input, final List list, final HttpDnsManager.HttpDnsCallback callback) {
        // A null or empty host list answers the callback at once with an empty string and sends no
        // request.
        if (list == null || list.size() == 0) {
            callback.onResponse("");
            return;
        }
        String url = input.getUrl();
        String uid = input.getUid();
        StringBuilder sb = new StringBuilder();
        // v=1.0.0 is appended straight after the url with no separator, so the configured url must
        // already end in ? or &. For example, "x/d?" with uid 7 gives "x/d?v=1.0.0&uid=7", plus
        // "&ipv6=1" when IPv6 is enabled.
        sb.append(url);
        sb.append("v=1.0.0");
        if (!TextUtils.isEmpty(uid)) {
            sb.append("&uid=");
            sb.append(uid);
        }
        if (isIpv6Supported()) {
            sb.append("&ipv6=1");
        }

        DnsLog.debug(TAG, "[batchQueryHosts]  supportIpv6:" + isIpv6Supported());

        StringBuilder sbHosts = new StringBuilder();
        int size = list.size();
        // Hosts are joined by single spaces into one form field, so [a.com, b.com] becomes "a.com
        // b.com". Each element is cast to String, so any other element type throws
        // ClassCastException.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                sbHosts.append((String) list.get(i));
            } else {
                sbHosts.append(" ");
                sbHosts.append((String) list.get(i));
            }
        }
        FormBody requestBody = new FormBody.Builder()
                .add("hosts", sbHosts.toString())
                .build();

        // FORCE_NETWORK stops an HTTP cache from answering, so each batch reflects the server's
        // current records.
        Request request = new Request.Builder()
                .url(sb.toString())
                .post(requestBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        // The call is asynchronous. The library's callback runs later on OkHttp's callback thread,
        // once per request, from either onFailure or onResponse.
        final Call call = HttpClientHolder.INSTANCE.getClient().newCall(request);
        DnsLog.debug(TAG, "dns request start:::");

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DnsLog.error(TAG, "dns onFailure error:::", e);
                // The library gets its empty result before the failure is traced, so tracking does
                // not delay it.
                callback.onResponse("");

                Map eventMap = new HashMap();
                eventMap.put("attr_http_dns_resp_exception_detail", e.getClass().getSimpleName() + " " + e.getMessage());
                HttpDnsConfig.getTraceApi().trackEvent(
                        "id_http_dns_resp_exception",
                        "label_http_dns_resp_failure",
                        eventMap);

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String result = "";
                // Only status 200 yields body text. Any other code, or a failure reading the body,
                // passes an empty string, and only non-200 codes are traced.
                if (response.code() == 200) {
                    try {
                        result = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        DnsLog.error(TAG, "dns onResponse error:::", e);
                    }
                } else {
                    // 上报异常code信息

                    Map eventMap = new HashMap();
                    eventMap.put("attr_http_dns_resp_exception_detail", response.toString());
                    HttpDnsConfig.getTraceApi().trackEvent(
                            "id_http_dns_resp_exception",
                            "label_http_dns_resp_code_abnormal",
                            eventMap);
                    // The non-200 response is closed here because its body is never read. On the
                    // 200 path the body is consumed by string().
                    response.close();
                }
                DnsLog.debug(TAG, "dns response:::" + result);
                callback.onResponse(result);
            }
        });
    }
}
