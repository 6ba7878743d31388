/*
 * Reports driver actions on the order-serving, trip-finish and safety screens as analytics events
 * through the Tracker singleton. Each method either sends an event with no parameters or builds
 * one parameter map and sends it in a single Tracker call. No state is kept between calls, so the
 * methods can be called in any order. Many events add the business id and car level, read from
 * Passport when the event fires. Nullable inputs are handled in three ways, depending on the
 * method: passed through as null, replaced by an empty string, or left out of the map.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.Tracker
import com.peltelin.driver.util.StringUtil

/**
 * Never instantiated for its behaviour; every method and constant lives in the companion object.
 */
class ServingOmegaUtil {
    companion object {
        @JvmStatic
        fun trackNavCardStart() {
            // Sends the event name with no parameter map at all.
            Tracker.getInstance().trackEventWithoutParams("hh_trip_navcardstart_ck")
        }

        @JvmStatic
        fun trackNavCardClose() {
            Tracker.getInstance().trackEventWithoutParams("hh_trip_navcardclose_ck")
        }

        @JvmStatic
        fun trackBlackCardSwitch(
            page: String?,
            oid: String?
        ) {
            // A HashMap accepts null values, so a null page or oid becomes a key mapped to null
            // rather than a missing key. Passport is queried on every call, not cached.
            val map = hashMapOf<String, Any?>(
                "page" to page,
                "business_id" to Passport.getInstance().businessId,
                "order_id" to oid,
                "carlevel" to Passport.getInstance().getCarLevel()
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcard_sw", map)
        }

        @JvmStatic
        fun trackBlackCardClick(
            page: String?,
            oid: String?
        ) {
            // Same four keys as trackBlackCardSwitch; only the event name differs.
            val map = hashMapOf<String, Any?>(
                "page" to page,
                "business_id" to Passport.getInstance().businessId,
                "order_id" to oid,
                "carlevel" to Passport.getInstance().getCarLevel()
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_black_ck", map)
        }

        @JvmStatic
        fun trackBlackCardOk(
            page: String?,
            oid: String?
        ) {
            // Same four keys as trackBlackCardSwitch; only the event name differs.
            val map = hashMapOf<String, Any?>(
                "page" to page,
                "business_id" to Passport.getInstance().businessId,
                "order_id" to oid,
                "carlevel" to Passport.getInstance().getCarLevel()
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcardok_ck", map)
        }

        @JvmStatic
        fun trackBlackCardCancel(
            page: String?,
            oid: String?
        ) {
            // Same four keys as trackBlackCardSwitch; only the event name differs.
            val map = hashMapOf<String, Any?>(
                "page" to page,
                "business_id" to Passport.getInstance().businessId,
                "order_id" to oid,
                "carlevel" to Passport.getInstance().getCarLevel()
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcardcancel_ck", map)
        }

        @JvmStatic
        fun trackHotline110(orderId: String?, travelId: String?) {
            // The page is fixed to PAGE_TYPE_ORDER_SERVING_MORE instead of being supplied by the
            // caller. This is the only Passport-enriched event here that also carries travel_id.
            val map = hashMapOf<String, Any?>(
                "page" to PAGE_TYPE_ORDER_SERVING_MORE,
                "business_id" to Passport.getInstance().businessId,
                "order_id" to orderId,
                "travel_id" to travelId,
                "carlevel" to Passport.getInstance().getCarLevel()
            )
            Tracker.getInstance().trackEvent("hh_110_ck", map)
        }

        @JvmStatic
        fun trackOfflineButtonClick() {
            Tracker.getInstance().trackEventWithoutParams("hh_more_offline_bt_ck")
        }

        @JvmStatic
        fun trackOfflineButtonSwitch(oid: String?) {
            // Only order_id is sent, with no page, business id or car level. A null oid stays as a
            // null value.
            val map = hashMapOf<String, Any?>(
                "order_id" to oid
            )
            Tracker.getInstance().trackEvent("hh_more_offline_bt_sw", map)
        }

        @JvmStatic
        fun trackTripFinishMaskSwitch(oid: String?) {
            // When StringUtil.isEmpty reports oid as empty, "" is sent in its place, so order_id
            // always maps to a string. For example, oid "" or null gives order_id "".
            val map = hashMapOf<String, Any?>(
                "page" to PAGE_TYPE_TRIP_END,
                "business_id" to Passport.getInstance().businessId,
                "carlevel" to Passport.getInstance().getCarLevel(),
                "order_id" to if (StringUtil.isEmpty(oid)) "" else oid
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_mask_sw", map)
        }

        @JvmStatic
        fun trackTripFinishMaskAnswer(
            oid: String?,
            stateEvaluate: Int,
            answerText: String?,
            questionId: String?,
            answerStage: Int
        ) {
            // The three text fields get the same empty-to-"" normalisation as order_id.
            // answer_stage is sent as the raw Int. stateEvaluate is not placed in the map.
            val map = hashMapOf<String, Any?>(
                "page" to PAGE_TYPE_TRIP_END,
                "business_id" to Passport.getInstance().businessId,
                "carlevel" to Passport.getInstance().getCarLevel(),
                "order_id" to if (StringUtil.isEmpty(oid)) "" else oid,
                "answer_txt" to if (StringUtil.isEmpty(answerText)) "" else answerText,
                "question_id" to if (StringUtil.isEmpty(questionId)) "" else questionId,
                "answer_stage" to answerStage
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_mask_answer_ck", map)
        }

        @JvmStatic
        fun trackOrderCancelType1(oid: String?) {
            // All five cancel variants send the same event name and differ only in the type
            // number. They use the key "oid" rather than "order_id". For example,
            // trackOrderCancelType3("a1") sends {oid=a1, type=3}. The mapOf result is read-only
            // and keeps a null oid as a value.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf(
                "oid" to oid,
                "type" to 1
            ))
        }

        @JvmStatic
        fun trackOrderCancelType2(oid: String?) {
            // Type 2 variant of tech_order_cancel.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf(
                "oid" to oid,
                "type" to 2
            ))
        }

        @JvmStatic
        fun trackOrderCancelType3(oid: String?) {
            // Type 3 variant of tech_order_cancel.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf(
                "oid" to oid,
                "type" to 3
            ))
        }

        @JvmStatic
        fun trackOrderCancelType4(oid: String?) {
            // Type 4 variant of tech_order_cancel.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf(
                "oid" to oid,
                "type" to 4
            ))
        }

        @JvmStatic
        fun trackOrderCancelType5(oid: String?) {
            // Type 5 variant of tech_order_cancel.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf(
                "oid" to oid,
                "type" to 5
            ))
        }

        @JvmStatic
        fun trackCommentDetail(bt_txt: String?) {
            // The !! only runs after StringUtil.isEmpty has returned false for bt_txt. If isEmpty
            // ever returned false for null, this would throw a NullPointerException.
            val map = hashMapOf<String, Any?>(
                "bt_txt" to (if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_detail_ck", map)
        }

        fun trackCommentEmojiClick(emoji_id: Int) {
            // emoji_id is sent as the Int it was given, with no range check.
            val map = hashMapOf<String, Any?>(
                "emoji_id" to emoji_id
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_comtemoji_card_ck", map)
        }

        @JvmStatic
        fun trackCommentMore(bt_txt: String?) {
            // Same bt_txt normalisation as trackCommentDetail, applied to the "more" button.
            val map = hashMapOf<String, Any?>(
                "bt_txt" to (if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_more_ck", map)
        }

        @JvmStatic
        fun trackCommentClose() {
            Tracker.getInstance().trackEventWithoutParams("hh_tripfinish_comt_close_ck")
        }

        @JvmStatic
        fun trackCommentSubmit(bt_txt: String?) {
            // Same bt_txt normalisation as trackCommentDetail, applied to the submit button.
            val map = hashMapOf<String, Any?>(
                "bt_txt" to (if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_submit_ck", map)
        }

        @JvmStatic
        fun trackTripFinishOffYet(page: String) {
            // page is non-nullable here, so Kotlin callers cannot pass null. The event name's
            // mixed capitalisation is sent exactly as written.
            val map = hashMapOf<String, Any?>(
                "page" to page
            )
            Tracker.getInstance().trackEvent("hh_tripFinish_offYet_ck", map)
        }

        @JvmStatic
        fun trackTripFinishPriceClick(oid: String?, state: Int) {
            // state is passed through unchanged, and oid may be null.
            val map = hashMapOf<String, Any?>(
                "page" to PAGE_TYPE_TRIP_END,
                "order_id" to oid,
                "state" to state
            )
            Tracker.getInstance().trackEvent("hh_tripfinish_price_ck", map)
        }

        @JvmStatic
        fun trackVerifyCodePageSwitch(oid: String?) {
            // An empty or null oid is sent as "", matching the trip-finish mask events.
            val map = hashMapOf<String, Any?>(
                "order_id" to (if (StringUtil.isEmpty(oid)) "" else oid)
            )
            Tracker.getInstance().trackEvent("hh_pas_verify_code_pg_sw", map)
        }

        @JvmStatic
        fun trackPickupSuborder(orderId: String?, travelId: String?, orderStatus: Int) {
            // A read-only mapOf is used. Null ids stay in it as null values, and order_status is
            // the raw Int.
            val map = mapOf<String, Any?>(
                "order_id" to orderId,
                "travel_id" to travelId,
                "order_status" to orderStatus
            )
            Tracker.getInstance().trackEvent("hh_sfc_pickup_suborder_ck", map)
        }

        @JvmStatic
        fun trackPickupOrderMore(page: String, travelId: String?) {
            // page and travelId are sent without normalisation.
            val map = mapOf<String, Any?>(
                "page" to page,
                "travel_id" to travelId
            )
            Tracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", map)
        }

        @JvmStatic
        fun trackDrunkCardSwitch(oid: String?) {
            // The value type is non-null Any, so order_id can only be added when oid is non-null.
            // A null oid still sends the event, but with an empty map.
            val map = HashMap<String, Any>()
            oid?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_trip_drunkcard_sw", map)
        }

        @JvmStatic
        fun trackTripDrunkCardClick(oid: String?) {
            // Same conditional order_id pattern as trackDrunkCardSwitch.
            val map = HashMap<String, Any>()
            oid?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_trip_drunkcard_ck", map)
        }

        fun trackDrunkClick(orderId: String?) {
            // Same conditional order_id pattern. orderId null gives an empty map.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_ck", map)
        }

        fun trackDrunkConfirmNoClick(orderId: String?) {
            // Same conditional order_id pattern, for the "no" answer.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_no_ck", map)
        }

        fun trackDrunkConfirmYesClick(orderId: String?) {
            // Same conditional order_id pattern, for the "yes" answer.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_yes_ck", map)
        }

        fun trackSecurityInquiryClick(orderId: String?, questionText: String?, answerText: String) {
            // order_id and ask_txt are added only when they are non-null. answer_txt is always set
            // because its parameter is non-nullable. For example, (null, null, "ok") sends
            // {answer_txt=ok}.
            val map = HashMap<String, Any?>()
            orderId?.let { map["order_id"] = it }
            questionText?.let { map["ask_txt"] = it }
            map["answer_txt"] = answerText
            Tracker.getInstance().trackEvent("hh_secur_dri_inquiry_ck", map)
        }

        fun trackSecurityInquirySwitch(orderId: String?, questionText: String) {
            val map = HashMap<String, Any?>()
            orderId?.let { map["order_id"] = it }
            // ask_txt is always present here, while order_id is added only when non-null.
            map["ask_txt"] = questionText
            Tracker.getInstance().trackEvent("hh_secur_dri_inquiry_sw", map)
        }

        // 加乘车人提醒相关
        fun trackPassAddConfirmSwitch(orderId: String?) {
            // Same conditional order_id pattern. A null orderId sends the event with an empty map.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_trip_confirm_passadd_sw", map)
        }

        fun trackPassAddConfirmClick(orderId: String?) {
            // Same conditional order_id pattern for the confirmation click.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_trip_confirm_passadd_ck", map)
        }

        fun trackDrunkConfirmCardShow(orderId: String?) {
            // Same conditional order_id pattern for showing the drunk confirmation card.
            val map = HashMap<String, Any>()
            orderId?.let { map["order_id"] = it }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_card_sw", map)
        }

        /**
         * Page names sent under the "page" key. As const vals they are inlined at each use, so
         * changing a value requires recompiling its callers.
         */
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"
        const val PAGE_TYPE_TRIP_END = "trip_end"
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"
        const val PAGE_TYPE_ORDER_SERVING_MORE= "order_serving_more"
        const val PAGE_TYPE_ORDER_SERVING_BILL= "order_serving_bill"
    }
}
