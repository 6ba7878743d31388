/*
 * Lets callers supply how ProgressDialog instances are built.
 */
package du

import android.content.Context

/**
 * 创建进度弹窗
 */
interface DialogFactory {
    fun create(context: Context, cancelable: Boolean, dimEnable: Boolean): ProgressDialog
}
