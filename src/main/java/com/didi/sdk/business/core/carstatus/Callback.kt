/*
 * Receives the outcome: success carries nothing, while failure carries an error number and an
 * optional message.
 */
package com.didi.sdk.business.core.carstatus

/**
 * 出车/收车请求的结果回调
 */
interface Callback {
    fun onSuccess()

    fun onFailure(errno: Int, errmsg: String?)
}
