/*
 * Gives static entry points for the drunk-report feature: fetching report info for an order while
 * waiting for the passenger, and submitting an answer as a report. Both calls go through
 * DrunkReportBiz and reduce the network outcome to a success or failure callback. Success requires
 * a non-null result with errno 0 and non-null data; anything else, including onReceiveError,
 * counts as failure. TripInfoPageReportCallback adds a success broadcast for the trip sharing
 * page.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 描述：“醉后一键举报”相关对外接口
 */
class DrunkReportHelper {
    companion object {
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val REPORT_LOADING_TIMEOUT = 6000L

        //行程分享页醉后举报成功之后发广播告诉外部
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED =
            "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 请求醉后一键举报信息,处于等待乘客状态时
         */
         fun requestWhenWaitPassenger(orderId:String,  callback: RequestReportInfoCallback){
            DrunkReportBiz.requestReportInfo(orderId,object :NetRequestCallback<DrunkReportInfo>{
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    if(result != null && result.errno == 0 && result.data != null) {
                        callback.onRequestSuccess(result.data)
                    } else {
                        callback.onRequestFailure()
                    }
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                    callback.onRequestFailure()
                }
            })
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // If any of the three arguments fails the TextUtil.isEmpty check, no request is sent
            // and onReportFailure fires synchronously. For example, passing questionId "" does
            // this.
            var isEmpty = TextUtil.isEmpty(orderId) ||
                    TextUtil.isEmpty(questionId) ||
                    TextUtil.isEmpty(answerType)
            if(isEmpty) {
                BusinessLogger.logger().log("","report cancel")
                callback.onReportFailure()
                return
            }
            // These !! assertions depend on the check above having rejected missing values; if
            // that check let a null through, they would throw NullPointerException.
            val orderIdSafe = orderId!!
            val questionIdSafe = questionId!!
            val answerTypeSafe = answerType!!
            DrunkReportBiz.report(orderIdSafe, questionIdSafe, answerTypeSafe,object :NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    if(result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSuccess(result.data)
                    } else {
                        callback.onReportFailure()
                    }
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                    callback.onReportFailure()
                }
            })
        }

        /**
         * 行程分享页醉后举报
         */
        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The callback is passed to report unchanged because it is a ReportCallback; the
            // broadcast on success comes from its default onReportSuccess.
            report(orderId, questionId, answerType, callback)
        }
    }

    abstract class TripInfoPageReportCallback : ReportCallback{
        /**
         * Subclasses that override this without calling super will not send the broadcast.
         * onReportFailure is left for subclasses to implement.
         */
        override fun onReportSuccess(data: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    interface RequestReportInfoCallback {
        fun onRequestSuccess( data: DrunkReportInfo.Data)
        fun onRequestFailure()
    }

    interface ReportCallback {
        fun onReportSuccess(data: DrunkReportResult.Data)
        fun onReportFailure()
    }

    /**
     * The private constructor blocks instances, so callers use only the companion members.
     */
    private constructor()
}
