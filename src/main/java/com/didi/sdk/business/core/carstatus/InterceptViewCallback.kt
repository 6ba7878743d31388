/*
 * Turns intercept dialog button clicks into local broadcasts about the trip end page.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 *  拦截弹窗按钮点击处理
 */
class InterceptViewCallback : DialogServiceProvider.ButtonClickListener {

    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {
        // schemeType 4 wins regardless of buttonType; otherwise only buttonType 2 sends anything.
        if (schemeType == 4) {//4表示关闭行程结束页
            BroadcastUtil.sendLocalBroadcast(Intent("action_finish_trip_end_page"))
        } else if (buttonType == 2) {// 恢复倒计时
            BroadcastUtil.sendLocalBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
        }
    }
}
