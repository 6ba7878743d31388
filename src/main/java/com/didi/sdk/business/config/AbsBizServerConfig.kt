/*
 * Defines the getters a server-driven business config must offer, from feature flags and intervals
 * to URLs, contact details and card colours. The constructor takes a BizServerConfigCache and
 * keeps it as a protected property, so subclasses can read their values from it; every getter here
 * is abstract. Nullable String returns allow an absent value. getAboutInfo's element type is
 * picked by the caller, not checked here.
 */
package com.didi.sdk.business.config

/**
 * 服务端下发的业务配置：取值来自 BizServerConfigCache
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {

    abstract fun isListenCheckEnabled(): Boolean

    /**
     * Intervals and delays are plain Long values; nothing here fixes their unit, so a subclass and
     * its callers must agree on one.
     */
    abstract fun getPollingCheckConfigInterval(): Long

    abstract fun driverInfoUrl(): String?

    abstract fun changePhoneAlertContent(): String?

    abstract fun getPersonalDataUrl(): String?

    abstract fun getPersonMsgUrl(): String?

    abstract fun isChangePasswordEntranceHidden(): Boolean

    abstract fun accountCancellationUrl(): String?

    abstract fun payAccountCancellationUrl(): String?

    abstract fun personalDataRuleUrl(): String?

    abstract fun personalShareUrl(): String?

    abstract fun emergencyContactSettingUrl(): String?

    abstract fun getThermodynamicChartPollingInterval(): Long

    abstract fun aboutUsPublicSecurityRecordNumber(): String?

    abstract fun aboutUsIcpRecordNumber(): String?

    abstract fun aboutUsIcpRecordNumberUrl(): String?

    abstract fun getAboutUsContactBrandUrl(): String?

    abstract fun <T> getAboutInfo(): List<T>?

    abstract fun getWechatId(): String?

    abstract fun getUrl(key: String): String?

    abstract fun getServiceNumber(): String?

    abstract fun getServiceLink(): String?

    abstract fun getVoiceEvidenceConf(): String?

    abstract fun checkOrderStatusInterval(): Long

    abstract fun orderStatusDelay(): Long

    /**
     * Colour values come back as strings, null when a subclass has none.
     */
    abstract fun getCardGradientStarColor(): String?

    abstract fun getCardGradientEndColor(): String?

    abstract fun virtualBizType(): Int
}
