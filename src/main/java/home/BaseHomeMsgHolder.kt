/*
 * Base list view holder for home message items. bindData reads the item type, and for types 3, 20,
 * 5 or 6 casts the item's data to HomeMsg and hands it to the subclass through bindHomeMsg. Both
 * click handlers navigate with their own jump type code and then report the click to HomeTracker
 * with the message's statistics content.
 */
package home

import android.view.View
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListData.Item
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import navigation.HomeMsgNavigator

abstract class BaseHomeMsgHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {

    /**
     * Jump type codes passed to HomeMsgNavigator.navigate so the target can tell which part of the
     * item was clicked.
     */
    val TYPE_JUMP_BUTTON = 1
    val TYPE_JUMP_BOTTOM = 2
    val TYPE_JUMP_CARD = 3

    final override fun bindData(itemData: Item, position: Int) {
        val type = itemData.type
        // item types that carry a HomeMsg
        if (type == 3 ||
                type == 20 ||
                type == 5 ||
                type == 6) {
            bindHomeMsg(itemData.data as HomeMsg)
        } else {
            // In non-debuggable builds other item types bind nothing; debuggable builds throw so
            // the mismatch shows up.
            if (AppEnvironment.get().isDebuggable) {
                throw IllegalStateException("The type(" + itemData.type
                        + ") mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    /**
     * Navigation runs before the click is reported, and both use the same message.
     */
    open fun onJumpButtonClick(msgHH: HomeMsg) {
        HomeMsgNavigator.navigate(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        // trace
        HomeTracker.reportMsgItemClick("home", msgHH.mStatisticsContent)
    }

    open fun onJumpCardClick(msgHH: HomeMsg) {
        HomeMsgNavigator.navigate(itemView.context, msgHH, TYPE_JUMP_CARD)
        // trace
        HomeTracker.reportMsgItemClick("home", msgHH.mStatisticsContent)
    }

    abstract fun bindHomeMsg(msgHH: HomeMsg)

}
