/*
 * Opens the listening-mode settings dialog over the top activity after fetching the current
 * config. The fetch goes through ModeSettingsService.load, and the dialog is built in its callback
 * from whichever config the service then holds. The levels list and the county row are bound
 * straight to that config's fields, so a change made in the dialog lands in ModeSettingsService's
 * config.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView;
import com.peltelin.driver.R;

import dest.DestLevelAdapter;

/**
 * 听单模式：在顶部页面上打开模式设置，选择结果写入 ModeSettingsService
 */
public class OnlineModeManager {

    private static final OnlineModeManager INSTANCE = new OnlineModeManager();

    public static OnlineModeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the config, then shows its destination levels and county-order row over the top
     * activity. The levels list is the config's own, so the level picked stays in the config.
     */
    public void openSettings() {
        // With no top activity, or one already finishing, nothing happens, not even the load.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ModeSettingsService.getInstance().load(() -> {
            // Checked again because the callback may run after the answer arrives, by which time
            // the activity may be finishing.
            if (activity.isFinishing()) {
                return;
            }
            // Read after load, so it is the new config when the answer carried data and the
            // previous one otherwise.
            ModeSettingsService.Config config = ModeSettingsService.getInstance().getConfig();
            Dialog dialog = new Dialog(activity);
            dialog.setTitle(R.string.home_mode_settings);
            dialog.setContentView(R.layout.hh_modesettings_layout_settings);
            RecyclerView levels = dialog.findViewById(R.id.mode_settings_dest_levels);
            levels.setLayoutManager(new LinearLayoutManager(activity));
            levels.setAdapter(new DestLevelAdapter(activity, config.isDirect));
            CountyOrderSwitchFoldView countyOrder = dialog.findViewById(R.id.mode_settings_county_order);
            countyOrder.bindRegion(config.countyRegion);
            dialog.show();
        });
    }
}
