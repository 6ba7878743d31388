/*
 * Supplies the localized titles and body texts for permission prompts (location, notification,
 * camera, microphone, Bluetooth, storage and calendar). Each getter reads one string resource.
 * Every getter goes through the lazily resolved Resources, and a few also pass the lazily resolved
 * app name as a format argument. Both lookups happen on first use, so the app context and app info
 * singletons must be ready before any prompt text is requested. @JvmStatic lets Java callers write
 * HHPermissionConstants.method() without going through Companion.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessApi

class HHPermissionConstants {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls resolve the
         * Resources only once. That object is then cached in this static holder and reused by
         * every later getter.
         */
        private val resDelegate = lazy { BusinessApi.getInstance().appContext.resources }
        /**
         * Resolved only when a getter that formats with the app name is first called, so getters
         * without a format argument never touch AppInfo.
         */
        private val appNameDelegate = lazy { AppInfo.getInstance().appName }

        /**
         * Property getters over the delegates, so each use reads .value. After the first access
         * this returns the cached object rather than doing a new lookup.
         */
        private val res: Resources get() = resDelegate.value
        private val appName: String get() = appNameDelegate.value

        /**
         * Plain lookup with no format arguments. Android picks the text from the resource set that
         * matches the current configuration, so the same call can return different text on devices
         * set to different languages.
         */
        @JvmStatic
        fun locPermissionWindowContent(): String =
            res.getString(R.string.hh_loc_permission_tips_window_content)

        @JvmStatic
        fun locPermissionTipsWindowTitle(): String =
            res.getString(R.string.hh_loc_permission_tips_window_title)

        @JvmStatic
        fun locToggleDialogTitleOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun locToggleDialogContentOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun locForegroundCardTitle(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun locForegroundCardContent(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundDialogTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        /**
         * getString(id, args) runs the resource text through String.format, so a %1$s in the text
         * becomes the app name. For example, an app name of "Foo" fills that slot. If the text has
         * no placeholder, the extra argument is ignored.
         */
        @JvmStatic
        fun locBackgroundDialogContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        @JvmStatic
        fun locBackgroundCardTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * Uses the same app-name formatting as the background-location dialog body, while the
         * matching card title is a plain lookup.
         */
        @JvmStatic
        fun locBackgroundCardContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        @JvmStatic
        fun locToggleCardContentOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleCardContentNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardTitleOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun notificationPermissionWindowTitle(): String =
            res.getString(R.string.hh_notification_permission_tips_window_title)

        /**
         * The notification body is formatted with the app name the same way, while its window
         * title is not.
         */
        @JvmStatic
        fun notificationPermissionWindowContent(): String =
            res.getString(R.string.hh_notification_permission_tips_window_content, appName)

        @JvmStatic
        fun cameraPermissionDialogTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_title)

        @JvmStatic
        fun cameraPermissionDialogContent(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_content)

        @JvmStatic
        fun cameraPermissionWindowTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_window_title)

        @JvmStatic
        fun cameraPermissionWindowContent(): String =
            res.getString(R.string.hh_camera_permission_tips_window_content)

        @JvmStatic
        fun micPermissionDialogTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_title)

        @JvmStatic
        fun micPermissionDialogContentStartOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun micPermissionDialogContentAutoEndOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun micPermissionWindowTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_window_title)

        @JvmStatic
        fun micPermissionWindowContent(): String =
            res.getString(R.string.hh_mic_permission_tips_window_content)

        @JvmStatic
        fun bluetoothPermissionWindowTitle(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_title)

        @JvmStatic
        fun bluetoothPermissionWindowContent(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_content)

        @JvmStatic
        fun sdcardPermissionDialogTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardPermissionDialogContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun sdcardPermissionWindowTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_title)

        /**
         * This is the only storage text that takes the app name. The storage dialog texts and the
         * window title are plain lookups.
         */
        @JvmStatic
        fun sdcardPermissionWindowContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        @JvmStatic
        fun calendarPermissionWindowTitle(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_title)

        @JvmStatic
        fun calendarPermissionWindowContent(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_content)

        /**
         * A further microphone dialog body, alongside the start-off and auto-end-off variants.
         * Like them, it takes no format arguments.
         */
        @JvmStatic
        fun micPermissionDialogContentForTripCheck(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
    }
}
