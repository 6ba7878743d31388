/*
 * Waits for the card layout's first layout pass, records its measured height on the detail info,
 * logs it, then broadcasts the info so the map redraws its UI.
 */
package com.didi.sdk.business.core.sfc.pre

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelBeforeDetailInfo
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * travel before card view layout listener
 */
class TravelBeforeCardLayoutListener(private val layout: ConstraintLayout, private val info: SFCTravelBeforeDetailInfo?, private val fragment: SFCBaseTravelBeforeDetailFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes the listener act once, so later layout passes do not repeat
        // the broadcast.
        layout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // When info is null the height is not stored, but the broadcast is still sent.
        info?.layoutHeight = layout.height
        BusinessLogger.getInstance().info(fragment.getLogTag(), "onGlobalLayout\uff1a mTravelBeforeCardLayout height = " + layout.height)
        // 通知地图refresh显示ui
        BroadcastUtil.sendBroadcast("action_travel_before_detail_refresh_map") { intent -> intent.putExtra("bundle_data_travel_before_detail", info) }
    }

}
