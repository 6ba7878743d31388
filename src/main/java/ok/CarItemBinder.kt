/*
 * Binds a car-type selection to one TextView row: the row shows the car name and mirrors the
 * selected state, and a tap passes that selection to the constructor's callback.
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
 * 车型项：显示车型名称，点击回调所点车型
 */
class CarItemBinder(
    private val onClick: (OrderSelectorBusinessService.CarSelection) -> Unit,
) : ItemViewBinder<OrderSelectorBusinessService.CarSelection, CarItemBinder.ViewHolder>() {

    /**
     * The layout's root must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.sfc_travel_confirm_car_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, item: OrderSelectorBusinessService.CarSelection) {
        holder.name.text = item.carItem.name
        holder.name.isSelected = item.isSelected
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.name.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
