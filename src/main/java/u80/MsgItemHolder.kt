/*
 * A message box row that shows a message's title and, when the layout has one, its content; the
 * text, voice, image and service-notice holders below reuse this binding unchanged.
 */
package u80

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.MsgViewFactory
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/**
 * 消息盒子的一行：标题和正文
 */
open class MsgItemHolder(itemView: View, protected val callBack: MsgViewFactory.MsgCountCallback) : MsgViewHolder(itemView) {

    /**
     * The title view is required, so a layout without it fails at construction, while the content
     * view may be absent.
     */
    private val title: TextView = itemView.findViewById<TextView>(R.id.hh_msg_item_title)!!
    private val content: TextView? = itemView.findViewById(R.id.hh_msg_item_content)

    override fun bind(msg: HomeMsg) {
        title.text = msg.mTitle
        content?.text = msg.mContent
    }
}

class TextMsgHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) : MsgItemHolder(itemView, callBack)

class VoiceMsgHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) : MsgItemHolder(itemView, callBack)

class ImageMsgHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) : MsgItemHolder(itemView, callBack)

class ServiceNoticeMsgHolder(itemView: View, callBack: MsgViewFactory.MsgCountCallback) : MsgItemHolder(itemView, callBack)
