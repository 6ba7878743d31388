/*
 * Supplies what the upgrade SDK needs about the user, device, notification and server. Getters
 * with nullable types may return null, while the notification texts, channel, context and API host
 * are non-null.
 */
package ug

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Values the upgrade SDK reads about the user, the device and its notification.
 */
interface UpgradeConfig {
    fun getUserId(): String?
    fun getPhone(): String?
    fun getAppName(): String?
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getTicket(): String?
    fun isDebuggable(): Boolean
    fun getNotifyTitle(): String
    fun getNotifyText(): String
    fun getLanguage(): String?
    fun getDefaultIconRes(): Int
    fun getChannel(): String
    fun getContext(): Context
    fun getActivity(): FragmentActivity?
    fun getTopActivity(): Activity?
    fun getAccount(): UpgradeCallback?
    fun getApiHost(): String
    fun getBusinessId(): Int
    fun getCityId(): String?
}
