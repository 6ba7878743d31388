/*
 * Eagerly created singleton that reads login data from the host Passport; getPhone may return
 * null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Passport

/**
 * 登录信息的读取入口
 */
class PassportManager private constructor() {

    fun getPhone(): String? = Passport.getInstance().phone

    companion object {
        private val instance = PassportManager()

        @JvmStatic
        fun getInstance(): PassportManager = instance
    }
}
