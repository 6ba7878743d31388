/*
 * Builds the message box's list row holders by mapping a view type to a layout and a holder class,
 * and passes each holder its inflated row and the count callback. Rows are inflated with
 * attachToRoot false, so they take the parent's layout params but are not added to it here.
 */
package app.msgbox.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory as MsgViewHolderFactory
import com.peltelin.driver.R
import u80.MsgItemHolder
import u80.ServiceNoticeMsgHolder
import u80.TextMsgHolder
import u80.VoiceMsgHolder
import u80.ImageMsgHolder

class MsgListItemFactory : MsgViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgViewHolderFactory.MsgCountCallback): MsgViewHolder? {
        var holder: MsgItemHolder? = null
        // Types 0 to 3 give text, voice, image and service notice rows; any other type leaves
        // holder null, and null is returned.
        when (viewType) {
            0 -> {
                holder = TextMsgHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false), callBack)
            }
            1 -> {
                holder = VoiceMsgHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false), callBack)
            }
            2 -> {
                holder = ImageMsgHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false), callBack)
            }
            3 -> {
                holder = ServiceNoticeMsgHolder(LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false), callBack)

            }
        }
        return holder
    }
}
