/*
 * Handles a KfDialog's buttons with urls taken from a SetOnlineStatusData. Cancel opens right_url
 * and confirm opens left_url, and each then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldDialogListener(
        private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
        private val dialog: DialogController,
        private val context: Context?) : KfDialog.DialogListener {

    override fun cancel() {
        this.openUrl(data.right_url)
        dialog.dismiss()
    }

    override fun confirm() {
        this.openUrl(data.left_url)
        dialog.dismiss()
    }

    /**
     * Navigation is skipped when the context is null or the url is empty, and the caller's dismiss
     * still runs either way.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.Checks.isEmpty(url)) SchemeNavigator.getInstance().openScheme(context, url)
    }
}
