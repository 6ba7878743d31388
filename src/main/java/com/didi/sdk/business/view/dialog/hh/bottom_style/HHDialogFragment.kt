/*
 * A dialog fragment that builds its whole view in onCreateView from the DialogInfo stored in its
 * arguments. It sets the title and content, then adds one KfTextView per button in list order. A
 * click first opens the button's url through SchemeNavigator when the url is not empty, then
 * dismisses if the button asks for it. The image and text getters return null until the layout has
 * been inflated.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 底部样式弹窗：图片、标题、内容和按钮。子类可通过 getImageView / getTextView 调整样式
 */
open class HHDialogFragment() : DialogFragment() {

    /**
     * The info is kept in the arguments, so the fragment that the system rebuilds after a rotation
     * or a restore shows the same dialog.
     */
    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : this() {
        arguments = Bundle().apply { putSerializable(KEY_DIALOG_INFO, dialogInfo) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws when the fragment has no
     * arguments.
     */
    private val dialogInfo: DialogServiceProvider.DialogInfo
        get() = requireArguments().getSerializable(KEY_DIALOG_INFO) as DialogServiceProvider.DialogInfo

    private var contentView: View? = null

    open fun getImageView(): ImageView? = contentView?.findViewById(R.id.hh_dialog_image)

    open fun getTextView(): KfTextView? = contentView?.findViewById(R.id.hh_dialog_text)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)
        contentView = view
        // Back presses and outside taps follow the info's cancelable flag.
        isCancelable = dialogInfo.cancelable
        view.findViewById<TextView>(R.id.hh_dialog_title)?.text = dialogInfo.title
        getImageView()
        getTextView()?.text = dialogInfo.content
        val buttons = view.findViewById<LinearLayout>(R.id.hh_dialog_buttons)
        dialogInfo.button?.forEach { info ->
            val button = KfTextView(inflater.context)
            button.text = info.text
            button.setOnClickListener {
                // A button without a url only dismisses, or does nothing at all when
                // dismissOnClick is false.
                if (!info.url.isNullOrEmpty()) {
                    SchemeNavigator.instance().open(inflater.context, info.url)
                }
                if (info.dismissOnClick) {
                    dismiss()
                }
            }
            buttons?.addView(button)
        }
        return view
    }

    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"
    }
}
