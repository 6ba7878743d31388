/*
 * Binds state-detection items into RecyclerView rows for the multitype adapter. Each row shows a
 * title, a subtitle and an always-visible action button. Every bind logs an exposure event, and
 * each button tap logs a click event for the same item id.
 */
package state.detection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToastUtils
import model.StateDetection.DetectionItem
import databinding.ItemStateBinding
import tracking.EventTracker
import me.drakeet.multitype.ItemViewBinder

class DetectionItemBinder : ItemViewBinder<DetectionItem, DetectionItemBinder.DetectionViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DetectionViewHolder {
        // Passes false so the RecyclerView attaches the row itself.
        val binding = ItemStateBinding.inflate(inflater, parent, false)
        return DetectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetectionViewHolder, item: DetectionItem) {
        // Runs on every bind, so a recycled or rebound row reports exposure again.
        EventTracker.trackExposure(1, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle

            button.run {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                // A null action leaves the button label null.
                text = item.action?.label
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                // The listener is replaced on each bind so it captures the item currently shown.
                setOnClickListener { view -> onDetailClick(item, view) }
            }
        }
    }

    private fun onDetailClick(item: DetectionItem, view: View) {
        ToastUtils.show(BusinessApi.instance().appContext, null)

        // An empty string is sent when the action or its url is null.
        EventTracker.trackClick(1, item.id, item.action?.url ?: "")
    }

    class DetectionViewHolder(
        val binding: ItemStateBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
