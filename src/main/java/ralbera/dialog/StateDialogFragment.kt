/*
 * Customizes the bottom-style HHDialogFragment by forcing its image view to a 150dp square and
 * setting its text size to 18 each time getImageView or getTextView is called. A null view from
 * the parent is passed through unchanged.
 */
package ralbera.dialog

import android.view.ViewGroup
import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.widgets.KfTextView

class StateDialogFragment : HHDialogFragment {

    constructor() : super()

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo)

    override fun getImageView(): ImageView? {
        return super.getImageView()?.apply {
            // The same params object is edited and then assigned back, because assigning
            // layoutParams is what makes the view request a fresh layout with the new size.
            layoutParams = layoutParams.apply {
                height = dimenToPx(R.dimen._150_dp)
                width = dimenToPx(R.dimen._150_dp)
            }
        }
    }

    override fun getTextView(): KfTextView? {
        return super.getTextView()?.apply {
            textSize = 18F
        }
    }
}
