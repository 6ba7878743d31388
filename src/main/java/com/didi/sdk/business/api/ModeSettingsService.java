package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/**
 * 听单模式设置：保存当前的模式配置
 */
public class ModeSettingsService {

    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    private final Config config = new Config();

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /**
         * Set while the driver takes direct orders only; null or empty for all orders.
         */
        @Nullable
        public String directMode;
    }
}
