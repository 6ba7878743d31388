package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * Subclasses return true when they take over handling of the set-online response; result and
 * callback may be null.
 */
abstract class AbsInterceptHandleStrategy {

    /**
     *
     * @param isStartOff 此次操作请求是否为出车
     * @param result 后端返回的信息
     * @param callback 回调
     * @return true 拦截处理
     */
    abstract fun interceptOnlineStatus(isStartOff: Boolean,
                                       result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
                                       callback: Callback?): Boolean

}
