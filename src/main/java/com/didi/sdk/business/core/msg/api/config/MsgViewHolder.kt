/*
 * Base class for a row holder: subclasses pass in the row view and fill it from one HomeMsg in
 * bind.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * 消息列表的一行
 */
abstract class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(msg: HomeMsg)
}
