/*
 * Every getter is evaluated on each access, so it reflects the current config and login state. The
 * getters that go through serviceConfig with !! throw until init has stored the config.
 * currentOrder instead returns null whenever any level is missing. Logger writes every line under
 * the tag "AudioRecord".
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionTracker

/**
 * 录音模块内共用的日志与麦克风权限埋点，以及录音 SDK 上下文（AudioRecordContextImpl）所读的
 * 宿主配置与登录信息；宿主配置在录音服务 init 时放入
 */
object AudioRecordBizHolder {

    /**
     * Lets callers write AudioRecordBizHolder.instance; it returns the object itself.
     */
    val instance: AudioRecordBizHolder get() = this

    val logger = Logger()

    val micPermissionTracker = MicPermissionTracker()

    @Volatile
    var serviceConfig: AudioRecordServiceConfig? = null

    /**
     * 录音场景待业务确认时为 true
     */
    @Volatile
    var isScenePending = false

    val bizConfig: AudioRecordServiceConfig.AudioRecordBizConfig
        get() = serviceConfig!!.bizConfig

    val context: Context
        get() = serviceConfig!!.appContext

    /**
     * Throws when the config, its managers or their uploader is missing.
     */
    val uploader: AudioRecordBizManagers.BizAudioUploader
        get() = serviceConfig!!.bizManagers!!.uploader!!

    val currentOrder: AudioRecordBizManagers.BizOrderServingManager.BizOrder?
        get() = serviceConfig?.bizManagers?.orderServingManager?.currentOrder

    val versionName: String
        get() = AppInfo.getInstance().versionName

    val isLogin: Boolean
        get() = Passport.getInstance().isLogin

    val token: String
        get() = Passport.getInstance().token

    val phone: String
        get() = Passport.getInstance().phone

    val userId: String
        get() = Passport.getInstance().uid

    /**
     * Falls back to an empty string when the passport has no business id.
     */
    val businessId: String
        get() = Passport.getInstance().businessId ?: ""

    class Logger {
        fun log(msg: String) {
            BusinessLogger.l().info("AudioRecord", msg)
        }

        /**
         * Same as log; both write at info level.
         */
        fun info(msg: String) {
            log(msg)
        }

        fun error(msg: String, error: Throwable) {
            BusinessLogger.l().error("AudioRecord", msg, error)
        }
    }
}
