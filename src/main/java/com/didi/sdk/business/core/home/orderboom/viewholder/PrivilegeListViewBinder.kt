/*
 * Binds privilege list items to RecyclerView rows for a MultiType adapter. Each row gets its own
 * ItemPrivilegeBinding, and binding fills the title, subtitle and description and sets a click
 * listener. The subtitle and description pass through TextUtil.highlight with one shared color. A
 * click reports the item to the caller's callback, then may navigate through SchemeNavigator using
 * the row's context.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import ai.ItemPrivilegeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.Data.Item
import com.didi.sdk.foundation.tools.resolveColor
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeListViewBinder(private val clickCallback: (Item) -> Unit) :
    ItemViewBinder<Item, PrivilegeListViewBinder.PrivilegeViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion is first used, and then reused for every bound row.
         */
        private val HIGHLIGHT_COLOR = resolveColor(R.color.color_FA6528)
    }

    class PrivilegeViewHolder(val binding: ItemPrivilegeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrivilegeViewHolder {
        return PrivilegeViewHolder(ItemPrivilegeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, item: Item) {
        with(holder.binding) {
            titleView.text = item.title
            subtitleView.text = TextUtil.highlight(item.subtitle, 24, HIGHLIGHT_COLOR, true)
            descView.text = TextUtil.highlight(item.description, 24, HIGHLIGHT_COLOR, true)
            root.setOnClickListener {
                // The callback runs on every click, before any navigation and whether or not a
                // link is set.
                clickCallback.invoke(item)
                // Open the item's link only when one is set
                if (!TextUtil.isEmpty(item.url)) {
                    SchemeNavigator.getInstance().navigate(holder.itemView.context, item.url ?: "")
                }
            }
        }
    }
}
