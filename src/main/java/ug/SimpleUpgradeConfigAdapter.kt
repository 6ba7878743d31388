/*
 * Supplies the settings an UpgradeConfig caller reads by forwarding each query to shared singleton
 * services for login, location, language, app details and context. The class keeps no state of its
 * own, so each call returns whatever its service currently holds, and results change as the user
 * logs in or moves. Text getters load string resources through getContext, which prefers the
 * foreground activity. The class is open, so a subclass can override single values.
 */
package ug

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ContextService
import com.didi.sdk.business.api.LanguageService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OrderSelectorBusinessService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.upgrade.api.R

open class SimpleUpgradeConfigAdapter : UpgradeConfig {


    override fun getUserId(): String? {
        return Passport.getInstance().uid
    }

    override fun getPhone(): String? {
        return Passport.getInstance().phone
    }

    override fun getAppName(): String? {
        return OrderSelectorBusinessService.getInstance().appName
    }

    override fun getLatitude(): Double {
        // With no last known location, latitude and longitude both report 0.0 instead of null.
        return LocationService.getInstance().lastLocation?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        return LocationService.getInstance().lastLocation?.longitude ?: 0.0
    }

    override fun getTicket(): String? {
        return Passport.getInstance().ticket
    }

    override fun isDebuggable(): Boolean {
        return OrderSelectorBusinessService.getInstance().isDebuggable
    }

    override fun getNotifyTitle(): String {
        // The title resource is a format string, and the version name fills its placeholder.
        return String.format(getContext().resources.getString(R.string.hh_upgrade_notify_title),
            OrderSelectorBusinessService.getInstance().versionName)
    }

    override fun getNotifyText(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getLanguage(): String? {
        return LanguageService.getInstance().languageCode
    }

    override fun getDefaultIconRes(): Int {
        return OrderSelectorBusinessService.getInstance().iconRes
    }

    override fun getChannel(): String {
        // The channel value is read from the notify ticker string resource.
        return getContext().resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getContext(): Context {
        // Falling back to the application context keeps resource lookups working when no activity
        // is in front.
        return ContextService.getInstance().currentActivity
            ?: ContextService.getInstance().getAppContext()
    }

    override fun getActivity(): FragmentActivity? {
        return ActivityService.getInstance().fragmentActivity
    }

    override fun getTopActivity(): Activity? {
        return ContextService.getInstance().currentActivity
    }

    override fun getAccount(): UpgradeCallback? {
        // No account callback is supplied, so callers always get null here.
        return null
    }

    override fun getApiHost(): String {
        return API_HOST
    }

    override fun getBusinessId(): Int {
        return try {
            // A businessId that is null or not a valid integer, such as "abc", yields 0, and the
            // catch turns any other exception from the lookup into 0 as well.
            Passport.getInstance().businessId?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    override fun getCityId(): String? {
        return LocationService.getInstance().cityId
    }

    companion object {

        internal const val API_HOST = "https://apm.service.example"
    }
}
