/*
 * Holds the SDK's startup settings: the Application, source type, scene, debug flag, key and a
 * ConfigCallback. Values are gathered on a Builder, and build copies them into final fields.
 * ConfigCallback and its nested CityUpdateProvider are abstract classes whose methods all have
 * defaults, so a subclass overrides only what it needs. By default the callback reports offline
 * and not ready and gives no city provider.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * 业务 SDK 配置：应用、来源、场景与各项回调（如城市更新）
 */
public class BusinessSdk {

    public final Application context;
    public final SourceType sourceType;
    public final String scene;
    public final boolean debug;
    public final String key;
    public final ConfigCallback callback;

    /**
     * Copies each builder field once, so later changes to the builder don't reach this object.
     */
    private BusinessSdk(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        scene = builder.scene;
        debug = builder.debug;
        key = builder.key;
        callback = builder.callback;
    }

    public abstract static class ConfigCallback {

        /**
         * Null by default; a subclass returns a provider to supply city-update settings.
         */
        public CityUpdateProvider getCityUpdateProvider() {
            return null;
        }

        public boolean isOnline() {
            return false;
        }

        public boolean isServingReady() {
            return false;
        }

        /**
         * 按位置查询所在城市：间隔 getTimeInterval 毫秒，失败最多重试 getRetryCount 次
         */
        public abstract static class CityUpdateProvider {

            /**
             * The defaults together describe a disabled provider: zero retries, a zero interval
             * and an empty url and path.
             */
            public int getRetryCount() {
                return 0;
            }

            public boolean isEnabled() {
                return false;
            }

            public long getTimeInterval() {
                return 0;
            }

            public String getBaseUrl() {
                return "";
            }

            public String getPath() {
                return "";
            }
        }
    }

    public static class Builder {
        private Application context;
        private SourceType sourceType;
        private String scene;
        private boolean debug;
        private String key;
        private ConfigCallback callback;

        public Builder context(Application context) {
            this.context = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder scene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder callback(ConfigCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values; fields never set stay
         * null or false.
         */
        public BusinessSdk build() {
            return new BusinessSdk(this);
        }
    }
}
