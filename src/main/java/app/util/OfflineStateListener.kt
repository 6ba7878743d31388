package app.util

import marker.PushApi

/**
 * 监听离线状态变化
 */
@PushApi
interface OfflineStateListener {

    /**
     * @param isOffline true 表示离线。 false 表示 Online。
     */
    fun onOfflineChanged(isOffline: Boolean)
}
