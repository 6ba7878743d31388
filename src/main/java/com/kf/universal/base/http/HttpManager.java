/*
 * Builds the parameter maps for the payment network calls and creates service objects through
 * RpcServiceFactory with the host key given at construction. buildBaseParams gathers app, device
 * and order fields into one map. requestWithParams layers caller parameters on top of that map.
 * Both request methods hand the resulting map, together with the caller's stub, to
 * HttpHelper.buildRequestParams.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import device.DeviceIdUtil;

import java.util.HashMap;
import java.util.Map;

import util.ListUtils;

import config.ConfigUtils;

public class HttpManager {
    public static final String TAG = "HttpManager";

    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams payParams;
    public String serviceKey;

    public HttpManager(Context context, UniversalPayParams payParams, String serviceHost) {
        // SystemUtil is initialised here, before any base parameters are built from it.
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.payParams = payParams;
        this.serviceKey = serviceHost;
    }

    public <T extends RpcService> T createService(Class<T> serviceClass) {
        return new RpcServiceFactory(context).fiftyfiveorsomya(serviceClass, serviceKey);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());
        // Order fields are added only when payParams is set, and bid and accessKeyId become
        // strings by concatenation with an empty string.
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", payParams.bid + "");
            params.put("access_key_id", payParams.accessKeyId + "");
            params.put("token", payParams.outToken);
        }
        // A failure in any call below is printed and swallowed: keys put before it stay, the rest
        // are missing, and the map is still returned.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", DeviceIdUtil.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            params.put("token", PayBaseParamUtil.getParam(context, "token"));
            params.put("app_uni_id", ConfigUtils.getAppUniId(context));

            // Extra entries with a null key or value are skipped, and the others are stored via
            // toString and may replace any key set above.
            for (Map.Entry<String, Object> entry : PayBaseParamUtil.getExtraParams(context).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the keys are logged; values include tokens and device ids
        LogUtil.fi(TAG, "buildBaseParams-> " + params.keySet().toString());
        return params;
    }

    /**
     * Caller parameters are merged after the base ones, so a caller key such as oid replaces the
     * base value.
     */
    public Map<String, Object> requestWithParams(@Nullable Map<String, String> params, Object stub) {
        Map<String, String> baseParams = buildBaseParams();
        if (!ListUtils.isEmpty(params)) {
            baseParams.putAll(params);
        }

        return httpHelper.buildRequestParams(baseParams, stub);
    }

    public Map<String, Object> requestWithBaseParams(Object stub) {
        return httpHelper.buildRequestParams(buildBaseParams(), stub);
    }


}
