/*
 * Binds detection items into RecyclerView rows for a multitype adapter: onCreateViewHolder
 * inflates the row binding, and onBindViewHolder fills the title, the formatted description and an
 * optional action button. Each bind logs a show event, and tapping the button opens the action URL
 * through the scheme navigator and logs a click event.
 */
package ralbera.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import model.StateDetection.DetectionItem
import databinding.ItemStateBinding
import tracking.EventTracker
import me.drakeet.multitype.ItemViewBinder

class StateItemBinder(private val context: Context) : ItemViewBinder<DetectionItem, StateItemBinder.BindingHolder>() {

    class BindingHolder(val binding: ItemStateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Opens the URL only when it is non-null and non-empty, but logs the click either way, with an
     * empty label when none is set.
     */
    private fun onActionClicked(item: DetectionItem, itemBinder: StateItemBinder, view: View) {
        if (item.action?.url?.isNotEmpty() == true) {
            item.action?.url?.let { SchemeNavigator.instance().open(itemBinder.context, it) }
        }

        EventTracker.clickEvent(1, item.id, item.action?.label ?: "")
    }

    override fun onBindViewHolder(holder: BindingHolder, item: DetectionItem) {
        //埋点
        EventTracker.showEvent(1, item.id)

        val binding = holder.binding
        binding.titleView.text = item.title
        binding.descriptionView.text = TextUtil.Checks.formatText(
            item.description, BusinessApi.instance().defaultPattern()
        )

        // The button is shown only for a non-empty label; otherwise GONE hides it so it takes no
        // layout space.
        if (!TextUtils.isEmpty(item.action?.label)) {
            binding.actionView.visibility = View.VISIBLE
            binding.actionView.setTextColor(binding.actionView.resources.getColor(R.color.color_333333))
            binding.actionView.text = item.action?.label
            binding.actionView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
            binding.actionView.setOnClickListener {
                onActionClicked(item, this@StateItemBinder, it)
            }
        } else {
            binding.actionView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingHolder {
        // False for attachToParent because the RecyclerView attaches the row itself.
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return BindingHolder(binding)
    }
}
