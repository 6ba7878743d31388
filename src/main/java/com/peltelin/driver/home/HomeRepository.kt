/*
 * Runs one batch of home-page requests per refresh and hands the collected cards to onResult once
 * none is pending. refresh cancels the current handler, creates a RequestHandler with the given
 * flags and passes it to RequestHandlerPerformAction; cancel passes the current handler to
 * RequestHandlerCancelAction. Each handler counts its pending requests and gathers HomeCard
 * results under a lock from network callbacks and the city ID answer. It delivers them sorted by
 * flag, unless it was cancelled.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.JsonElement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 首页数据：按标志位请求头部信息、城市 ID、热力图和奖励信息，全部返回后交给回调
 */
class HomeRepository(private val onResult: (List<Any>) -> Unit) {

    /**
     * 首页卡片：请求的标志位与应答内容
     */
    data class HomeCard(val flag: Int, val content: String)

    /**
     * The reply's data is kept as raw JSON and becomes the card content as JSON text.
     */
    class HomeInfoResponse : BaseNetResponse() {
        var data: JsonElement? = null
    }

    /**
     * Holds the latest batch; refresh replaces it, and cancel leaves it in place.
     */
    private var handler: RequestHandler? = null

    /**
     * Cancels the requests still running, then starts those the flags name.
     */
    fun refresh(flags: Int) {
        cancel()
        // also runs the perform action before the assignment, so during that call the field still
        // holds the previous, cancelled handler.
        handler = RequestHandler(flags).also { RequestHandlerPerformAction(it).invoke() }
    }

    fun cancel() {
        handler?.let { RequestHandlerCancelAction(it).invoke() }
    }

    /**
     * flags starts as the requested bits, and clearFlag drops one; for example, clearing flag 8
     * from 618 leaves 610.
     */
    internal inner class RequestHandler(@Volatile private var flags: Int) {
        val cancelled = AtomicBoolean(false)
        var cityIdSubscription: Any? = null
        var headerInfoRequest: Any? = null
        var hotMapInfoRequest: Any? = null
        var locInfoRequest: Any? = null
        var rewardInfoRequest: Any? = null
        /**
         * Counts requests not yet answered; each callback and each failed send takes one off.
         */
        val pendingCount = AtomicInteger(0)
        private val cards = mutableListOf<HomeCard>()

        fun isRequestEnabled(): Boolean = !cancelled.get() && Passport.getInstance().isLogin

        fun getRequestFlags(): Int = flags

        /**
         * Infix and binds tighter than !=, so this tests the masked bit: with flags 618, flag 32
         * gives true and flag 4 gives false.
         */
        fun hasFlag(flag: Int): Boolean = flags and flag != 0

        fun clearFlag(flag: Int) {
            flags = flags and flag.inv()
        }

        /**
         * Hands the cards on once no request is pending; a cancelled handler hands on nothing.
         */
        fun finishRequests() {
            // The copy is sorted under the lock, so cards 512, 2 and 8 reach onResult as 2, 8,
            // 512, and later additions do not change what was delivered.
            if (cancelled.get() || pendingCount.get() > 0) return
            onResult(synchronized(cards) { cards.sortedBy { it.flag } })
        }

        fun getHeaderInfoValue(): NetParam? =
            if (RequestHandlerHeaderInfoCheck(this).invoke()) buildParam("dGetHomeHeaderInfo", RequestHandlerHeaderInfoFlags(this).invoke()) else null

        fun setHeaderInfoValue(value: NetParam?) {
            // Cards from this request carry flag 2, just as hot-map cards carry 32 and reward
            // cards carry 512.
            headerInfoRequest = send(value, 2)
        }

        fun getHotMapInfoValue(): NetParam? =
            if (RequestHandlerHotMapInfoCheck(this).invoke()) buildParam("dGetHotMapInfo", RequestHandlerHotMapInfoFlags(this).invoke()) else null

        fun setHotMapInfoValue(value: NetParam?) {
            hotMapInfoRequest = send(value, 32)
        }

        fun getRewardInfoValue(): NetParam? =
            if (RequestHandlerRewardInfoCheck(this).invoke()) buildParam("dGetRewardInfo", RequestHandlerRewardInfoFlags(this).invoke()) else null

        fun setRewardInfoValue(value: NetParam?) {
            rewardInfoRequest = send(value, 512)
        }

        fun onCityId(cityId: String?) {
            // A null or empty ID adds nothing. Adding a card does not trigger delivery, so the ID
            // appears only if it arrives before the batch is handed on.
            if (!cityId.isNullOrEmpty()) addCard(HomeCard(8, cityId))
        }

        private fun buildParam(suffix: String, flags: Int): NetParam = NetParam.Builder()
            .setUrlSuffix(suffix)
            .setRequestType(NetRequestType.POST)
            .addParam("flags", flags)
            .build()

        private fun addCard(card: HomeCard) {
            // Network callbacks and the city ID answer both add cards, so every access to the list
            // holds its lock.
            synchronized(cards) { cards.add(card) }
        }

        private fun send(param: NetParam?, flag: Int): Any? {
            if (param == null) return null
            // A request that could not be sent is no longer pending; flag 64 finishes without it.
            return NetRequestManager.getInstance().sendRequest(param, object : NetRequestCallback<HomeInfoResponse> {
                override fun onReceiveResponse(id: String?, response: HomeInfoResponse?) {
                    val data = response?.data
                    // Only errno 0 with data makes a card; errors and empty replies still count as
                    // done.
                    if (response?.errno == 0 && data != null) addCard(HomeCard(flag, data.toString()))
                    onRequestDone()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    onRequestDone()
                }
            }) ?: run {
                // This decrement does not call finishRequests, so delivery then waits for another
                // completion or a direct call.
                pendingCount.decrementAndGet()
                null
            }
        }

        private fun onRequestDone() {
            // Only the completion that brings the count to exactly 0 delivers; with three pending,
            // the third completion does.
            if (pendingCount.decrementAndGet() == 0) finishRequests()
        }
    }
}
