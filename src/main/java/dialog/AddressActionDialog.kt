/*
 * Adapts ActionDialog to revise and delete naming. The builder forwards the texts and maps the
 * dialog's modify click to onReviseClick.
 */
package dialog

import actiondialog.ActionDialog
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * 修改/删除弹窗的另一种叫法：修改即 revise，由 ActionDialog 实现
 */
object AddressActionDialog {

    interface Listener {
        fun onReviseClick(dialog: DialogFragment)
        fun onDeleteClick(dialog: DialogFragment)
    }

    class Builder {
        private val builder = ActionDialog.Builder()

        /**
         * Each setter returns this builder so calls can chain.
         */
        fun setReviseText(@StringRes text: Int) = apply { builder.setModifyText(text) }

        fun setDeleteText(@StringRes text: Int) = apply { builder.setDeleteText(text) }

        fun setListener(listener: Listener) = apply {
            // Wraps the caller's listener so that ActionDialog only ever talks to its own listener
            // type. The delete click maps straight through.
            builder.setListener(object : ActionDialog.Listener {
                override fun onDeleteClick(dialog: DialogFragment) = listener.onDeleteClick(dialog)
                override fun onModifyClick(dialog: DialogFragment) = listener.onReviseClick(dialog)
            })
        }

        fun build(): DialogFragment = builder.build()
    }
}
