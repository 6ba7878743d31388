/*
 * Supplies the user-facing text for permission prompts covering microphone, location, SD card
 * storage and camera, read from the app's string resources. Every getter calls getString on one
 * shared Resources object with a fixed resource id and returns the result. The getters come in
 * title/content pairs, one pair for each prompt surface: dialog, floating window or guide card.
 * Only the Resources object is kept; each call looks the string up again, so the language follows
 * whichever resources the system selects at that moment.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

/**
 * KF 权限文案常量
 */
class KFPermissionConstants {

    companion object {

        /**
         * 资源在首次取文案时才获取
         */
        private val res by lazy { BusinessApi.instance.getAppContext().resources }

        /**
         * 录音-权限-申请弹框-标题
         */
        @JvmStatic
        fun getMicPermissionTipsDialogTitle(): String {
            // One title serves all three mic dialog sub-titles below. The caller pairs it with
            // whichever of the three texts fits its case.
            return res.getString(R.string.kf_mic_permission_tips_dialog_title)
        }

        /**
         * 录音-权限-申请弹框-次标题
         */
        @JvmStatic
        fun getMicPermissionTipsDialogContentForAutoEndOff(): String {
            // Each mic dialog content getter reads its own key, so one scenario's wording can
            // change without touching the others. An id with no value in the available resources
            // throws Resources.NotFoundException.
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        /**
         * 录音-权限-申请弹框-次标题
         */
        @JvmStatic
        fun getMicPermissionTipsDialogContentForStartOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        }

        /**
         * 录音-权限-申请弹框-次标题
         */
        @JvmStatic
        fun getMicPermissionTipsDialogContentForTripCheck(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        }

        /**
         * 录音-权限-申请浮层-主标题
         */
        @JvmStatic
        fun getMicPermissionTipsWindowTitle(): String {
            // The floating-window texts are separate keys from the dialog texts, so the same
            // permission can be worded differently on each surface.
            return res.getString(R.string.kf_mic_permission_tips_window_title)
        }

        /**
         * 录音-权限-申请浮层-次标题
         */
        @JvmStatic
        fun getMicPermissionTipsWindowContent(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_content)
        }

        /**
         * 定位权限-申请浮层-主标题
         */
        @JvmStatic
        fun getLocPermissionTipsWindowTitle(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_title)
        }

        /**
         * Content text shown under getLocPermissionTipsWindowTitle in the location floating
         * window.
         */
        @JvmStatic
        fun getLocPermissionTipsWindowContent(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_content)
        }

        /**
         * 后台定位权限-申请弹框-主标题
         */
        @JvmStatic
        fun getLocBackgroundPermissionTipsDialogTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        }

        /**
         * Content text shown with getLocBackgroundPermissionTipsDialogTitle in the
         * background-location dialog.
         */
        @JvmStatic
        fun getLocBackgroundPermissionTipsDialogContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
        }

        /**
         * 定位权限设置指引卡片- 主标题 - 前台定位权限
         */
        @JvmStatic
        fun getLocForegroundPermissionTipsCardTitle(): String {
            // Foreground and background guide cards read separate keys, so the caller chooses the
            // pair that matches the missing permission.
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        }

        /**
         * 定位权限设置指引卡片- 次标题 - 前台定位权限
         */
        @JvmStatic
        fun getLocForegroundPermissionTipsCardContent(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
        }

        /**
         * 定位权限设置指引卡片- 主标题 - 后台定位权限
         */
        @JvmStatic
        fun getLocBackgroundPermissionTipsCardTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_title)
        }

        /**
         * 定位权限设置指引卡片- 次标题 - 后台定位权限
         */
        @JvmStatic
        fun getLocBackgroundPermissionTipsCardContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_content)
        }

        /**
         * 定位关闭模式-前台/后台定位-未开启引导弹框或按钮 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsCardTitleForOff(): String {
            // The guide-card pair for the off mode is paired with the dialog pair for the same
            // mode further down, getLocToggleTipsDialogTitleForOff and
            // getLocToggleTipsDialogContentForOff.
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        }

        /**
         * 定位关闭模式-前台/后台定位-未开启引导弹框或按钮 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsCardContentForOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        }

        /**
         * 纯网络定位模式-前台定位-未开启引导弹框或按钮 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsCardTitleForModeNetOnly(): String {
            // The net-only mode has four getters: a card title and content, and a dialog title and
            // content.
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        }

        /**
         * 纯网络定位模式-前台定位-未开启引导弹框或按钮 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsCardContentForModeNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        }

        /**
         * 纯网络定位模式-前台定位-点击系统开关弹框 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogTitleForModeNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        /**
         * 纯网络定位模式-前台定位-点击系统开关弹框 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogContentForModeNetOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        }

        /**
         * 纯GPS定位模式-前台定位-未开启引导弹框或按钮 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsCardTitleForModeGpsOnly(): String {
            // The GPS-only mode mirrors the net-only set: two card texts and two dialog texts, all
            // under their own keys.
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        /**
         * 纯GPS定位模式-前台定位-未开启引导弹框或按钮 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsCardContentForModeGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        /**
         * 纯GPS定位模式-前台定位-点击系统开关弹框 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogTitleForModeGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        /**
         * 纯GPS定位模式-前台定位-点击系统开关弹框 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogContentForModeGpsOnly(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        /**
         * 定位关闭模式-前台/后台定位-点击系统开关弹框 - 主标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogTitleForOff(): String {
            // The off-mode dialog texts come last in the file but belong with the off-mode card
            // texts above.
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        }

        /**
         * 定位关闭模式-前台/后台定位-点击系统开关弹框 - 次标题
         */
        @JvmStatic
        fun getLocToggleTipsDialogContentForOff(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        }

        /**
         * SD卡读写权限申请弹框-主标题
         */
        @JvmStatic
        fun getSdcardPermissionTipsDialogTitle(): String {
            // The SD card texts follow the same dialog plus floating-window layout as the
            // microphone and camera groups.
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        }

        /**
         * SD卡读写权限申请弹框-次标题
         */
        @JvmStatic
        fun getSdcardPermissionTipsDialogContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
        }

        /**
         * SD卡读写权限申请浮层-主标题
         */
        @JvmStatic
        fun getSdcardPermissionTipsWindowTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_title)
        }

        /**
         * SD卡读写权限申请浮层-次标题
         */
        @JvmStatic
        fun getSdcardPermissionTipsWindowContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_content)
        }

        /**
         * 相机权限申请弹框-主标题
         */
        @JvmStatic
        fun getCameraPermissionTipsDialogTitle(): String {
            // The camera group has a dialog pair and a floating-window pair, each made of a title
            // and a content text.
            return res.getString(R.string.kf_camera_permission_tips_dialog_title)
        }

        /**
         * 相机权限申请弹框-次标题
         */
        @JvmStatic
        fun getCameraPermissionTipsDialogContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_content)
        }

        /**
         * 相机权限申请浮层-主标题
         */
        @JvmStatic
        fun getCameraPermissionTipsWindowTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_title)
        }

        /**
         * 相机权限申请浮层-次标题
         */
        @JvmStatic
        fun getCameraPermissionTipsWindowContent(): String {
            // The last getter works like all the others. Adding a new prompt text needs a string
            // resource with a matching key and a getter here that reads that key.
            return res.getString(R.string.kf_camera_permission_tips_window_content)
        }
    }
}
