/*
 * Shows a two-item list dialog whose labels are string resource ids that Builder.build stores in
 * the fragment arguments. Tapping the first item calls the listener's onModifyClick and the second
 * calls onDeleteClick, each with this dialog. Builder.build has to create the instance, because
 * onCreateDialog reads the arguments it writes.
 */
package actiondialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * 修改/删除两项的操作弹窗
 */
class ActionDialog : DialogFragment() {

    interface Listener {
        fun onDeleteClick(dialog: DialogFragment)
        fun onModifyClick(dialog: DialogFragment)
    }

    /**
     * Set only by Builder.build; while it is null, a tap reaches no callback.
     */
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The array order fixes the indices: index 0 is modify and index 1 is delete, which
        // matches the which check below.
        val items = arrayOf(getString(args.getInt(KEY_MODIFY)), getString(args.getInt(KEY_DELETE)))
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                if (which == 0) listener?.onModifyClick(this) else listener?.onDeleteClick(this)
            }
            .create()
    }

    class Builder {
        /**
         * Stays 0 until set; build stores it unchanged, and onCreateDialog passes it to getString
         * as a resource id.
         */
        private var modifyText = 0
        private var deleteText = 0
        private var listener: Listener? = null

        fun setModifyText(@StringRes text: Int) = apply { modifyText = text }

        fun setDeleteText(@StringRes text: Int) = apply { deleteText = text }

        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun build(): ActionDialog = ActionDialog().also {
            it.arguments = Bundle().apply {
                putInt(KEY_MODIFY, modifyText)
                putInt(KEY_DELETE, deleteText)
            }
            it.listener = listener
        }
    }

    companion object {
        private const val KEY_MODIFY = "modify_text"
        private const val KEY_DELETE = "delete_text"
    }
}
