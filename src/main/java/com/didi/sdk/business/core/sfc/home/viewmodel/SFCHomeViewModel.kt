/*
 * Keeps one HomeData instance and republishes that same object through homeLiveData after each
 * change. Observers therefore read its current fields, not a snapshot. postValue lets these
 * updates come from any thread.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.google.gson.JsonElement

/**
 * 顺风车首页：首页数据、活动、行程列表，任一更新后整体通知
 */
class SFCHomeViewModel : ViewModel() {

    class HomeData {
        var indexData: JsonElement? = null
        var acts: JsonElement? = null
        var travelList: JsonElement? = null
    }

    val homeData = HomeData()
    val homeLiveData = MutableLiveData<HomeData>()
    val indexLiveData = MutableLiveData<JsonElement?>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun notifyUpdated() {
        homeLiveData.postValue(homeData)
    }

    /**
     * An index reply ends loading, publishes the raw index, and then publishes the whole home
     * data, in that order.
     */
    fun updateSfcIndex(response: SFCIndexResponse) {
        homeData.indexData = response.data
        loadingLiveData.postValue(false)
        indexLiveData.postValue(response.data)
        notifyUpdated()
    }
}
