/*
 * Handles a one-action KfDialog. Confirm calls the callback's onSuccess, opens the button's
 * non-empty url in the activity, and then dismisses the dialog even when the button info is null.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(
        private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
        private val callback: DialogServiceProvider.DialogCallback<Any>?,
        private val activity: Activity, private val dialog: DialogController) : KfDialog.DialogListener {

    override fun confirm() {
        buttonInfo?.let {
            val clickEvent = it.clickEvent
            callback?.onSuccess(null, null, null)
            if (!TextUtil.Checks.isEmpty(it.url)) SchemeNavigator.getInstance().openScheme(activity, it.url)
        }
        dialog.dismiss()
    }

    /**
     * Cancel neither notifies the callback nor dismisses the dialog here.
     */
    override fun cancel() {
        // 不处理取消事件
    }
}
