/*
 * Wraps a ProgressDialog, built once at construction with a resource fallback when msg is null,
 * behind the DialogServiceProvider show, dismiss and query calls. All three show overloads go
 * through showWithTimeout. It may replace the message, then shows the dialog. When the timeout is
 * positive, it hands a lazily created runnable to replaceAndPostToMain so that dismiss runs later.
 * dismiss closes the dialog, swallowing exceptions, then removes and clears that runnable through
 * Schedulers, so a later timed show creates a fresh one.
 */
package dialog.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.replaceAndPostToMain
import com.didi.sdk.tools.widgets.R
import du.DefaultDialogFactory
import du.DialogFactory
import du.ProgressDialog
import ti0.ExposedApi
import ti0.ExposedField

/**
 * Loading dialog.
 */
open class LoadingDialog(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: DialogFactory = DefaultDialogFactory()
) : DialogServiceProvider.DialogProvider {

    companion object {
        @JvmStatic
        @ExposedApi
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: DialogFactory?
        ): LoadingDialog {
            // A null factory falls back to DefaultDialogFactory because the constructor parameter
            // is non-null.
            return LoadingDialog(context, msg, cancelable, dimEnable, factory ?: DefaultDialogFactory())
        }
    }

    protected var mAutoDismissRunnable: Runnable? = null

    @ExposedField
    protected var mDialog: ProgressDialog? = ProgressDialog.create(
        context,
        msg ?: context.resources.getString(R.string.kf_default_loading_tips),
        cancelable,
        dimEnable,
        factory
    )

    override fun dismiss() {
        try {
            mDialog?.dismiss()
        } catch (ignore: Exception) {
        }

        mAutoDismissRunnable?.let { runnable ->
            Schedulers.removeCallbacks(runnable)
            // Clearing the field makes the next timed show build a new runnable instead of reusing
            // the removed one.
            this.mAutoDismissRunnable = null
        }
    }

    private fun showWithTimeout(msg: String? = null, timeout: Long = 0) {
        mDialog?.apply {
            try {
                // A null or empty msg keeps the current text, so show() and show(timeout) display
                // whatever message was set before.
                if (!TextUtils.isEmpty(msg)) {
                    setMessage(msg)
                }
                show()
                // The default timeout of 0, used by show() and show(msg), and any negative value
                // skip auto-dismiss; show(3000) schedules it with 3000.
                if (timeout > 0) {
                    ensureAutoDismissRunnable()
                    mAutoDismissRunnable.replaceAndPostToMain(timeout)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun ensureAutoDismissRunnable() {
        if (this.mAutoDismissRunnable == null) {
            // The runnable calls dismiss, which also removes and nulls this same runnable.
            this.mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    override fun show(timeout: Long): Dialog? {
        showWithTimeout(timeout = timeout)
        return mDialog
    }

    override fun show(msg: String?): Dialog? {
        showWithTimeout(msg = msg)
        return mDialog
    }

    override fun show(): Dialog? {
        showWithTimeout()
        return mDialog
    }

    /**
     * Reports false when mDialog is null.
     */
    val isLoading: Boolean
        get() = mDialog?.isDialogShowing() ?: false

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }
}
