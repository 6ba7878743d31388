/*
 * Closes a Closeable if one is given and swallows only IOException; other exceptions from close
 * still propagate.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable
import java.io.IOException

/**
 * 安静关闭流：忽略关闭时的 IOException
 */
object CloseableUtil {

    /**
     * 关闭后返回 null，便于调用方清空引用
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?): Closeable? {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
        return null
    }
}
