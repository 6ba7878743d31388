/*
 * One home or company row: type 3 is home and any other type is shown as company. While no poi is
 * set, tapping the row asks to set an address. Once one is set, the row and the more button both
 * open the menu. bind must come before setPoi, because the label and hint are chosen from
 * itemType.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 家（3）或公司（4）一行：未设置时点击去设置，已设置时点击或点“更多”打开修改/删除
 */
class HomeCompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Callback2 {
        fun onClickToSet2(itemType: Int)
        fun onClickMenu2(itemType: Int)
    }

    private val nameView = TextView(context)
    private val addressView = TextView(context)
    private val moreView = TextView(context).apply { text = "\u22ef" }
    private var itemType = 0
    private var callback: Callback2? = null
    private var poi: RpcCommonPoi? = null

    init {
        addView(nameView)
        addView(addressView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(moreView)
        setOnClickListener {
            // poi is read at tap time, so the action follows the latest setPoi without registering
            // the listener again.
            if (poi == null) callback?.onClickToSet2(itemType) else callback?.onClickMenu2(itemType)
        }
        // The more button is hidden while poi is null, so in practice it only opens the menu for a
        // set address.
        moreView.setOnClickListener { callback?.onClickMenu2(itemType) }
    }

    fun bind(itemType: Int, callback: Callback2) {
        this.itemType = itemType
        this.callback = callback
        nameView.setText(if (itemType == 3) R.string.poi_one_address_home_param else R.string.poi_one_address_company_param)
        // Starts unset, so the hint shows and the more button stays hidden until an address
        // arrives.
        setPoi(null)
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        addressView.text = poi?.displayName
        // The hint is reapplied on every setPoi, so it follows the type given to bind.
        addressView.setHint(if (itemType == 3) R.string.poi_one_address_home_hint else R.string.poi_one_address_company_hint)
        moreView.visibility = if (poi == null) View.GONE else View.VISIBLE
    }
}
