/*
 * Reads the navi_new_location toggle to answer two questions: whether it is on, and the
 * validSeconds value it carries.
 */
package app.navi;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 取当前位置的配置：开关打开时先用定位 SDK 缓存的最后位置，它在有效秒数内才算数
 */
public final class LocationConfig {

    private static final String TOGGLE = "navi_new_location";
    private static final int DEFAULT_VALID_SECONDS = 30;

    public static boolean useNewLocation() {
        IToggle toggle = Apollo.fiftyfivewxrzhq(TOGGLE);
        // True only when the toggle exists and its fiftyfivekczgsbg() is true; a missing toggle
        // counts as off.
        return toggle != null && toggle.fiftyfivekczgsbg();
    }

    public static int getValidSeconds() {
        IToggle toggle = Apollo.fiftyfivewxrzhq(TOGGLE);
        if (toggle == null || !toggle.fiftyfivekczgsbg()) {
            return DEFAULT_VALID_SECONDS;
        }
        // Yields 30 both when the toggle is off and when the lookup falls back to its default.
        return toggle.fiftyfivenfrzxqect().fiftyfiveqcwzvsmsp("validSeconds", DEFAULT_VALID_SECONDS);
    }
}
