package app.cityselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the city list; subclasses show an ItemData.
 */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(itemData: ItemData?, position: Int)
}
