package com.didi.sdk.business.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.modesettings.model.CountyOrder;
import com.didi.sdk.business.core.modesettings.model.RealItems;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

import java.util.ArrayList;

/**
 * 听单模式设置：保存当前的模式配置
 */
public class ModeSettingsService {

    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    private Config config = new Config();

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Asks the server for the config (dGetModeSettings); an answer with data replaces the config
     * held, keeping the level picked in it, anything else keeps it. onLoaded runs on the main
     * thread either way, or at once when the request can't be sent.
     */
    public void load(final Runnable onLoaded) {
        NetParam param = new NetParam.Builder().setUrlSuffix("dGetModeSettings").build();
        Object handle = NetRequestManager.getInstance().sendRequest(param, new NetRequestCallback<ConfigResponse>() {
            @Override
            public void onReceiveResponse(String id, ConfigResponse response) {
                if (response.errno == 0 && response.data != null) {
                    keepPick(response.data);
                    config = response.data;
                }
                onLoaded.run();
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                onLoaded.run();
            }
        });
        if (handle == null) {
            onLoaded.run();
        }
    }

    /**
     * Selects in the loaded levels the one selected in the held config, when it has one of that title.
     */
    private void keepPick(Config loaded) {
        RealItems.IsDirect picked = null;
        for (RealItems.IsDirect held : config.isDirect) {
            for (RealItems.IsDirect level : loaded.isDirect) {
                if (held.getSelected() == 1 && TextUtils.equals(level.getTitle(), held.getTitle())) {
                    picked = level;
                }
            }
        }
        if (picked == null) {
            return;
        }
        for (RealItems.IsDirect level : loaded.isDirect) {
            level.setSelected(level == picked ? 1 : 0);
        }
    }

    public static class ConfigResponse extends BaseNetResponse {
        @Nullable
        public Config data;
    }

    public static class Config {
        /**
         * 目的地档位：selected 为 1 的一档是司机选的
         */
        public ArrayList<RealItems.IsDirect> isDirect = new ArrayList<>();

        @Nullable
        public CountyOrder.CountyRegion countyRegion;

        /**
         * The directMode of the selected level: set while the driver takes direct orders only;
         * null or empty for all orders.
         */
        @Nullable
        public String getDirectMode() {
            for (RealItems.IsDirect level : isDirect) {
                if (level.getSelected() == 1) {
                    return level.getDirectMode();
                }
            }
            return null;
        }
    }
}
