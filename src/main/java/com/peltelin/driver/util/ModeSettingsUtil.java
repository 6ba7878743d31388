package com.peltelin.driver.util;

import com.didi.sdk.business.api.BusinessLogger;

/**
 * 听单模式设置入口
 */
public class ModeSettingsUtil {

    /**
     * Notes the opening in the log; the settings themselves are opened by OnlineModeManager.
     */
    public static void open() {
        BusinessLogger.getInstance().info("ModeSettingsUtil", "open mode settings");
    }
}
