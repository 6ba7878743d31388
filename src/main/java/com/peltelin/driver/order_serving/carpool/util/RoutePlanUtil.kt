package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * des: 拼趟请求路径规划信息封装类
 */
class RoutePlanUtil {



    /**
     * Callback for a caller to receive the route list; it fires only after a response passes
     * validateResponse, never on error, timeout or a rejected response.
     */
    interface RoutePlanListener {

        fun onRouteListReceived(list: List<NRoutePlanData>?)
    }

    /**
     * Kept in fields so the retry button in the fail dialog can call getRouteList again with the
     * same id, without the caller passing it in a second time.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null


    /**
     * Stores the id and listener before requesting; a second call replaces both, so only the
     * latest listener is told about any later response.
     */
    fun requestRoutePlan(context: Activity, travelId: String?, routePlanListener: RoutePlanListener?) {
        this.mTravelId = travelId
        this.mRoutePlanListener = routePlanListener
        getRouteList(context)
    }


    private fun getRouteList(context: Activity) {
        // Each attempt, retries included, gets its own timer, and both callbacks below check it
        // before acting.
        val timeOutUtil = TimeOutUtil()
        // An empty or null id returns at once: no loading indicator, no dialog, and the listener
        // is never called.
        if (TextUtil.Checks.isEmpty(mTravelId)) {
            BusinessLogger.l().info(TAG, "travelId == null")
            return
        }
        // Loading is dismissed in both callbacks before the timeout check, so the indicator also
        // goes away when a late reply is ignored.
        BusinessApi.getInstance().showLoading()
        val routePlanResponse = object : NetRequestCallback<QueryRoutePlanningResponse> {
            override fun onReceiveResponse(id: String?, response: QueryRoutePlanningResponse?) {
                BusinessApi.getInstance().dismissLoading()
                // A reply after the timer has expired is dropped; otherwise the timer is cancelled
                // so this reply is handled only once.
                if (timeOutUtil.isTimeout) {
                    return
                }
                timeOutUtil.cancel()
                if (!validateResponse(response)) {
                    showFailDialog(context)
                    return
                }
                val list: List<NRoutePlanData>? = response?.data?.list
                // The list is written to the shared companion store before the listener runs, so
                // the listener can read getRouteList() and get the same list.
                saveRouteList(list)
                mRoutePlanListener?.onRouteListReceived(list)
                BusinessLogger.l().info(TAG, "routePlan size = " + list?.size)
            }


            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                BusinessApi.getInstance().dismissLoading()
                val errno: Int? = response?.errno
                val errmsg: String? = response?.errmsg
                BusinessLogger.l()
                    .info(TAG, "RoutePlanUtil onReceiveError： errno = " + errno + "， errmsg = " + errmsg)
                if (timeOutUtil.isTimeout) {
                    return
                }
                timeOutUtil.cancel()
                showFailDialog(context)

            }
        }
        // The callback is handed to the timer before the request is sent, so the timer is set for
        // this attempt before any reply can arrive.
        timeOutUtil.start(routePlanResponse)
        val requestHttpBiz = RequestHttpBiz()
        requestHttpBiz.queryRoutePlanning(this.mTravelId!!, routePlanResponse)
    }

    /**
     * The empty check comes first so first() cannot throw. Example: three routes with errno 0, but
     * the first oid is not in OrderCache, gives false and the fail dialog.
     */
    private fun validateResponse(result: QueryRoutePlanningResponse?): Boolean {
        val list: List<NRoutePlanData>? = result?.data?.list
        if (result == null || list == null || list.isEmpty()) {
            BusinessLogger.l().info(TAG, "onReceiveResponse：routeList is null")
            return false
        } else if (result.errno != 0) {
            BusinessLogger.l()
                .info(TAG, "onReceiveResponse：errno = " + result.errno + "， errmsg = " + result.errmsg)
            return false
        } else if (OrderCache.getInstance().getOrderByOid(list.first().oid) != null) {
            return true
        } else {
            BusinessLogger.l().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
    }


    /**
     * The dialog cannot be dismissed by the user and has one retry button; retry reuses mTravelId
     * and this context, starting a new timer and request.
     */
    private fun showFailDialog(context: Activity) {
        val dialogInfo = DialogServiceProvider.DialogInfo.Builder().title(
            context.getString(R.string.hh_travel_route_plan_fail_dialog_title)
        ).content(
            context.getString(R.string.hh_travel_route_plan_fail_dialog_content)
        ).cancelable(
            false
        ).button(
            DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().text(
                context.getString(R.string.retry)
            ).dismissOnClick(true).type(1).build()
        ).build()
        BusinessApi.getInstance().showDialog(
            context,
            dialogInfo
        ) { i, _, _ ->
            // button type 1 is the retry button
            if (i == 1) {
                getRouteList(context)
            }

        }
    }

    companion object {

        const val TAG: String = "RoutePlanUtil =>"

        /**
         * One list shared by all instances; it starts empty and may become null, since
         * saveRouteList accepts null.
         */
        private var routeList: List<NRoutePlanData>? = ArrayList()

        @JvmStatic
        @Synchronized
        fun getRouteList(): List<NRoutePlanData>? {
            return routeList
        }

        @JvmStatic
        fun saveRouteList(list: List<NRoutePlanData>?) {
            routeList = list
        }
    }
}
