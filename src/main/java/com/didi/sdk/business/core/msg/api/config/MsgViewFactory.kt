/*
 * Callers use this to supply message view holders for each view type, and holders use the callback
 * to report message counts.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgmodel.MsgCount

interface MsgViewFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: MsgCountCallback): MsgViewHolder?

    interface MsgCountCallback {
        fun onMsgCount(msgCount: MsgCount)
    }
}
