/*
 * Adapts an okhttp Callback to NetRequestCallback. onResponse reads the body, then either parses
 * it with Gson into the callback's declared type or turns the failure into a BaseNetResponse
 * error. Every outcome goes through deliver, which runs on the main thread for ThreadType.MAIN and
 * on the calling okhttp thread otherwise. An optional NetRequestObserver suppresses delivery once
 * its page is destroyed, checked at the moment the delivery runs.
 */
package com.didi.sdk.foundation.net.biz;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.Schedulers;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把 okhttp 的应答用 gson 解析成回调声明的类型，在指定线程交给 NetRequestCallback。
 * 网络错误、HTTP 错误与无法解析的应答走 onReceiveError；页面销毁后不再回调。
 */
public final class CommonRequestCallback<T> implements Callback {

    /**
     * 网络错误或应答无法解析时的 errno
     */
    public static final int ERRNO_NET_FAILED = -1;

    private static final Gson GSON = new Gson();

    private final NetRequestCallback<T> callback;
    private final ThreadType threadType;
    @Nullable
    private final String tag;
    @Nullable
    private final NetRequestObserver observer;

    private CommonRequestCallback(NetRequestCallback<T> callback, ThreadType threadType,
                                  @Nullable String tag, @Nullable NetRequestObserver observer) {
        this.callback = callback;
        this.threadType = threadType;
        this.tag = tag;
        this.observer = observer;
    }

    public static <T> Callback wrap(NetRequestCallback<T> callback, ThreadType threadType,
                                    @Nullable String tag, @Nullable NetRequestObserver observer) {
        return new CommonRequestCallback<>(callback, threadType, tag, observer);
    }

    /**
     * No tag and no observer, so results are never suppressed by a page lifecycle.
     */
    public static <T> Callback wrapForNewClient(NetRequestCallback<T> callback, ThreadType threadType) {
        return new CommonRequestCallback<>(callback, threadType, null, null);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(ERRNO_NET_FAILED, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        final String text;
        try {
            // The body is read in full before the response is closed in finally, which runs on
            // both paths.
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            // A read failure is reported like a network failure, with errno -1.
            onFailure(call, e);
            return;
        } finally {
            response.close();
        }
        // A null callback gets nothing, but the response has already been closed.
        if (callback == null) {
            return;
        }
        if (!response.isSuccessful()) {
            // Non-2xx responses report the HTTP status as errno, e.g. 404 with its reason phrase.
            deliverError(response.code(), response.message());
            return;
        }
        final T result;
        try {
            // An empty body parses to null with Gson and ends up as the empty response error
            // below.
            result = GSON.fromJson(text, responseType());
        } catch (JsonParseException e) {
            deliverError(ERRNO_NET_FAILED, e.getMessage());
            return;
        }
        if (result == null) {
            deliverError(ERRNO_NET_FAILED, "empty response");
            return;
        }
        deliver(() -> callback.onReceiveResponse(tag, result));
    }

    private void deliverError(int errno, String errmsg) {
        BaseNetResponse error = new BaseNetResponse();
        error.errno = errno;
        error.errmsg = errmsg;
        deliver(() -> callback.onReceiveError(tag, error));
    }

    private void deliver(Runnable runnable) {
        if (callback == null) {
            return;
        }
        if (threadType == ThreadType.MAIN) {
            // The destroyed check is made inside the posted task, so a page destroyed after
            // posting still drops the result.
            Schedulers.getMain().post(() -> {
                if (observer == null || !observer.isDestroyed()) {
                    runnable.run();
                }
            });
        } else if (observer == null || !observer.isDestroyed()) {
            runnable.run();
        }
    }

    /**
     * The T of the callback's class as it implements NetRequestCallback&lt;T&gt;; BaseNetResponse
     * when the class does not name it.
     */
    private Type responseType() {
        // Walks the callback class and its superclasses, checking only the interfaces each one
        // declares directly; e.g. class A implements NetRequestCallback<User> yields User.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // A type variable or wildcard cannot be parsed into, so both fall back to
                    // BaseNetResponse.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : BaseNetResponse.class;
                }
            }
        }
        return BaseNetResponse.class;
    }
}
