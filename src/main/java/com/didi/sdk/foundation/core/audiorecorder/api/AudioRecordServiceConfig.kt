/*
 * Describes what a host hands the audio recorder: an app context, a debug flag, an optional page
 * for permission prompts, an optional bundle of business managers and the current business info.
 * The nested manager interfaces are the hooks the recorder calls back into, such as uploading a
 * file, showing dialogs and toasts, and reading the serving order. Several listener types here
 * declare no members.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.io.File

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

    /**
     * 录音所属的业务信息，每次读取时取当前值
     */
    val bizConfig: AudioRecordBizConfig

    interface AudioRecordBizConfig {

        /**
         * 当前订单号，没有订单时为空串
         */
        val orderId: String

        /**
         * 录音文件所在目录
         */
        val recordDir: File

        val cityName: String

        val cityId: Int

        val platform: Int

        /**
         * 登录时间（ms），未知时为 0
         */
        val loginTime: Long
    }

    interface AudioRecordBizManagers {

        /**
         * Every manager is nullable, so a host can leave out any of these capabilities.
         */
        val onlineStateManager: BizOnlineStateManager?

        val orderServingManager: BizOrderServingManager?

        val passportManager: BizPassportManager?

        val ttsService: TtsService?

        val viewService: BizViewService?

        val uploader: BizAudioUploader?

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {

            /**
             * Nullable; BizOrder exposes only its base product id here.
             */
            val currentOrder: BizOrder?

            interface BizOrder {
                val baseProductId: Int
            }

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
         * 业务方的录音上传：把录音文件与参数发给业务服务端
         */
        interface BizAudioUploader {

            /**
             * Results come back through the callback: onSuccess carries the server's
             * UploadResponse, while onFailure carries no detail.
             */
            fun upload(url: String, params: Map<String, Any?>, callback: AudioUploadCallback)

            interface AudioUploadCallback {
                fun onSuccess(response: UploadResponse)

                fun onFailure()
            }

            /**
             * 服务端的回答：错误码、错误信息、是否需要重传
             */
            class UploadResponse(val errno: Int, val errmsg: String?, val retry: Boolean)
        }

        /**
         * 业务方的视图能力：权限提示卡片、提醒弹窗、Toast
         */
        interface BizViewService {

            /**
             * The return type is nullable, so a host without a card view can return null.
             */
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
                /**
                 * MicPermissionTracker calls this when the trip-check permission dialog times out.
                 */
                fun dismiss()
            }
        }
    }
}
