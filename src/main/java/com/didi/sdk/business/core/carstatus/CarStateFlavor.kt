/*
 * Applies the server's get-online-status reply to the shared CarStatusManager singleton, the
 * location-report interval and a broadcast, and separately asks for microphone permission on the
 * current top activity. Both functions are static in the companion object, so Java callers reach
 * them without an instance.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {

    companion object {

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {
            // Yields null when resp is null, errno is not 0, or data is null; otherwise it yields
            // the value of whichever branch below runs.
            return resp?.takeIf { it.errno == 0 }
                    ?.let { response ->
                        response.data?.let { data ->
                            val carStateManager = CarStatusManager.getInstance()

                            // needOffline equal to 1 forces the car offline and skips the online
                            // flag, report interval and broadcast.
                            if (data.needOffline == 1) {
                                carStateManager.forceOffline(false, 3, 99,
                                        true, false,
                                        false, null)
                            } else {
                                // Any isOnline value other than 1, including 0, marks the manager
                                // offline.
                                carStateManager.isOnline = data.isOnline == 1

                                LocationReportBusinessService.getInstance().setReportInterval(
                                        if (carStateManager.isStartOff) {
                                            9999
                                        } else {
                                            10000
                                        })

                                // The broadcast action follows isStartOff, like the interval
                                // above, and the recordProtocolFlag extra carries
                                // data.isRecordPermission.
                                BroadcastUtil.sendBroadcast(if (carStateManager.isStartOff) ("action_start_off_success") else ("action_car_status_off")
                                ) { intent: Intent ->
                                    intent.putExtra("recordProtocolFlag", data.isRecordPermission)
                                }
                            }
                        }
                    }
        }

        @JvmStatic
        fun sendRecordProtocol() {
            // as? turns a top activity that is not a FragmentActivity into null instead of
            // throwing.
            AudioRecordService.getInstance().requestMicPermission(1, BusinessApi.getInstance().topActivity as? FragmentActivity, null)
        }
    }

}
