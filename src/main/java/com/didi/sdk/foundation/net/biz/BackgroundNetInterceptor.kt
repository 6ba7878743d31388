/*
 * When enabled, fails each request with an IOException unless the process has foreground
 * importance, so okhttp reports it as an ordinary network failure. When disabled, it passes every
 * request through.
 */
package com.didi.sdk.foundation.net.biz

import android.app.ActivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 后台网络拦截：开启后，应用不在前台时请求直接失败
 */
object BackgroundNetInterceptor : Interceptor {

    @Volatile
    var enabled = false

    override fun intercept(chain: Interceptor.Chain): Response {
        if (enabled && !isForeground()) {
            throw IOException("Request intercepted in background: " + chain.request().url())
        }
        return chain.proceed(chain.request())
    }

    private fun isForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        // Lower importance values mean more important processes.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
