/*
 * Checks and requests the RECORD_AUDIO permission. When it is missing, shows a scene-specific
 * reminder dialog whose settings action opens the app's system settings page. check only reports
 * the current state, while request asks the system first and shows the dialog only after a denial.
 * Both prefer the activity passed in and fall back to activityProvider. A trip-check dialog is
 * handed to the shared MicPermissionTracker so it can be dismissed later.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * 麦克风权限的检查与申请：未授权时按场景展示提醒弹窗，“去设置”打开应用设置页
 */
internal class MicPermissionChecker(
    private val appContext: () -> Context?,
    private val activityProvider: () -> FragmentActivity?,
    private val viewDelegate: BizViewServiceDelegate
) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    companion object g {
        const val SCENE_DEFAULT = 0
        const val SCENE_START_OFF = 1
        const val SCENE_AUTO_END_OFF = 2
        const val SCENE_TRIP_CHECK = 3

        private const val REQUEST_KEY = "audio_record_mic_permission"

        /**
         * Turns a scene into the label sent with tracking events; any unknown value, e.g. 7, is
         * labelled as the default scene.
         */
        fun sceneName(scene: Int): String = when (scene) {
            SCENE_START_OFF -> "出车"
            SCENE_AUTO_END_OFF -> "收车"
            SCENE_TRIP_CHECK -> "行程检查"
            else -> "默认"
        }
    }

    fun isGranted(): Boolean {
        // With no context, the permission is reported as not granted.
        val context = appContext() ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 已授权时回调 true；否则在页面上展示该场景的提醒弹窗并回调 false
     */
    fun check(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        (activity ?: activityProvider())?.let { showDialog(it, scene) }
        // Reports false whether or not a page was found to show the dialog.
        callback?.onResult(false)
    }

    /**
     * 未授权时向系统申请；被拒后展示该场景的提醒弹窗。没有页面时回调 false
     */
    fun request(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        val page = activity ?: activityProvider()
        if (page == null) {
            AudioRecordBizHolder.instance.logger.log("MicPermissionChecker -> 无页面，无法申请麦克风权限")
            callback?.onResult(false)
            return
        }
        // The system prompt's result arrives in this callback; a denial shows the scene's dialog
        // before the callback gets false.
        page.activityResultRegistry.register(REQUEST_KEY, ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                showDialog(page, scene)
            }
            callback?.onResult(granted)
        }.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun showDialog(page: FragmentActivity, scene: Int) {
        // Opens this app's details page in system settings, addressed by its package name.
        val goSettings = Runnable {
            page.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", page.packageName, null))
            )
        }
        when (scene) {
            SCENE_START_OFF -> viewDelegate.showStartOffDialog(page, scene, goSettings)
            SCENE_AUTO_END_OFF -> viewDelegate.showAutoEndOffDialog(page, scene, goSettings)
            // Keeps the returned dialog, possibly null, so dismissTripDialog can close it on
            // timeout.
            SCENE_TRIP_CHECK -> AudioRecordBizHolder.instance.micPermissionTracker.tripDialog =
                viewDelegate.showTripCheckDialog(page, scene, goSettings)
            else -> viewDelegate.showDefaultDialog(page, scene, goSettings)
        }
    }
}
