/*
 * Binds a seat-count choice to one TextView row: the row shows the number and mirrors its selected
 * state, and it is disabled when the number is at most disabledCount. Taps go to the constructor's
 * callback.
 */
package ok

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import jk.OrderSelectorBusinessService
import me.drakeet.multitype.ItemViewBinder

/**
 * 座位项：显示座位数；前 disabledCount 个座位禁用，不可点击
 */
class SeatItemBinder(
    private val disabledCount: Int,
    private val onClick: (OrderSelectorBusinessService.SeatSelection) -> Unit,
) : ItemViewBinder<OrderSelectorBusinessService.SeatSelection, SeatItemBinder.ViewHolder>() {

    /**
     * The layout's root must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.sfc_travel_confirm_seat_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, item: OrderSelectorBusinessService.SeatSelection) {
        holder.number.text = item.number.toString()
        holder.number.isSelected = item.isSelected
        // A disabled view gets no clicks, so its seat cannot be picked.
        holder.number.isEnabled = item.number > disabledCount
        holder.number.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val number: TextView) : RecyclerView.ViewHolder(number)
}
