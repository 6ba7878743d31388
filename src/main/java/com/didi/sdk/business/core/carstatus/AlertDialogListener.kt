/*
 * Links a KfDialog's two buttons to a DialogCallback. When a button's info is present, that button
 * notifies the callback and then opens the button's url as a scheme in the activity if the url is
 * non-empty. Either button then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class AlertDialogListener(
        private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
        private val callback: DialogServiceProvider.DialogCallback<Any>?,
        private val activity: Activity, private val dialog: DialogController,
        private val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.DialogListener {

    /**
     * Cancel reports onFailure and confirm reports onSuccess, as in SystemInterceptDialogListener.
     */
    override fun cancel() {
        // With no cancel button info, neither the callback nor navigation runs, and only the
        // dismiss below happens.
        cancelButtonInfo?.let {
            val clickEvent = it.clickEvent
            callback?.onFailure(null, null, null)
            if (!TextUtil.Checks.isEmpty(it.url)) SchemeNavigator.getInstance().openScheme(activity, it.url)
        }
        // The dismiss sits outside the let, so the dialog closes even when the button info is
        // null.
        dialog.dismiss()
    }

    override fun confirm() {
        buttonInfo?.let {
            val clickEvent = it.clickEvent
            callback?.onSuccess(null, null, null)
            // The callback is notified before the scheme opens.
            if (!TextUtil.Checks.isEmpty(it.url)) SchemeNavigator.getInstance().openScheme(activity, it.url)
        }
        dialog.dismiss()
    }

}
