/*
 * Shows a dialog where the user picks one car type from a horizontal list and a seat count from a
 * four-column grid, then reports the choice through OnConfirmListener. show() builds the fragment
 * from the top activity, attaches the listener and hands it to PopupDialogManager. onCreateView
 * configures the lists, wires the confirm button and fills both lists with preselected defaults.
 * The carItems and seatItems lists are shared state: the item binder callbacks change their
 * isSelected flags, and onConfirmClick reads those flags to validate, build the display text,
 * notify and dismiss.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.view.PopupDialogManager
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.resString
import com.didi.sdk.tools.utils.ktx.resStringFormat
import gk.SfcTravelConfirmBinding
import jk.OrderSelectorBusinessService
import me.drakeet.multitype.MultiTypeAdapter
import ok.CarItemBinder
import ok.SeatItemBinder
import fu.GridSpacingDecoration
import fu.LinearSpacingDecoration
import yt.SimpleBaseDialogFragment

class SFCTravelConfirmDialog(
    private val confirmInfo: ConfirmInfo?,
    private val selectCarItem: ConfirmInfo.CarItem?,
    private val selectSeatCount: Int?,
    private val disableSeatCount: Int?,
) : SimpleBaseDialogFragment() {

    /**
     * Inflated once, with the application context, when the object is built; onCreateView returns
     * this root and does not use the inflater it is given.
     */
    private val binding = SfcTravelConfirmBinding.inflate(LayoutInflater.from(appContext()))

    private val carListAdapter = MultiTypeAdapter()

    private val seatListAdapter = MultiTypeAdapter()

    /**
     * Backing list for carListAdapter. The selection lives in each entry's isSelected flag, which
     * bindData seeds and the CarItemBinder callback rewrites.
     */
    private val carItems = mutableListOf<OrderSelectorBusinessService.CarSelection>()

    private val seatItems = mutableListOf<OrderSelectorBusinessService.SeatSelection>()

    interface OnConfirmListener {
        /**
         * 用户点击确认时会回调这个接口
         *
         * @param carItem  携带车型列表，如果车型列表为空，这个参数为null
         * @param seatItem 携带座位号
         * @param display  完整的展示String，直接展示就可以
         */
        fun onConfirm(carItem: OrderSelectorBusinessService.CarSelection?, seatItem: OrderSelectorBusinessService.SeatSelection, display: String)
    }

    /**
     * Set by show() before the dialog appears. If it is null, confirming still dismisses the
     * dialog but reports nothing.
     */
    private var selectConfirmChangedListener: OnConfirmListener? = null

    private fun bindClickListeners() {
        binding.confirmBar.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun bindData() {
        // A null or empty server title falls back to the built-in resource string; the seat title
        // below uses the same rule.
        binding.carHeader.titleText.text = if (TextUtil.isEmpty(confirmInfo?.title)) {
            resString(R.string.hh_sfc_travel_confirm_info_title)
        } else {
            confirmInfo?.title
        }
        binding.seatTitle.text = if (TextUtil.isEmpty(confirmInfo?.seatInfo?.title)) {
            resString(R.string.hh_sfc_travel_confirm_info_seat_title)
        } else {
            confirmInfo?.seatInfo?.title
        }
        binding.confirmBar.confirmButton.text = resString(R.string.hh_sfc_btn_confirm)

        // 车型列表
        confirmInfo?.carItems?.forEach {
            val isSelected = TextUtil.isEqual(it.id, selectCarItem?.id)
            carItems.add(OrderSelectorBusinessService.CarSelection(it, isSelected))
        }
        // If no car matched selectCarItem, or selectCarItem is null, the first car is preselected.
        // A non-empty car list therefore always starts with a selection.
        if (carItems.isNotEmpty() && !(carItems.find { it.isSelected }?.isSelected ?: false)) {
            carItems[0].isSelected = true
        }
        carListAdapter.setItems(carItems)
        carListAdapter.notifyDataSetChanged()
        // With no cars the list is hidden, and onConfirmClick then skips the car check.
        binding.carRecycler.visibility = if (carItems.isEmpty()) View.GONE else View.VISIBLE


        // 座位列表
        val seatCount = getSeatCount()
        // Converts a 1-based seat count to a 0-based index, capped at the last seat. With 4 seats:
        // a request of 2 gives index 1, 6 gives index 3, and null or 0 gives index 3.
        val selectedIndex =
            if (selectSeatCount != null && selectSeatCount >= 1) {
                selectSeatCount.coerceAtMost(seatCount) - 1
            } else {
                seatCount - 1
            }
        for (i in 0 until seatCount) {
            // Seats are numbered 1 to seatCount, and only the entry at selectedIndex starts
            // selected.
            seatItems.add(OrderSelectorBusinessService.SeatSelection(i + 1, i == selectedIndex))
        }
        seatListAdapter.setItems(seatItems)
        seatListAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        //检查车型
        var carItem: OrderSelectorBusinessService.CarSelection? = null
        // A car is required only when cars exist; otherwise carItem stays null, as the listener
        // contract allows.
        if (carItems.isNotEmpty()) {
            carItem = carItems.find { it.isSelected }
            if (carItem == null) {
                ToastService.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_car_tip)
                return
            }
        }

        //检查座位号
        val seatItem = seatItems.find { it.isSelected }
        if (seatItem == null) {
            ToastService.getInstance().showToast(R.string.hh_sfc_travel_confirm_info_please_select_seat_tip)
            return
        }

        //拼展示Title
        val seatDisplay = resStringFormat(R.string.hh_sfc_travel_confirm_info_seat_template, seatItem.number) // 座位名称
        // A non-empty car name is joined to the seat text with "·". Without a name, only the seat
        // text is shown.
        val carDisplay = (if (TextUtil.isEmpty(carItem?.carItem?.name)) {
            ""
        } else carItem?.carItem?.name + "·") + seatDisplay

        selectConfirmChangedListener?.onConfirm(carItem, seatItem, carDisplay)
        // The dialog closes only after the listener has run; the validation failures above leave
        // it open.
        dismiss()
    }

    private fun initView() {
        // The dialog can be dismissed with back but not by tapping outside it, and it spans the
        // full width.
        dialogConfig = DialogConfig.Builder()
            .apply {
                isCancelable = true
                isCanceledOnTouchOutside = false
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            .build()

        binding.carHeader.divider.visibility = View.GONE
        binding.carRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.carRecycler.addItemDecoration(LinearSpacingDecoration(0, dimenPx(R.dimen._11_dp)))
        binding.carRecycler.adapter = carListAdapter
        // Single-choice behaviour: a tap selects the car whose id matches the tapped one and
        // clears all others, then refreshes the whole list.
        carListAdapter.register(OrderSelectorBusinessService.CarSelection::class.java, CarItemBinder {
            for (carItem in carItems) {
                carItem.isSelected = carItem.carItem.id == it.carItem.id
            }
            carListAdapter.notifyDataSetChanged()
        })

        binding.seatRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.seatRecycler.addItemDecoration(
            GridSpacingDecoration(
                4,
                dimenPx(R.dimen._11_dp),
                dimenPx(R.dimen._11_dp)
            )
        )
        binding.seatRecycler.adapter = seatListAdapter
        val maxSeat = getSeatCount()
        // disableSeatCount is clamped to 0..maxSeat. Null gives 0, and 6 with 4 seats gives 4.
        val delSeatNum = (disableSeatCount ?: 0).coerceAtMost(maxSeat)
        // Tapping a seat selects it by number and clears the rest.
        seatListAdapter.register(OrderSelectorBusinessService.SeatSelection::class.java, SeatItemBinder(delSeatNum, {
            for (seatItem in seatItems) {
                seatItem.isSelected = seatItem.number == it.number
            }
            seatListAdapter.notifyDataSetChanged()
        }))
    }

    /**
     * Falls back to 4 when seatInfo or its count is missing or below 1. A count of 0 gives 4, and
     * 6 gives 6.
     */
    fun getSeatCount(): Int {
        val maxSeat = confirmInfo?.seatInfo?.count ?: 4
        return maxSeat.takeIf { it >= 1 } ?: 4
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        selectConfirmChangedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // initView must run first: it registers the binders and adapters for the item types that
        // bindData then supplies.
        initView() // 配置Dialog规格
        bindClickListeners() // 绑定事件
        bindData() //展示数据
        return binding.root
    }

    companion object {

        /**
         * 默认座位数0个，展示4个车座
         */
        @JvmOverloads
        fun show(
            confirmInfo: ConfirmInfo?, // 车型弹窗格式
            selectCarItem: ConfirmInfo.CarItem?, // 选中车型
            selectSeatCount: Int? = null, // 选中座位数
            disableSeatCount: Int? = null,  // 需要禁用的座位数
            listener: OnConfirmListener, // 回调监听
        ) {
            val top = ActivityStack.getInstance().topActivity
            // The cast yields null when the top activity is not a FragmentActivity, so a null
            // fragment manager is passed on.
            val fragmentActivity = top as? FragmentActivity
            val fragment = SFCTravelConfirmDialog(confirmInfo, selectCarItem, selectSeatCount, disableSeatCount)
            fragment.setOnConfirmListener(listener)
            PopupDialogManager.getInstance().show(
                fragmentActivity?.supportFragmentManager,
                fragment,
                0
            )
        }
    }
}
