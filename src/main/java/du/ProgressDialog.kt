/*
 * A dialog showing a spinner next to a text line, built in code with no layout file. The companion
 * create refuses finishing activities, asks a DialogFactory for the dialog, then sets its message.
 */
package du

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 转圈加文案的进度弹窗
 */
class ProgressDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    init {
        // LinearLayout defaults to horizontal, so the spinner and the text sit side by side.
        val content = LinearLayout(context)
        // 16dp converted to pixels: at density 2.0 the padding is 32px on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        content.addView(messageView)
        setContentView(content)
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
    }

    fun getMessage(): CharSequence = messageView.text

    fun isDialogShowing(): Boolean = isShowing

    companion object {
        /**
         * A finishing activity gets no dialog.
         */
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean, dimEnable: Boolean, factory: DialogFactory): ProgressDialog? {
            if (context is Activity && context.isFinishing) {
                return null
            }
            // The message is set here, after the factory returns, so factories do not need to
            // handle text.
            return factory.create(context, cancelable, dimEnable).apply { setMessage(msg) }
        }
    }
}
