/*
 * A bottom panel that inflates search_bottom_layout and wraps one SearchConfirmBottomGuideLayout
 * card. Its init block forwards the card's slide, state-change, confirm-click and list-item-click
 * events to a single DestinationBottomLayoutListener. The host registers that listener, then
 * drives the card through showConfirmCard, hideConfirmCard and the confirm-button toggle.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.PoiItemAdapter
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

class SearchBottomLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init from the inflated layout, so it can only be read after inflation has run.
     */
    private val bottomGuideConfirmCard: SearchConfirmBottomGuideLayout
    private var poiSelectParam: PoiSelectParam<*, *>? = null
    val guideBestViewCardHeight: Int
        get() = bottomGuideConfirmCard.guideBestViewCardHeight

    /**
     * Computed from the card's laid-out edges, so it is 0 before the first layout pass; e.g. top
     * 1200 and bottom 1800 give 600.
     */
    fun getConfirmCardHeight(): Int {
        return bottomGuideConfirmCard.bottom - bottomGuideConfirmCard.top
    }

    interface DestinationBottomLayoutListener {
        fun onConfirmAddressClick(poi: RpcPoi?)
        fun onSlide(offset: Float)
        /**
         * cardHeight carries the card's headerHeight value unchanged.
         */
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onItemClick(poi: RpcPoi?)
    }

    /**
     * Each forwarding callback checks this for null, so events that arrive before a listener is
     * set, or after it is cleared with null, are dropped.
     */
    private var destinationListener: DestinationBottomLayoutListener? = null

    init {
        // Inflating with this view as root attaches the children, which the findViewById call
        // below depends on.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        bottomGuideConfirmCard = findViewById(R.id.search_guide_confirm_layout)
        bottomGuideConfirmCard.setBottomCardStateChangeListener(object :
            SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
            override fun onSlide(slideOffset: Float) {
                if (destinationListener != null) {
                    destinationListener!!.onSlide(slideOffset)
                }
            }

            override fun onStateChanged(oldState: Int, newState: Int, headerHeight: Int) {
                if (destinationListener != null) {
                    destinationListener!!.onStateChanged(oldState, newState, headerHeight)
                }
            }
        })
        // The card's confirmAddress is read at click time, so the listener gets whatever address
        // the card holds then, possibly null.
        bottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)
            .setOnClickListener {
                if (destinationListener != null) {
                    destinationListener!!.onConfirmAddressClick(bottomGuideConfirmCard.confirmAddress)
                }
            }
        bottomGuideConfirmCard.setItemClickListener(object :
            PoiItemAdapter.ItemClickListener {
            override fun onItemClick(item: RpcPoi?) {
                if (destinationListener != null) {
                    destinationListener!!.onItemClick(item)
                }
            }
        })
    }

    fun hideConfirmCard() {
        // Hides only the card; this layout's own visibility is left unchanged.
        bottomGuideConfirmCard.visibility = GONE
    }

    // Shows the confirm card for the given address and re-enables its confirm button.
    fun showConfirmCard(
        isDrag: Boolean,
        commonAddressResult: CommonAddressResult?
    ) {
        // Both this layout and the card are made visible, so the card shows even if either was
        // hidden before.
        visibility = VISIBLE
        bottomGuideConfirmCard.visibility = VISIBLE
        bottomGuideConfirmCard.updateAddressResult(commonAddressResult, isDrag)
        setConfirmButtonClickableAndEnable(true)
    }

    /**
     * showConfirmCard always passes true here, so a caller wanting the button disabled must call
     * this after showing the card.
     */
    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        bottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnDestinationBottomLayoutListener(listener: DestinationBottomLayoutListener?) {
        destinationListener = listener
    }

    fun setPoiSelectParam(param: PoiSelectParam<*, *>?) {
        poiSelectParam = param
    }
}
