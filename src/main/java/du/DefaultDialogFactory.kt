/*
 * Builds a ProgressDialog with the given cancelability, and can turn off dimming behind it.
 */
package du

import android.content.Context
import android.view.WindowManager

/**
 * 默认弹窗：dimEnable 为 false 时背景不变暗
 */
open class DefaultDialogFactory : DialogFactory {
    override fun create(context: Context, cancelable: Boolean, dimEnable: Boolean): ProgressDialog {
        return ProgressDialog(context).apply {
            setCancelable(cancelable)
            if (!dimEnable) {
                // The window may be null, in which case the flag is left as is.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
}
