/*
 * Turns DMC dispatch data into dialogs. parseHookInfo reads the hook-info JSON string into a
 * DialogInfo. showDialog then passes that DialogInfo to BusinessApi, adding a default highlighted
 * acknowledge button first when it has none. showPopDialog separately hands a PopDialogFragment to
 * PopupDialogManager. Both show methods do nothing when their info is null or has an empty title.
 */
package dispatch

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.PopupDialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dialog.PopDialogFragment
import util.ListUtils
import dmc.DmcMessage

object DispatchDialogUtils {

    /**
     * 解析DMC配置参数
     */
    fun parseHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        // Stays null when the hook info is empty or fails to parse, so callers get null instead of
        // an exception.
        var dialogInfo: DialogServiceProvider.DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo())) {
                val exceptionInfo = Gson().fromJson(dmcMsg.data?.hookInfo(), DispatchDmcData.ExceptionInfo::class.java)
                dialogInfo = exceptionInfo.dialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here; the exception itself is not logged, and the
            // method falls through to return null.
            BusinessLogger.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    fun showPopDialog(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        if (popInfo != null && !TextUtils.isEmpty(popInfo.title())) {
            PopupDialogManager.getInstance().show(supportFragmentManager, PopDialogFragment(context, popInfo), 0)
        }
    }

    fun showDialog(context: Context, hookInfo: DialogServiceProvider.DialogInfo?) {
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // 没有按钮时，强制显示一个按钮
        if (ListUtils.isEmpty(hookInfo.button)) {
            val buttonList = ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>()
            val buttonInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo().apply {
                this.text = context.getString(R.string.hh_dispatch_know)
                this.is_highlight = true
                this.type = 2
            }
            buttonList.add(buttonInfo)
            // This replaces the button list on the caller's own object, so whoever holds hookInfo
            // sees the added button afterwards.
            hookInfo.button = buttonList
        }
        BusinessApi.getInstance().showDialog(context, hookInfo)
    }
}
