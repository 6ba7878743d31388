/*
 * Builds home-screen analytics events and hands each one to the Tracker singleton. Every report
 * method puts its arguments into a new parameter map, or sends no map at all. It then tracks that
 * map under an event id made by prefixing EVENT_ID_PREFIX to a fixed suffix. The object keeps no
 * mutable state, so its methods can be called in any order and from any caller. getPageName is the
 * only lookup: it asks a chain of page-name providers in turn and falls back to the page-type
 * constants.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService
import app.serving.ServingManager
import sidepage.SidePageManager
import pagename.OrderPageNameService
import sidepageui.SidePageFragment

/**
 * 行_首页_首页相关埋点
 */
object HomeTracker {

    /**
     * Returned by getPageName only when every provider in its chain yields null and the fragment
     * is a SidePageFragment.
     */
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    /**
     * Used as the fixed page value in reportOrderFilterClick.
     */
    const val PAGE_TYPE_HOME = "home"
    /**
     * Fallback from getPageName when no provider names the page and the fragment is not a
     * SidePageFragment, including when the fragment is null.
     */
    const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * Prepended to every event id in this object, so the suffix "mkt_resource_ck" is tracked as
     * "hh_mkt_resource_ck".
     */
    const val EVENT_ID_PREFIX = "hh_"

