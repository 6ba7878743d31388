/*
 * Adapts an RPC response into the typed PayServiceCallback. A zero errno means success, and the
 * data JSON is parsed into dataClass. A server error, a parse that yields null, a thrown exception
 * or an IOException each reach onFail when a callback is set. requestTag only labels the log
 * lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    public static final String TAG = "HttpCallback";
    public final Context context;
    public final PayServiceCallback<T> callback;
    public final Class<T> dataClass;
    public String requestTag = "";

    public HttpCallback(Context context, Class<T> dataClass, PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onSuccess(BaseResponse baseResponse) {
        try {
            // Only errno 0 counts as success, and any other value is passed to onFail with the
            // server's errno and errmsg.
            if (baseResponse.errno == 0) {
                JsonElement responseData = baseResponse.data;
                // Missing data is parsed as "{}" rather than skipped.
                String data = responseData != null ? responseData.toString() : "{}";
                LogUtil.d(TAG, "success [" + requestTag + "] : " + data);
                if (callback != null) {
                    T result = (T) JsonUtil.objectFromJson(data, dataClass);
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        // A null parse result becomes error -1 with the generic network-failure
                        // text.
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }

                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }

    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
