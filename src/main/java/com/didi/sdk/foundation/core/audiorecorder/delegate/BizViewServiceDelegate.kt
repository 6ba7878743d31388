/*
 * Gives the microphone-permission code one place to show a float card, reminder dialogs and toasts
 * through a BizViewService supplied by the business side. The supplier is called again on every
 * request, so each method quietly returns null or does nothing when no service is available. All
 * four dialog variants go through one private builder that logs the event, reports to the
 * permission tracker that the dialog was shown and which button was clicked, and then runs the
 * caller's callback. The trip-check variant also schedules a shared timeout task on the main
 * scheduler, and either dialog button cancels it.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 * 麦克风权限相关业务视图（提示卡片、提醒弹窗、Toast）的代理
 */
internal class BizViewServiceDelegate
/**
 * @param _acquireBizViewService 获取业务方提供的BizViewService
 */
(
    /**
     * 获取业务方提供的BizViewService
     */
    private val _acquireBizViewService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService?) {
    // This one Runnable instance is reused so that removeCallbacks in showTripCheckDialog targets
    // exactly the task that was posted. When it fires, it asks the tracker to dismiss the trip
    // dialog.
    private val _tripDialogTimeoutTask: Runnable = Runnable {
        AudioRecordBizHolder.instance.micPermissionTracker.dismissTripDialog()
    }

    // The view is null when the supplier returns no service or the service creates no card. The
    // result is logged in both cases.
    fun createPermissionFloatCardView(context: Context): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView? {
        val view =
            _acquireBizViewService.invoke()?.createPermissionFloatCardView(context)
        AudioRecordBizHolder.instance.logger.log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$view")
        return view
    }

    /**
     * @param positiveBtnClickCallback        点击“去设置”后执行
     * @param negativeBtnClickCallback        点击“取消”后执行
     */
    private fun showPermissionDialog(
        activity: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String?,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        // The title and both button labels are read from the activity's resources. Only the
        // content text differs between callers.
        val resources = activity.resources

        AudioRecordBizHolder.instance.logger.log(
            "BizViewServiceDelegate -> 展示" + MicPermissionChecker.g.sceneName(
                scene
            ) + "-麦克风权限提醒弹窗"
        )

        // If the supplier returns null, no dialog exists and neither click lambda can run. The
        // tracker still receives a shown report of false below.
        val dialog =
            _acquireBizViewService.invoke()?.showPermissionDialog(
                activity,
                resources.getString(R.string.hh_mic_permission_tips_dialog_title),
                content,
                resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
                {
                    AudioRecordBizHolder.instance.logger.log(
                        "BizViewServiceDelegate -> " + MicPermissionChecker.g.sceneName(
                            scene
                        ) + "-麦克风权限提醒弹窗“去设置”按钮点击"
                    )

                    // The tracker records the positive result before the caller's callback runs.
                    AudioRecordBizHolder.instance.micPermissionTracker.reportDialogResult(scene, true)
                    positiveBtnClickCallback?.run()
                },
                resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
                {
                    AudioRecordBizHolder.instance.logger.log(
                        "BizViewServiceDelegate -> " + MicPermissionChecker.g.sceneName(
                            scene
                        ) + "-麦克风权限提醒弹窗“取消”按钮点击"
                    )

                    // The cancel click is reported as a false result. The caller's negative
                    // callback is optional and defaults to null.
                    AudioRecordBizHolder.instance.micPermissionTracker.reportDialogResult(scene, false)
                    negativeBtnClickCallback?.run()
                }
            )
        // dialog != null is false both when there is no service and when the service returned no
        // dialog. The shown flag reflects whether a dialog object was produced.
        AudioRecordBizHolder.instance.micPermissionTracker.reportDialogShown(scene, dialog != null)
        return dialog
    }

    /**
     * 以start_off文案展示麦克风权限提醒弹窗
     */
    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        // The nullable listener is wrapped in a non-null lambda. No negative callback is passed,
        // so cancel only logs and reports.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
            { positiveBtnClickListener?.run() }
        )
    }

    /**
     * 以默认文案展示麦克风权限提醒弹窗
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default),
            { positiveBtnClickListener?.run() }
        )
    }

    /**
     * 以auto_end_off文案展示麦克风权限提醒弹窗
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
            { positiveBtnClickListener?.run() }
        )
    }

    /**
     * 以行程检查文案展示麦克风权限提醒弹窗，超时后由延时任务处理
     */
    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        // The timeout is posted before the dialog is built. If neither button is clicked within
        // 180000 ms, the tracker dismisses the trip dialog.
        val resources = curPage.resources
        // 开启延时任务
        Schedulers.main.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        // Unlike the other variants, this one passes a cancel callback, so both buttons remove the
        // pending timeout. The positive button then runs the listener.
        return showPermissionDialog(
            curPage,
            scene,
            resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            {
                // 取消延时任务
                Schedulers.main.removeCallbacks(_tripDialogTimeoutTask)

                positiveBtnClickListener?.run()
            }, {
                // 取消延时任务
                Schedulers.main.removeCallbacks(_tripDialogTimeoutTask)
            }
        )
    }

    // Does nothing when the supplier yields no service.
    fun showToast(msg: String) {
        _acquireBizViewService.invoke()?.showToast(msg)
    }

    // 180000 ms equals 3 × 60 × 1000, which is the three minutes noted beside the constant.
    companion object {
        /**
         * 行程检查提示弹窗的超时时长
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS: Long = 180000 /* 3 min */
    }
}
