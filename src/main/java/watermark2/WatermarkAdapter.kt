/*
 * Gates calls to WatermarkManager behind one-time setup. init stores the params and passes a
 * WatermarkGlobalConfig built from them to WatermarkManager.init, but only on the first call whose
 * identifier passes CheckUtils.isValid. showWatermark and refresh log, then forward only while
 * isEnable holds, so calls made before a successful init are dropped.
 */
package watermark2

import androidx.annotation.MainThread
import com.didiglobal.watermark.utils.CheckUtils
import com.didiglobal.watermark.utils.Logger
import watermarkcore.WatermarkManager
import watermarkconfig.WatermarkGlobalConfig
import watermarkconfig.WatermarkParams

object WatermarkAdapter {

    const val TAG = "WatermarkAdapter"
    var isInit = false
    private var mProtocol: WatermarkParams? = null

    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.log(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        WatermarkManager.showWatermark(isShow)
    }

    @MainThread
    fun init(protocol: WatermarkParams) {

        Logger.log(TAG, "init start")

        // Once setup has succeeded, params from later calls are ignored.
        if (isInit) {
            return
        }

        // Skip initialization when the protocol's identifier is not valid
        if (!CheckUtils.isValid(protocol.getIdentifier())) {
            return
        }

        // isInit is set only after the identifier check, so an init with an invalid identifier
        // leaves room for a later init.
        isInit = true
        mProtocol = protocol

        val globalConfigProtocol = WatermarkGlobalConfig(protocol)

        Logger.log(TAG, "gen globalConfigProtocol: $globalConfigProtocol")

        // 提供进行全局初始化
        WatermarkManager.init(globalConfigProtocol)

        Logger.log(TAG, "init end")
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.log(TAG, " refresh isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        WatermarkManager.refresh()
    }

    fun isEnable(): Boolean {
        return isInit && (CheckUtils.isValid(mProtocol?.getIdentifier()))
    }

}
