/*
 * Exposes server-delivered business settings by reading fixed keys from the `cache` handed to the
 * constructor and returning them as strings, flags or numbers. Numeric intervals are treated as
 * seconds in the cache and converted to milliseconds before they are returned. Two flags are true
 * only when the stored int equals one companion constant. `getUrl` first looks up its key at the
 * top level and then falls back to a nested "https_url" object.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.reflect.TypeToken

abstract class BizServerConfig : AbsBizServerConfig {

    constructor(cache: BizServerConfigCache) : super(cache)


    override fun isListenCheckEnabled(): Boolean {
        // The default passed in equals the value being compared, so if the lookup falls back to
        // its default, the check is enabled.
        return cache.getInt("listen_check_v2", NEW_STATE_DETECT) == NEW_STATE_DETECT
    }

    override fun getPollingCheckConfigInterval(): Long {
        // Converts seconds to milliseconds; with the default REFRESH_INTERVAL of 1800 s this
        // returns 1,800,000 ms.
        return cache.getLong("polling_check_config", REFRESH_INTERVAL) * 1000
    }

    override fun driverInfoUrl(): String? {
        return cache.getString("driver_info_url")
    }

    override fun changePhoneAlertContent(): String? {
        return cache.getString("change_phone_alert_content")
    }

    override fun getPersonalDataUrl(): String? {
        return cache.getString("personal_data_url")
    }

    override fun getPersonMsgUrl(): String? {
        return cache.getString("person_msg_url")
    }

    override fun isChangePasswordEntranceHidden(): Boolean {
        // No default is passed here, and only a stored value of exactly 1 hides the entrance.
        return cache.getInt("hidden_changepassword_entrance") == HIDDEN_CHANGE_PASSWORD_ENTRANCE
    }

    override fun accountCancellationUrl(): String? {
        return cache.getString("account_cancellation_url")
    }

    override fun payAccountCancellationUrl(): String? {
        return cache.getString("payaccount_cancellation_url")
    }

    override fun personalDataRuleUrl(): String? {
        return cache.getString("personal_data_rule_url")
    }

    override fun personalShareUrl(): String? {
        return cache.getString("personal_share_url")
    }

    override fun emergencyContactSettingUrl(): String? {
        return cache.getString("emergency_contact_setting_url")
    }

    override fun getThermodynamicChartPollingInterval(): Long {
        // Multiplying by 1000L makes the product a Long, so a large stored int does not overflow
        // Int arithmetic; for example, 30 gives 30,000 ms.
        return cache.getInt("thermodynamic_chart_polling") * 1000L
    }

    override fun aboutUsPublicSecurityRecordNumber(): String? {
        return cache.getString("about_us_public_security_record_number")
    }

    override fun aboutUsIcpRecordNumber(): String? {
        return cache.getString("about_us_icp_record_number")
    }

    override fun aboutUsIcpRecordNumberUrl(): String? {
        return cache.getString("about_us_icp_record_number_url")
    }

    override fun getAboutUsContactBrandUrl(): String? {
        return cache.getString("about_us_contact_brand_url")
    }

    override fun <T> getAboutInfo(): List<T>? =
            cache.getObject("about_info", object : TypeToken<List<T>>() {}.type) as List<T>?

    override fun getWechatId(): String? {
        return cache.getString("wechat_id")
    }

    /**
     * Returns a non-empty top-level string if one exists; otherwise it returns the member of
     * "https_url" under the same key.
     */
    override fun getUrl(key: String): String? {
        cache.getString(key).let {
            if (!TextUtil.isEmpty(it)) return it
        }
        // Fall back to the string entry of the "https_url" object
        val httpsUrl = cache.getJsonObject("https_url")
        httpsUrl?.run {
            return get(key)?.let {
                // Filters the member step by step: objects, arrays and JSON null become null, and
                // so do number or boolean primitives. Only a JSON string primitive reaches
                // `asString`.
                if (it.isJsonPrimitive) {
                    it
                } else {
                    null
                }
            }?.asJsonPrimitive?.let {
                if (it.isString) {
                    it
                } else {
                    null
                }
            }?.asString
        }
        return null
    }

    override fun getServiceNumber(): String? {
        return cache.getString("service_number")
    }

    override fun getServiceLink(): String? {
        return cache.getString("service_link")
    }

    override fun getVoiceEvidenceConf(): String? {
        return cache.getString("voice_evidence_conf")
    }

    override fun checkOrderStatusInterval(): Long {
        // Defaults to 60 s, which returns 60,000 ms.
        return cache.getLong("polling_check_order_status", DEFAULT_CHECK_ORDER_STATUS_TIME) * 1000L
    }

    override fun orderStatusDelay(): Long {
        // Fixed at 3000 ms and not read from the cache.
        return 3000L
    }

    override fun getCardGradientStarColor(): String? {
        return cache.getString("card_gradient_star_color")
    }

    override fun getCardGradientEndColor(): String? {
        return cache.getString("card_gradient_end_color")
    }

    override fun virtualBizType(): Int {
        return cache.getInt("virtual_biz_type")
    }

    companion object {

        /**
         * In seconds, so 30 * 60 = 1800 s, which is 30 minutes.
         */
        const val REFRESH_INTERVAL = 30 * 60L
        const val DEFAULT_LOC_UPLOAD_INTERVAL = 3L

        const val NEW_STATE_DETECT = 1

        const val HIDDEN_CHANGE_PASSWORD_ENTRANCE = 1

        const val DEFAULT_CHECK_ORDER_STATUS_TIME = 60L
    }
}
