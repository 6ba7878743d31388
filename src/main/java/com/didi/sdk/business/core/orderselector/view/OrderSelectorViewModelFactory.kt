/*
 * Resolves an order tab's view model through a lazily built map of creators; only HH_SELECTOR is
 * registered, so other tab types get null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

/**
 * 订单选择器ViewModel工厂类
 */
internal class OrderSelectorViewModelFactory {

    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object : ViewModelCreator {
            override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                // ViewModelProvider hands back the instance already kept in the owner's
                // ViewModelStore, so repeated calls with one owner share a single view model.
                return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
            }
        })
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        return factories[tabType]?.createViewModel(owner)
    }

    interface ViewModelCreator {

        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.TabViewModel?

    }


}
