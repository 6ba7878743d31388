/*
 * Stores one int account state in the "app_state" SharedPreferences file, opened by name on each
 * call. The two checks compare the stored value with the constants.
 */
package com.didi.sdk.tools.utils.state

import android.content.Context

/**
 * 司机账号状态（保存在 SharedPreferences "app_state" 中）：受限的账号不能打开入口，获准的账号不出车也可以。
 */
object AppStateUtil {

    const val STATE_NORMAL = 0
    const val STATE_RESTRICTED = 1
    const val STATE_PERMITTED = 2

    private const val PREFS_NAME = "app_state"
    private const val KEY_STATE = "state"

    @JvmStatic
    fun setState(context: Context, state: Int) {
        // apply updates memory at once, so a getState right after this call already sees the new
        // value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_STATE, state).apply()
    }

    /**
     * An unset key reads as STATE_NORMAL; any other stored value makes both checks false.
     */
    @JvmStatic
    fun getState(context: Context): Int =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_STATE, STATE_NORMAL)

    @JvmStatic
    fun isRestricted(context: Context): Boolean = getState(context) == STATE_RESTRICTED

    @JvmStatic
    fun isPermitted(context: Context): Boolean = getState(context) == STATE_PERMITTED
}
