package com.didi.sdk.foundation.net.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * 网络内存优化开关：开启时丢弃不读的应答立即关闭
 */
object NetMemoryOptControlApollo {
    private const val TOGGLE_NAME = "net_memory_opt_control"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE_NAME).allow()
}
