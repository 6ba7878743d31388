/*
 * Dialog fragment showing the content argument with one close button, whose click goes to
 * CloseAllListener together with the closable flag.
 */
package com.peltelin.driver.home.banner.internal

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ToastService
import com.peltelin.driver.R

/**
 * 首页弹窗：关闭按钮经 CloseAllListener 处理，参数 "closable" 为 false 时不可关闭
 */
class PopupDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        return AlertDialog.Builder(requireContext())
            .setMessage(args?.getString(ARG_CONTENT))
            .setPositiveButton(R.string.home_popup_close, null)
            .create().apply {
                setOnShowListener {
                    // Set after show, replacing the default click handling, so the dialog never
                    // closes itself and CloseAllListener decides instead.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        // Missing arguments or a missing key count as closable.
                        CloseAllListener(this@PopupDialogFragment).invoke(args?.getBoolean(ARG_CLOSABLE, true) ?: true)
                    }
                }
            }
    }

    fun dismissPopup() {
        // Allowing state loss lets the popup close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        const val ARG_CONTENT = "content"
        const val ARG_CLOSABLE = "closable"

        /**
         * The popup stays and the driver is told why.
         */
        @JvmStatic
        fun onCloseDenied(fragment: PopupDialogFragment) {
            ToastService.instance.show(fragment.getString(R.string.home_popup_close_denied))
        }
    }
}
