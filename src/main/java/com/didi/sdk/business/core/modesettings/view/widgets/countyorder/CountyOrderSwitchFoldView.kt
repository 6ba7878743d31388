/*
 * A collapsible row for a county-order region that shows the region's title and opens the region's
 * url when tapped. Each bindRegion call decides visibility from the region's isHidden flag and
 * title, then sets the text and click handler. Because of this, the view is blank until bindRegion
 * is called.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.bindText
import com.didi.sdk.tools.utils.ClickUtil as FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated layout to this LinearLayout, so findViewById
     * searches the view that was just added.
     */
    private val mTitleTv: KfTextView = LayoutInflater.from(getContext())
        .inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        .findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)

    fun bindRegion(region: CountyOrder.CountyRegion?) {
        // Shown only when the flag is set (or there is no region) and a title exists
        if (region != null && !region.isHidden || TextUtil.isEmpty(region?.info?.title)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            mTitleTv.bindText(region?.info?.title)
            // Each bind installs a new listener that replaces the previous one, so the click
            // always uses the latest region.
            setOnClickListener {
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                region?.info?.url?.let {
                    (if (TextUtil.isEmpty(it)) null else it)?.let {
                        SchemeNavigator.getInstance().navigate(context, it)
                    }
                }
            }
        }
    }
}
