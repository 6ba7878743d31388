/*
 * Sends a voice-assistant order-card event to Tracker, tagged with the order id when known.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.Tracker

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun trackOrderCard(orderId: String?) {
            val params: MutableMap<String, Any> = mutableMapOf();
            // A null id sends the event with empty params rather than a null value.
            if (orderId != null) {
                params["order_id"] = orderId;
            }
            Tracker.getInstance()
                .trackEvent("hh_voice_assistant_card_sw", params)
        }
    }
}
