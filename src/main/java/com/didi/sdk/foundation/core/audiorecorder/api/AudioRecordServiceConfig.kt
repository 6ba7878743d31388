package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * 宿主提供给录音服务的环境与业务能力
 */
interface AudioRecordServiceConfig {

    val appContext: Context

    val isDebuggable: Boolean

    /**
     * 展示权限提示的页面，没有时为 null
     */
    val activity: FragmentActivity?

    val bizManagers: AudioRecordBizManagers?

    interface AudioRecordBizManagers {

        val onlineStateManager: BizOnlineStateManager?

        val orderServingManager: BizOrderServingManager?

        val passportManager: BizPassportManager?

        val ttsService: TtsService?

        val viewService: BizViewService?

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener

            interface TravelServingStateChangedListener
        }

        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }

        /**
         * 业务方的视图能力：权限提示卡片、提醒弹窗、Toast
         */
        interface BizViewService {

            fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView?

            fun showPermissionDialog(
                activity: FragmentActivity,
                title: String,
                content: String?,
                positiveText: String,
                positiveAction: () -> Unit,
                negativeText: String,
                negativeAction: () -> Unit
            ): BizDialog?

            fun showToast(msg: String)

            interface BizPermissionFloatCardView

            interface BizDialog {
                fun dismiss()
            }
        }
    }
}
