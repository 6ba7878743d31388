/*
 * Shows a home-list banner row as a vertical carousel of reward items. Both bindData (type 11
 * only) and the "dt" payload path feed bindBannerInfo. That method turns the new reward list and
 * the copy kept in CacheStore into Gson JSON and compares them. Only when they differ does it
 * overwrite the cache, report one show event per item if the feature switch is on, and update the
 * carousel. The click listener is set again on every bind. create inflates the layout without
 * attaching it.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.AppletLauncher
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.SchemeNavigator
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeFeatureSwitch
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.tools.utils.CacheStore
import com.didi.sdk.tools.utils.FastClickUtil
import com.google.gson.Gson

class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {
    private val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)
    private val gson = Gson()

    override fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        payloads["dt"]?.let {
            bindBannerInfo(it as HomePageInfo.BannerInfo)
        }
    }

    private fun bindBannerInfo(bannerInfo: HomePageInfo.BannerInfo) {
        bannerInfo.rewardList?.let { list ->
            // Only refresh the carousel when the cached resource list differs from the new one
            if (CacheStore.instance()["hh_mkt_resource_sw"] == null || !FastJsonComparator.isSameJson(gson.toJson(CacheStore.instance()["hh_mkt_resource_sw"]), gson.toJson(bannerInfo.rewardList))) {
                // The cache is written before tracking and the carousel update, so a later bind
                // with an equal list skips both. The key is a fixed string, so every instance of
                // this holder reads and writes the same cached list.
                CacheStore.instance().put("hh_mkt_resource_sw", list)

                if (HomeFeatureSwitch.isEnabled()) {
                    // Show events fire only when the list has changed, not on every rebind of the
                    // same data.
                    bannerInfo.rewardList?.forEach { rewardItem ->
                        HomeTracker.reportMktResourceShow(rewardItem.logData, rewardItem.title, LocationService.instance().cityId, Passport.userInfo().uid())
                    }
                }

                verticalMarquee.setItems(bannerInfo.items, false)
                verticalMarquee.setData(list)
            }

            // The listener is set outside the change check, so clicks stay wired even when the
            // carousel content was left as it was.
            verticalMarquee.setOnItemClickListener {
                // Clicks that FastClickUtil rejects send no tracking and open nothing.
                if (!FastClickUtil.isFastClick()) {
                    HomeTracker.reportMktResourceClick(it.logData, it.title)
                    HomeAdTrackHelper.reportClickTracks(it.clickTracks)
                    // Any other jumpUrlType, including null, is still tracked but opens nothing.
                    if (it.jumpUrlType == "h5") {
                        SchemeNavigator.instance().navigate(itemView.context, it.jumpUrl)
                    } else if (it.jumpUrlType == "applets") {
                        AppletLauncher.instance().launch(it.jumpUrl)
                    }
                }
            }

        }
    }

    private fun isSameBannerList(list1: List<HomeRewardInfo.Data.Banner?>?, list2: ArrayList<HomeRewardInfo.Data.Banner>?): Boolean {
        // A size mismatch returns false at once, for example 2 items against 3, or a null list
        // against a non-null one.
        if (list1?.size != list2?.size) {
            return false
        }
        var result = false
        if(list1 != null && list2 != null) {
            if (list1.isNotEmpty()) {
                val rangeIndices = list1.indices
                for (index in rangeIndices) {
                    val curData = list1[index]
                    val targetData = list2[index]
                    // Entries are compared by position on five fields. A null entry in list1 gives
                    // false and ends the loop at once.
                    result = if (curData is HomeRewardInfo.Data.Banner) {
                        curData.activityId == targetData.activityId &&
                                curData.jumpUrl == targetData.jumpUrl &&
                                curData.jumpUrlType == targetData.jumpUrlType &&
                                curData.content == targetData.content &&
                                curData.title == targetData.title
                    } else {
                        false
                    }
                    if (!result) {
                        break
                    }
                }
            }
        }
        return result
    }

    override fun bindData(itemData: HomeItem.ItemData, position: Int) {
        // Only type 11 is accepted, and its data is cast straight to BannerInfo.
        if (itemData.type == 11) {
            val bannerInfo = itemData.data as HomePageInfo.BannerInfo
            bindBannerInfo(bannerInfo)
        } else {
            val error = "The type(${itemData.type}) mismatch, expect type is 11"
            // Debug builds throw an IllegalStateException through error(). Other builds only log a
            // warning and leave the view as it was last bound.
            if (AppEnvironment.instance().isDebuggable) {
                error(error)
            } else {
                BusinessLogger.instance().w(error)
            }
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HomeHorseRaceLampViewHolder {
            // root only supplies the layout params, and the view is not attached to it here.
            return HomeHorseRaceLampViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
        }
    }
}
