/*
 * Shows a list of RealItems.IsDirect entries as single-choice rows, each with a title and a
 * description. onCreateViewHolder inflates a row into a LevelViewHolder, and onBindViewHolder
 * styles it by the item's selected flag. A value of 1 gives a rounded gradient built by
 * applyGradient with white text, and any other value gives a fixed drawable with black and grey
 * text. A click runs onItemClick, which changes the list in place and calls notifyDataSetChanged
 * so every row rebinds. The adapter keeps a reference to the caller's list, so the caller sees the
 * new selected values.
 */
package dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ModeSettingsApi
import com.didi.sdk.business.core.modesettings.DestTracker
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems

class DestLevelAdapter(private val context: Context, private val list: ArrayList<RealItems.IsDirect>) :
    RecyclerView.Adapter<DestLevelAdapter.LevelViewHolder>() {

    companion object {

        /**
         * Corner radius in dp, converted to pixels by dpToPx at bind time and used for all four
         * corners.
         */
        private const val DP_RADIUS = 10f

        /**
         * 在点击前，会做判断
         */
        private fun onItemClick(item: RealItems.IsDirect, adapter: DestLevelAdapter, view: View) {
            // Only an unselected item reacts, so tapping the selected row neither tracks it again
            // nor deselects it. Afterwards exactly this item has selected = 1.
            if (item.selected == 0) {
                DestTracker.trackSelected(item.title)
                adapter.list.forEach {
                    it.selected = 0
                }
                item.selected = 1
                // Rebinds all rows because the position of the previously selected row is not
                // known.
                adapter.notifyDataSetChanged()
            }
        }
    }

    class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val levelTitleTV: TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV: TextView = itemView.findViewById(R.id.dest_level_desc)

    }

    /**
     * Two or more colours make a gradient. Fewer make a solid colour, and a null or empty list
     * gives parseColor's default 0, which is transparent. cornerRadii takes x,y pairs clockwise
     * from top-left, so each radius appears twice.
     */
    fun GradientDrawable.applyGradient(
        colors: List<String?>?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // 设置颜色
        if (colors != null && colors.size >= 2) {
            // A null or unparsable entry becomes 0, so ["#FF0000", "bad"] gives [0xFFFF0000, 0].
            val colorInts = colors.map { color -> color.parseColor() }.toIntArray() // 确保为IntArray
            this.colors = colorInts
        } else {
            setColor(colors?.getOrNull(0).parseColor())
        }

        // 设置渐变方向
        this.orientation = orientation

        // 设置圆角半径
        this.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )

        return this
    }

    private fun Float.dpToPx(): Float {
        // Uses the system display metrics, not the context's. At density 3.0, 10 dp gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
    }

    /**
     * Color.parseColor throws on bad input, so runCatching turns that case, like null, into
     * defaultColor. "#80FF0000" gives 0x80FF0000.
     */
    fun String?.parseColor(@ColorInt defaultColor: Int = 0): Int {
        return this?.let {
            runCatching {
                Color.parseColor(it)
            }.getOrDefault(defaultColor)
        } ?: defaultColor
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val item = list[position]
        holder.levelTitleTV.text = item.title
        holder.levelDescTV.text = item.desc
        // 判断选中与否
        if (item.selected == 1) {
            // Colours are read from ModeSettingsApi on every bind. With the default RIGHT_LEFT
            // orientation, the start colour sits on the right.
            val rollingColors = arrayOf(ModeSettingsApi.instance.gradientStartColor(), ModeSettingsApi.instance.gradientEndColor())
            holder.itemView.background =
                GradientDrawable().applyGradient(
                    rollingColors.toList(),
                    topLeftRadius = DP_RADIUS.dpToPx(),
                    topRightRadius = DP_RADIUS.dpToPx(),
                    bottomRightRadius = DP_RADIUS.dpToPx(),
                    bottomLeftRadius = DP_RADIUS.dpToPx()
                )
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else {
            // 选中态为 no
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.color_969699))
        }
        // The listener holds this position's item, and a later bind of the recycled view replaces
        // it.
        holder.itemView.setOnClickListener { onItemClick(item, this, it) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {

        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_dest_level_item_layout, parent, false)
        return LevelViewHolder(view)

    }


    override fun getItemCount(): Int {
        return list.size
    }
}
