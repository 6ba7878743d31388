/*
 * Inflates the item_privilege layout and keeps its root plus three text views found by id. A row
 * adapter can then set the title, subtitle and description text without looking the views up
 * again.
 */
package ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.home.R

/**
 * 权益列表行的视图绑定（item_privilege）
 */
class ItemPrivilegeBinding private constructor(
    val root: View,
    val titleView: TextView,
    val subtitleView: TextView,
    val descView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPrivilegeBinding {
            // As with LayoutInflater.inflate, attaching to a parent makes the returned root the
            // parent itself, and the three ids are then searched from there.
            val root = inflater.inflate(R.layout.item_privilege, parent, attachToParent)
            return ItemPrivilegeBinding(
                root,
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.descView)
            )
        }
    }
}
