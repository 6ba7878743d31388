/*
 * Bridges a native dead-reckoning fusion engine to Java callers. The start and stop methods queue
 * JNI calls onto the dispatcher returned by vdrThreadDispatcher, and an atomic flag turns away
 * repeated starts or stops. Fixes pushed back from native pass through locationOutPutStrategy. It
 * drops NaN or incorrect fixes and reports them; otherwise it hands each fix to four callback sets
 * in a fixed order: location listeners, tunnel status, confidence status and GNSS calculation
 * results. Callers register and unregister through paired set/remove methods, and the companion
 * object holds one shared instance.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import reporter.LocationReporter
import spi.ServiceProvider
import vdr.locsdk.VdrConfig
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * VDR 融合定位插件
 */
@ServiceProvider(DLocationPlugin::class, alias = "alias_didi_vdr")
@Keep
class VDRLocationPlugin : DLocationPlugin {
    /**
     * The flag is set on the calling thread right after the start or stop task is queued, not
     * after that task runs. So a second start issued before native init finishes still returns
     * early.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * Copy-on-write sets ignore duplicate registrations, and the delivery loops iterate a
     * snapshot, so a callback may remove itself while being notified.
     */
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }
    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }
    private val mGnssCalResultCallBackCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    /**
     * Only the flag is cleared here; no stop task is queued.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }

    /**
     * The stop task is queued before the start task. If the plugin was not running, stop returns
     * at once and only start does work.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * Removes the listener from both the parent's bookkeeping and the local set used to deliver
     * fused fixes.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    /**
     * Adds the listener to both the parent and the local set; adding the same listener twice still
     * delivers each fix to it once.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        // Config is read inside the queued task, so the values present when the task runs are the
        // ones used.
        vdrThreadDispatcher().execute {
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.logger.info("ESKF start isMinSystem=${VdrConfig.gpsFlagC}, " +
                    "IS_DEBUG=false, isUseGnss=$isUseGnss, " +
                    "fusionVersion=$fusionVersion, is84=$is84")

            JniUtils.initWrapper(-2, false, VdrConfig.gpsFlagC, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            // The ephemeris path is handed to native only when one has been recorded; an empty
            // path skips the call.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            // native to java listener
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                // Every fused fix from native goes through the same filter and fan-out below.
                override fun onFuseLocChanged(locationGps: DLocation?) {
                    locationOutPutStrategy(locationGps)
                }
            })
        }

        isRunning.set(true)
    }

    /**
     * A null location passes both checks below. Every loop then runs but delivers nothing, since
     * each step needs a non-null fix or extra.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // Rejected fixes are reported with a tag and returned early, so no callback of any kind
        // sees them.
        if (null != location && location.isNaNError()) {
            LogHelper.logger.info("[ESKF] --> DLocation isNaNError")
            LocationReporter.report("Nan", location)
            return
        }

        if (location != null && !location.isLocCorrect()) {
            LogHelper.logger.info("[ESKF] --> DLocation locCorrect")
            LocationReporter.report("Correct", location)
            return
        }

        // 位置信息
        for (dLocationListener in mDLocationListenerList) {
            location?.let {
                dLocationListener.onLocationChanged(it)
            }
        }

        // 隧道进出告警
        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            // The VDR extra is looked up again for each registered callback; a fix without it
            // produces no tunnel event.
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                // Status 0 maps to TUNNEL_OUT and 1 to TUNNEL_IN; any other value raises no event.
                when (vdrInfo.getSlopeStatus()) {
                    0 -> {
                        slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }
        }

        // 低可信度告警
        for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
            val vdrInfo = location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (vdrInfo != null) {
                // Status 0 maps to HIGH confidence and 1 to LOW; other values are ignored.
                when (vdrInfo.getLowConfidenceStatus()) {
                    0 -> {
                        lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                    }
                }
            }
        }

        // GNSS 计算结果
        for (gnssCalResultCallBack in mGnssCalResultCallBackCallBackList) {
            // The extra is keyed by the class's full name, and the type check skips entries that
            // are missing or of another type.
            val gnssCalInfo = location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name)
            if (gnssCalInfo is DLocationExtraGNSSCalInfo) {
                gnssCalResultCallBack.onGnssCalResult(gnssCalInfo)
            }
        }
    }

    /**
     * Returns early when not running, so a stop before any start queues no native call.
     */
    override fun stop() {
        if (!isRunning.get()) {
            return
        }

        vdrThreadDispatcher().execute {
            LogHelper.logger.info("ESKF stop")
            JniUtils.stopVDR()
        }

        isRunning.set(false)
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    /**
     * Chosen from the slope status codes 0 and 1 read from the VDR extra.
     */
    enum class SlopeStatusEnum {
        /**
         * 出隧道时
         */
        TUNNEL_OUT,

        /**
         * 进隧道时
         */
        TUNNEL_IN
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    /**
     * Chosen from the low-confidence status codes, where 0 gives HIGH and 1 gives LOW.
     */
    enum class LowConfidenceStatusEnum {
        /**
         * 低的时候
         */
        LOW,

        /**
         * 高的时候
         */
        HIGH
    }

    interface GnssCalResultCallBack {
        fun onGnssCalResult(dLocationExtraGNSSCalInfo : DLocationExtraGNSSCalInfo)
    }

    companion object {
        /**
         * Created eagerly with the companion, and getInstance always returns this same object. The
         * public constructor still allows other instances.
         */
        private val vdrLocationPlugin: VDRLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }
}
