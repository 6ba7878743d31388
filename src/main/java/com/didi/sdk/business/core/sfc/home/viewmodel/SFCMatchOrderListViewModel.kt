/*
 * Turns page results into LiveData events: a loaded page or a failed page, each tagged with its
 * page number so observers know which request it answers. The business area and county data are
 * written from outside straight into their own LiveData.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车匹配订单列表：分页订单、商圈、目的地区县
 */
class SFCMatchOrderListViewModel : ViewModel() {

    /** One loaded page: its number and the orders. */
    class OrderPage(val page: Int, val data: JsonElement?)

    /** One failed page: its number and the server's message, if any. */
    class OrderPageError(val page: Int, val errmsg: String?)

    val businessAreaLiveData = MutableLiveData<JsonElement?>()
    val destCountyInfoLiveData = MutableLiveData<JsonElement?>()
    val orderListLiveData = MutableLiveData<OrderPage>()
    val orderListErrorLiveData = MutableLiveData<OrderPageError>()

    /**
     * postValue keeps only the latest value until the main thread runs. Two pages posted back to
     * back can therefore reach observers as just the second one.
     */
    fun onOrderListLoaded(page: Int, response: SFCOrderResponse) {
        orderListLiveData.postValue(OrderPage(page, response.data))
    }

    fun onOrderListFailed(page: Int, response: BaseNetResponse?) {
        orderListErrorLiveData.postValue(OrderPageError(page, response?.errmsg))
    }
}
