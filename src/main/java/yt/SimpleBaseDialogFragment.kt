/*
 * Gives dialog fragments one replaceable config, built by a builder whose defaults are cancelable,
 * cancel on outside touch and wrap-content width and height. The fragment applies that config to
 * itself, its dialog and its window in every onStart call.
 */
package yt

import androidx.fragment.app.DialogFragment

/**
 * 弹窗基类：按 dialogConfig 设置可取消、点外部取消和窗口宽高
 */
open class SimpleBaseDialogFragment : DialogFragment() {

    /**
     * Replace this before onStart runs; a config set later takes effect only at the next start.
     */
    var dialogConfig: DialogConfig = DialogConfig.Builder().build()

    override fun onStart() {
        super.onStart()
        // Applied on start, after the subclass has set its config in onCreateView.
        isCancelable = dialogConfig.isCancelable
        dialog?.setCanceledOnTouchOutside(dialogConfig.isCanceledOnTouchOutside)
        // Both safe calls skip the layout when the fragment has no dialog, as when showsDialog is
        // false.
        dialog?.window?.setLayout(dialogConfig.width, dialogConfig.height)
    }

    class DialogConfig(
        val isCancelable: Boolean,
        val isCanceledOnTouchOutside: Boolean,
        val width: Int,
        val height: Int,
    ) {
        class Builder {
            var isCancelable = true
            var isCanceledOnTouchOutside = true
            var width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            var height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

            fun build() = DialogConfig(isCancelable, isCanceledOnTouchOutside, width, height)
        }
    }
}
