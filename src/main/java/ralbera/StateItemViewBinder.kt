/*
 * Binds DetectionItem entries into rows of a MultiType RecyclerView list. onCreateViewHolder
 * inflates the row layout once per holder. onBindViewHolder runs on every bind: it reports a shown
 * event, fills the title and description, and shows or hides the action button. Clicking the
 * button opens the action url through SchemeNavigator with the Context given to the constructor,
 * then reports a click.
 */
package ralbera

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.statedetection.R

import model.StateDetection.DetectionItem

import databinding.ItemStateBinding

import track.EventTracker

import me.drakeet.multitype.ItemViewBinder

class StateItemViewBinder(private val mContext: Context) :
    ItemViewBinder<DetectionItem, StateItemViewBinder.ItemHolder>() {

    class ItemHolder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, item: DetectionItem) {
        // 数据上报
        EventTracker.reportItemShown(1, item.type)
        val binding = holder.binding

        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc

        val action = item.action
        // The button shows only when the action text is non-empty, so a null action or null text
        // hides it.
        if (!TextUtils.isEmpty(action?.text)) {
            // Visibility is set again on every bind because holders are recycled, and a row hidden
            // by an earlier item must be shown again.
            binding.tvAction.visibility = View.VISIBLE
            binding.tvAction.setTextColor(binding.tvAction.resources.getColor(R.color.white))
            binding.tvAction.text = action?.text
            binding.tvAction.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            binding.tvAction.setOnClickListener {
                // 打开动作链接
                item.action?.url?.let {
                    // A null url skips navigation, but the click below is still reported.
                    SchemeNavigator.getInstance().open(mContext, it)
                }
                // 数据上报
                EventTracker.reportActionClick(
                    1,
                    item.type,
                    item.action?.text ?: ""
                )
            }
        } else {
            binding.tvAction.visibility = View.GONE
        }
    }
}
