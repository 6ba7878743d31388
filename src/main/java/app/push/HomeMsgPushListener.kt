/*
 * Turns a home marketing push payload into a HomeMsg and passes it to HomeMsgHelper.dispatch.
 * onReceive turns the JSON into a string, and parseHomeMsg decodes it with Gson and sets the
 * current Passport uid on it; a null payload or a failed parse dispatches nothing.
 */
package app.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import message.HomeMsgHelper
import org.json.JSONObject

/**
 * a push listener listens the home marketing message push.
 */
class HomeMsgPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        data?.toString()?.let { parseHomeMsg(it) }?.let {
            HomeMsgHelper.dispatch(it)
        }
    }

    private fun parseHomeMsg(data: String) : HomeMsg? {
        var homeMsg: HomeMsg? = null
        try {
            homeMsg = Gson().fromJson(data, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; it is logged and homeMsg stays null.
            BusinessLogger.l().error("HomeMsg", "Failed to parse data. ", e)
        }
        // This replaces any mUid read from the payload, and is skipped when nothing was parsed.
        homeMsg?.mUid = Passport.getInstance().uid
        return homeMsg
    }
}
