/*
 * Carries the application, two host strings and an InfoProvider as final fields, filled only
 * through Builder. Each builder setter returns the builder so calls chain, and build copies the
 * values into a new immutable object. Tracker reads infoProvider from it when adding app and
 * company ids to events.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 埋点上报的网络配置：上报域名与应用信息
 */
public class NetworkConfig {

    public final Application application;
    public final String masHost;
    public final String omegaHost;
    public final InfoProvider infoProvider;

    /**
     * Copies the builder's fields, so changing the builder after build leaves this object as it
     * was.
     */
    private NetworkConfig(Builder builder) {
        application = builder.application;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        infoProvider = builder.infoProvider;
    }

    public interface InfoProvider {
        String getAccessKey();

        String getAppId();

        String getCompanyId();

        String getPackageName();
    }

    public static class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private InfoProvider infoProvider;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder masHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder omegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder infoProvider(InfoProvider infoProvider) {
            this.infoProvider = infoProvider;
            return this;
        }

        /**
         * Nothing is checked here; a field never set on the builder stays null in the result.
         */
        public NetworkConfig build() {
            return new NetworkConfig(this);
        }
    }
}
