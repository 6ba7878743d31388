/*
 * Sends tracking events for the microphone permission dialogs and keeps the open trip-check dialog
 * so a timeout can close it. Recording a trip-check result clears that dialog, so a later timeout
 * neither dismisses nor reports it.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog

/**
 * 麦克风权限提醒弹窗的埋点；持有行程检查弹窗以便超时关闭
 */
class MicPermissionTracker {

    @Volatile
    var tripDialog: BizDialog? = null

    fun reportDialogShown(scene: Int, shown: Boolean) {
        track("mic_permission_dialog_sw", scene, "shown", shown)
    }

    fun reportDialogResult(scene: Int, goSettings: Boolean) {
        if (scene == MicPermissionChecker.SCENE_TRIP_CHECK) {
            tripDialog = null
        }
        track("mic_permission_dialog_ck", scene, "go_settings", goSettings)
    }

    /**
     * 行程检查弹窗超时：关闭弹窗并上报
     */
    fun dismissTripDialog() {
        val dialog = tripDialog ?: return
        // Cleared before dismissing, so a second call returns early instead of reporting twice.
        tripDialog = null
        dialog.dismiss()
        track("mic_permission_dialog_timeout", MicPermissionChecker.SCENE_TRIP_CHECK, "dismissed", true)
    }

    private fun track(eventId: String, scene: Int, key: String, value: Boolean) {
        // Booleans go out as 1 or 0 beside the scene label; e.g. scene 3 gives the label 行程检查.
        Tracker.getInstance().trackEvent(
            eventId, mapOf("scene" to MicPermissionChecker.g.sceneName(scene), key to if (value) 1 else 0)
        )
    }
}