    /**
     * Values for the bt_type parameter of reportMktResourceClick; the button-close value 1 is that
     * method's default.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1

    /**
     * 行_首页_营销资源位点击
     * @param logData 打点参数
     * @param title 标题
     * @param btType 点击部件，1-按钮关闭，2-x号关闭
     */
    @JvmStatic
    fun reportMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        // The fixed keys are written first so that putAll below can replace them: a logData entry
        // with key "title" wins over the title argument.
        val param = HashMap<String, Any?>().apply {
            put("title", title)
            put("bt_type", btType)
            // Null and empty maps are both skipped, so the !! below only runs on a non-null map.
            if (logData.isNullOrEmpty().not()) {
                putAll(logData!!)
            }
        }
        // Java callers can omit btType only through the Kotlin default; @JvmStatic without
        // @JvmOverloads exposes just the three-argument form.
        Tracker.getInstance().track(EVENT_ID_PREFIX + "mkt_resource_ck", param)
    }

    /**
     * Takes the first non-null name from the providers in the order written, so when two providers
     * recognise the same fragment the earlier one decides, and reordering the chain changes what
     * is reported. The run block always yields a constant, so the result is never null even though
     * the return type allows it.
     */
    @JvmStatic
    fun getPageName(fragment: Fragment?): String? {
        return BroadOrderBusinessService.getInstance().orderCallback.getPageName(fragment)
            ?: ServingManager.getInstance().orderCallback.getPageName(fragment)
            ?: SidePageManager.getInstance().orderCallback.getPageName(fragment)
            ?: OrderSelectorBusinessService.getInstance().orderCallback.getPageName(fragment)
            ?: OrderPageNameService.obtain().orderCallback.getPageName(fragment)
            ?: SchemeNavigator.getInstance().getPageName(fragment)
            ?: run {
                // Reached only after all six lookups return null; a null fragment is not a
                // SidePageFragment and so gives PAGE_TYPE_UNKNOWN.
                if (fragment is SidePageFragment) {
                    PAGE_TYPE_HOME_SIDE_PAGE
                } else {
                    PAGE_TYPE_UNKNOWN
                }
            }
    }

    /**
     * 行_首页_侧边栏切换页面
     * @param page 页面名称
     */
    @JvmStatic
    fun reportSidebarPageSwitch(page: String?) {
        // The page key is always present, and holds a null value when page is null.
        val param = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "sidebar_pg_sw", param)
    }

    /**
     * 行_首页_营销资源位出现
     * @param logData 打点参数
     * @param title 标题
     * @param cityId 城市id
     * @param uid 用户id
     */
    @JvmStatic
    fun reportMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        // Same merge order as reportMktResourceClick: logData is applied last and can replace
        // title, uid or city_id when it uses the same keys.
        val param = HashMap<String, Any?>().apply {
            put("title", title)
            put("uid", uid)
            put("city_id", cityId)
            if (logData.isNullOrEmpty().not()) {
                putAll(logData!!)
            }
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "mkt_resource_sw", param)
    }

    /**
     * 行_首页_侧边栏点击侧边栏条目
     * @param item_id 侧边栏条目id
     */
    @JvmStatic
    fun reportSidebarItemClick(item_id: String?) {
        // item_id is stored as given, and null is kept as a null value rather than leaving the key
        // out.
        val param = HashMap<String, Any?>().apply {
            put("item_id", item_id)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "sidebar_item_ck", param)
    }

    /**
     * 首页上班点击
     * @param page 页面名称
     * @param isShowMkt 是否展示营销资源位
     */
    fun reportOnlineClick(page: String, isShowMkt: Int) {
        // isShowMkt is sent as the Int the caller passes; no mapping to a boolean is done here.
        val param = HashMap<String, Any?>().apply {
            put("page", page)
            put("is_show_mkt", isShowMkt)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_online_ck", param)
    }

    /**
     * 行_首页_成长中心分销卡点击去成长中心
     * @param identity 身份
     * @param openType 打开方式
     * @param isNewVersion 1-新版
     */
    fun reportGrowUpCardToDetail(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val param = HashMap<String, Any?>().apply {
            // is_new_version is added only when the value is exactly 1; the default 0, null or any
            // other number leaves the key out entirely.
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_card_todetail_ck", param)
    }

    /**
     * 首页我的上报
     */
    fun reportPersonalClick() {
        // Tracked without any parameter map, unlike reportChooseOrderShow, which passes an empty
        // one.
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_personal_ck")
    }

    /**
     * 首页选单页面展示上报
     */
    fun reportChooseOrderShow() {
        // An empty map is passed rather than the no-map overload, so this event carries no caller
        // parameters.
        val param = HashMap<String, Any?>()
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_choose_order_sw", param)
    }

    /**
     * 行_首页_成长中心卡片展示
     * @param identity 身份
     * @param isNewVersion 1-新版
     */
    fun reportGrowUpCardShow(identity: String?, isNewVersion: Int? = 0) {
        val param = HashMap<String, Any?>().apply {
            put("identity", identity)
            // Same rule as reportGrowUpCardToDetail: only a value of exactly 1 adds the
            // is_new_version key.
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_card_sw", param)
    }

    /**
     * 首页消息点击上报
     */
    fun reportMsgClick() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_msg_ck")
    }

    /**
     * 首页扫码图标点击上报
     */
    fun reportScanIconClick() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_scan_icon_ck")
    }

    /**
     * 首页下班点击
     * @param page 页面名称
     */
    fun reportOfflineClick(page: String) {
        // page is non-null here, so the key always carries a real value.
        val param = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_offline_ck", param)
    }

    /**
     * 首页选单点击上报
     */
    fun reportChooseOrderClick() {
        val param = HashMap<String, Any?>()
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_choose_order_ck", param)
    }

    /**
     * 首页扫码图标展示上报
     */
    fun reportScanIconShow() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    /**
     * 首页数据项点击
     * @param title 数据项标题
     */
    fun reportDataItemClick(title: String) {
        // A read-only single-entry map is passed instead of a HashMap; title is reported under the
        // key data_item.
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))
    }

    /**
     * 首页预派单按钮点击
     * @param driType 司机类型
     * @param hasRight 状态
     */
    fun reportPreDispatchButtonClick(driType: Int?, hasRight: Int?) {
        val param = HashMap<String, Any?>().apply {
            put("dri_type", driType)
            // hasRight is reported under the key status, not under a key named after the
            // parameter.
            put("status", hasRight)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_predispatch_bt_ck", param)
    }

    /**
     * 爆款订单卡片点击
     * @param rightName 权益名称
     * @param actId 活动id
     * @param boomDate 爆款订单日
     * @param boomRange 爆款订单档位
     */
    fun reportBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // boomDate and boomRange are non-null by signature, while rightName and actId may be null
        // and are then stored as null values.
        val param = HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "boom_order_card_ck", param)
    }

    /**
     * 首页看板图标展示
     * @param dashboardName 看板名称
     */
    fun reportDashboardIconShow(dashboardName: String) {
        val param = HashMap<String, Any?>().apply {
            put("dashboard_name", dashboardName)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_dashboard_icon_sw", param)
    }

    /**
     * 首页订单筛选点击
     */
    fun reportOrderFilterClick() {
        val param = HashMap<String, Any?>().apply {
            // page is fixed to PAGE_TYPE_HOME, so every filter click reports "home" whatever
            // screen the caller is on.
            put("page", PAGE_TYPE_HOME)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_orderfilter_ck", param)
    }

    /**
     * 消息推送展示
     * @param title 消息标题
     */
    fun reportMsgPushShow(title: String?) {
        val param = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "msg_push_sw", param)
    }

    /**
     * 消息推送点击
     * @param title 消息标题
     */
    fun reportMsgPushClick(title: String?) {
        val param = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "msg_push_ck", param)
    }

    /**
     * 首页看板图标点击
     */
    fun reportDashboardIconClick() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    /**
     * 首页底部组件展示
     * @param styleType 样式类型
     */
    fun reportBottomComponentShow(styleType: Int) {
        // styleType is stored as the Int passed in, with no range check.
        val param = HashMap<String, Any?>().apply {
            put("style_type", styleType)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_bottom_com_sw", param)
    }

    /**
     * 消息条目点击，为空的参数不上报
     * @param page 页面名称
     * @param statisticsContent 统计内容
     */
    fun reportMsgItemClick(page: String?, statisticsContent: String?) {
        val param = HashMap<String, Any?>().apply {
            // Unlike most methods here, null arguments leave their key out, so calling with two
            // nulls tracks an empty map.
            if (page != null) {
                put("page", page)
            }
            if (statisticsContent != null) {
                put("statistics_content", statisticsContent)
            }
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "msg_item_ck", param)
    }

    /**
     * 干扰弹窗点击上报
     */
    fun reportTouchPopupClick() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_touch_pupop_ck")
    }

    /**
     *<li>
     *<dt>#必填# --
     *<dd>key: is_home
     *<dd>value: 1=行_首页
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: detect_type
     *<dd>value: 检测类型
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: error_type
     *<dd>value: 异常原因
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: dispatch_id
     *<dd>value: 派单id
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: title
     *<dd>value: 标题
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: dri_status
     *<dd>value: 接单状态 1=在线 0=不在线
     *</li>
     */
    fun reportErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val param = HashMap<String, Any?>().apply {
            // is_home is always 1 for this event; reportErrorCardClick sends the same data without
            // this key.
            put("is_home", 1)
            put("detect_type", detectType)
            put("error_type", errorType)
            put("dispatch_id", dispatchId)
            put("title", unfoldTitle)
            // dri_status is read from OnlineStateBusinessService when the event is built, not
            // passed by the caller: 1 if isOnline is true, 0 otherwise.
            put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline) {
                1
            } else {
                0
            })

        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_error_card_sw", param)
    }

    /**
     * 首页上班展示
     * @param page 页面名称
     */
    fun reportOnlineShow(page: String) {
        val param = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_online_sw", param)
    }
    /**
     * #必填#
     * key:bt_txt
     * value:按钮文案
     * #必填#
     * key:boom_date
     * value:爆款订单日
     * #必填#
     * key:boom_range
     * value:爆款订单档位
     */
    fun reportBoomOrderBottomBtShow(btTxt: String, boomDate: String, boomRange: String) {
        // All three values are non-null by signature, so each key always has a real value.
        val param = HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "boom_order_bottombt_sw", param)
    }

    /**
     * 行_首页_营销资源位展示失败
     * @param resName 资源名称
     * @param reason 失败原因
     * @param log_data 打点参数
     */
    fun reportMktResourceFail(resName: String, reason: Int, log_data: Map<String, Any>?) {
        // log_data is merged last, so its entries replace resource_name or failure_reason when
        // keys match; null or empty maps are skipped.
        val param = HashMap<String, Any?>().apply {
            put("resource_name", resName)
            put("failure_reason", reason)
            if (log_data.isNullOrEmpty().not()) {
                putAll(log_data!!)
            }
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "mkt_resource_fail_sw", param)
    }

    /**
     *<li>
     *<dt>#必填# --
     *<dd>key: detect_type
     *<dd>value: 检测类型
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: error_type
     *<dd>value: 异常原因
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: bt_txt
     *<dd>value: 按钮文案
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: dispatch_id
     *<dd>value: 派单id
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: title
     *<dd>value: 标题
     *</li>
     *<li>
     *<dt>#必填# --
     *<dd>key: dri_status
     *<dd>value: 接单状态 1=在线 0=不在线
     *</li>
     */
    fun reportErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        // Carries the same keys as reportErrorCardShow apart from is_home, plus bt_txt for the
        // tapped button's text.
        val param = HashMap<String, Any?>().apply {
            put("detect_type", detectType)
            put("error_type", errorType)
            put("bt_txt", btnTxt)
            put("dispatch_id", dispatchId)
            put("title", unfoldTitle)
            // Online state is read at the time of the click, so a driver going offline between
            // show and click reports 1 and then 0.
            put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline) {
                1
            } else {
                0
            })
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_error_card_ck", param)
    }

    /**
     * 干扰弹窗展示上报
     */
    fun reportTouchPopupShow(){
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_touch_pupop_sw")
    }

    /**
     * #必填#
     * key:right_name
     * value:爆款订单权益名称
     * #必填#
     * key:act_id
     * value:爆款订单活动id
     * #必填#
     * key:boom_date
     * value:爆款订单日
     * #必填#
     * key:boom_range
     * value:爆款订单档位
     */
    fun reportBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // Uses the same four keys as reportBoomOrderCardClick; only the event suffix differs, so a
        // show and a click for one card can be paired by these values.
        val param = HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "boom_order_card_sw", param)
    }

    /**
     * 行_首页_成长中心分销卡片标签点击
     * @param identity 身份
     * @param tag 标签标题
     */
    fun reportGrowUpCardTagClick(identity: String?, tag: String?) {
        val param = HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_card_tag_ck", param)
    }

    /**
     * 行_首页_成长中心升级任务点击去成长中心
     * @param identity 身份
     * @param openType 打开方式
     * @param isNewVersion 1-新版
     */
    fun reportGrowUpUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        // is_new_version follows the same only-when-1 rule as the other growth-centre methods.
        val param = HashMap<String, Any?>().apply {
            if (isNewVersion == 1) {
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", param)
    }

    /**
     * #必填#
     * key:bt_txt
     * value:按钮文案
     * #必填#
     * key:boom_date
     * value:爆款订单日
     * #必填#
     * key:boom_range
     * value:爆款订单档位
     *
     */
    fun reportBoomOrderBottomBtClick(btTxt: String, boomDate: String, boomRange: String) {
        // Same keys as reportBoomOrderBottomBtShow, so show and click events for the bottom button
        // share one parameter set.
        val param = HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "boom_order_bottombt_ck", param)
    }

    /**
     * 首页点击查看全部按钮上报
     * @param actName 活动名称
     */
    fun reportRewardAllClick(actName: String?) {
        // actName may be null and is then sent as a null value under act_name.
        val param = HashMap<String, Any?>().apply {
            put("act_name", actName)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_rewardall_ck", param)
    }

    /**
     * 行_首页_成长中心分销卡片tag标签展示
     * @param identity 身份
     * @param tag 标签标题
     */
    fun reportGrowUpCardTagShow(identity: String?, tag: String?) {
        val param = HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_card_tag_sw", param)
    }

    /**
     * 行_首页_成长中心营销消息点击
     * @param title 营销消息title
     */
    fun reportGrowUpMsgClick(title: String?) {
        val param = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_msg_ck", param)
    }

    /**
     * Sent with no parameters.
     */
    fun reportMainPageLoadSuccessShow() {
        Tracker.getInstance().track(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }

    /**
     * 红包弹窗展示
     * @param isReward 奖励标识
     */
    fun reportRedPacketPopupShow(isReward: Int) {
        // isReward is stored as the Int passed in.
        val param = HashMap<String, Any?>().apply {
            put("is_reward", isReward)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_red_packet_popup_sw", param)
    }

    /**
     * 行_首页_成长中心营销消息出现
     * @param title 营销消息title
     */
    fun reportGrowUpMsgShow(title: String?) {
        val param = HashMap<String, Any?>().apply {
            put("title", title)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "growup_msg_sw", param)
    }

    /**
     * 首页下班展示
     * @param page 页面名称
     */
    fun reportOfflineShow(page: String) {
        val param = HashMap<String, Any?>().apply {
            put("page", page)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_offline_sw", param)
    }

    /**
     * 信息费申诉卡片展示
     * @param txt 文案
     */
    fun reportFeeAppealCardShow(txt: String?) {
        val param = HashMap<String, Any?>().apply {
            put("txt", txt)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_feeappeal_card_sw", param)
    }

    /**
     * 红包弹窗点击
     * @param isReward 奖励标识
     * @param btTxt 按钮文案
     */
    fun reportRedPacketPopupClick(isReward: Int, btTxt: String) {
        // Shares the is_reward key with reportRedPacketPopupShow and adds bt_txt.
        val param = HashMap<String, Any?>().apply {
            put("is_reward", isReward)
            put("bt_txt", btTxt)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_red_packet_popup_ck", param)
    }

    /**
     * 信息费申诉卡片点击
     * @param txt 文案
     */
    fun reportFeeAppealCardClick(txt: String?) {
        // Same single txt key as reportFeeAppealCardShow; a null txt is sent as a null value.
        val param = HashMap<String, Any?>().apply {
            put("txt", txt)
        }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "home_feeappeal_card_ck", param)
    }

}
