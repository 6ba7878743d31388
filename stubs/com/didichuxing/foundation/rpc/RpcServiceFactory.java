// Stand-in for the maker's RPC SDK service factory (com.didichuxing.foundation.rpc.RpcServiceFactory), not served by any registry.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds a service whose every method posts its Map arguments as a form to {@code <host>/<method name>}
 * and hands the JSON answer, parsed into the Callback's type, to the Callback argument on the main thread.
 */
public class RpcServiceFactory {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public RpcServiceFactory(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T fiftyfiveorsomya(Class<T> serviceClass, String host) {
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call(host + "/" + method.getName(), method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(String url, Method method, Object[] args) {
        FormBody.Builder form = new FormBody.Builder();
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                    form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            } else if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
        }
        final RpcService.Callback cb = callback;
        final Type type = resultType;
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cb != null) {
                    MAIN.post(() -> cb.onFailure(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (cb == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    MAIN.post(() -> cb.onFailure(new IOException("HTTP " + response.code())));
                    return;
                }
                try {
                    Object value = type == String.class ? body : new Gson().fromJson(body, type);
                    MAIN.post(() -> cb.onSuccess(value));
                } catch (JsonParseException e) {
                    MAIN.post(() -> cb.onFailure(new IOException(e)));
                }
            }
        });
    }
}
