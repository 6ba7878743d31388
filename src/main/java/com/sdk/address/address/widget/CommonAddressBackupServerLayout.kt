/*
 * Shows the home and company backup title with a switch that ignores taps. The whole row takes the
 * click instead, and the caller sets the switch state only after syncing succeeds.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sdk.address.R

/**
 * 家和公司地址备份开关：点击不改变开关，由调用方在同步成功后设置
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Because the switch is neither clickable nor focusable, a tap falls through to the row's
     * listener. The shown state stays as it was until setBackupServerSwitch is called.
     */
    private val switchView = Switch(context).apply {
        isClickable = false
        isFocusable = false
    }

    init {
        addView(TextView(context).apply { setText(R.string.backup_server_home_company_title) },
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchView)
    }

    /** The state shown, that is before a tap is handled. */
    val isBackupServerSwitchOn: Boolean
        get() = switchView.isChecked

    fun setBackupServerSwitch(on: Boolean) {
        switchView.isChecked = on
    }

    /**
     * Registers on the row itself, which is the only part that receives taps.
     */
    fun setOnSwitchClickListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
    }
}
