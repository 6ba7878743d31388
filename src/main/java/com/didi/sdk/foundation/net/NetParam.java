/*
 * Describes one network request as an immutable value made through a Builder. The Builder starts
 * from defaults and collects settings and parameters, and build() copies them into a NetParam with
 * a read-only parameter map. newBuilder() and clone() seed a Builder from an existing instance, so
 * a variant can be made without altering the original. The only mutable state is the public
 * requestHandle, which NetRequestManager.doRequest sets after sending and getRequestHandle
 * exposes.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {

    private final NetRequestType requestType;
    private final String url;
    private final String urlSuffix;
    private final Map<String, Object> params;
    private final boolean retryEnabled; // 重试
    private final boolean cacheEnabled; // 缓存
    private final ThreadType threadType;
    @Nullable
    private final String tag;
    private final boolean encrypted;
    /**
     * Not part of the Builder, so copies made by clone() or newBuilder() start with it null.
     */
    public Object requestHandle;


    private NetParam(Builder builder) {
        this.requestType = builder.requestType;
        this.url = builder.url;
        this.urlSuffix = builder.urlSuffix;
        // Copying into a new HashMap keeps later Builder changes from reaching this instance, and
        // the unmodifiable wrapper makes getParams callers get UnsupportedOperationException on
        // modification.
        this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
        this.retryEnabled = builder.retryEnabled;
        this.cacheEnabled = builder.cacheEnabled;
        this.encrypted = builder.encrypted;
        this.threadType = builder.threadType;
        this.tag = builder.tag;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    @Override
    public Object getRequestHandle() {
        return requestHandle;
    }

    /**
     * True for a null or zero-length url; NetRequestManager rejects such params before sending.
     */
    public boolean isUrlEmpty() {
        return TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public NetParam clone() {
        // Rebuilding through a Builder copies every field except requestHandle and gives the copy
        // its own parameter map.
        return newBuilder().build();
    }

    public static class Builder {

        private String url;
        private String urlSuffix;
        private boolean encrypted;
        private NetRequestType requestType;
        private final Map<String, Object> params;
        private boolean retryEnabled;
        private boolean cacheEnabled;
        private ThreadType threadType;
        public String tag;

        {
            // The instance initializer runs before both constructors, so the copy constructor also
            // starts from these defaults before overwriting them: url from
            // NetSpiDepsApi.getDefaultUrl(), retry and cache on, encryption off and callbacks on
            // the main thread.
            params = new HashMap<>();
            requestType = NetRequestType.getDefault();
            url = NetSpiDepsApi.getDefaultUrl();
            retryEnabled = true;
            cacheEnabled = true;
            encrypted = false;
            threadType = ThreadType.MAIN;
        }

        public Builder() {
        }

        private Builder(NetParam param) {
            this.requestType = param.requestType;
            this.url = param.url;
            this.urlSuffix = param.urlSuffix;
            this.retryEnabled = param.retryEnabled;
            this.cacheEnabled = param.cacheEnabled;
            this.encrypted = param.encrypted;
            // The initializer already created params empty, so putAll fills it with a separate
            // copy of the source entries.
            params.putAll(param.params);
            this.threadType = param.threadType;
            this.tag = param.tag;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setUrlSuffix(String urlSuffix) {
            this.urlSuffix = urlSuffix;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /**
         * Silently skips a null key or one that is empty after trim, a null value, and a value
         * equal to the string "" or "null"; addParam("lat", "null") leaves the map unchanged,
         * while addParam("lat", 0) is stored because only a String can equal those strings.
         */
        public Builder addParam(String key, Object value) {
            if (key == null || key.trim().length() <= 0
                    || value == null || "".equals(value) || "null".equals(value)) {
                // skip blank keys and empty or null values
                return this;
            }
            this.params.put(key, value);
            return this;
        }

        /**
         * Unlike addParam, this copies entries without checking keys or values, and an existing
         * key is overwritten; a null or empty map is ignored.
         */
        public Builder addParams(Map<String, Object> params) {
            if (params != null && !params.isEmpty()) {
                this.params.putAll(params);
            }
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }
    }
}
