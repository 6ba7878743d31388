/*
 * Maps each order tab type to a creator that builds that tab's fragment; only HH_SELECTOR is
 * registered, so other tab types get null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

/**
 * 订单选择器Fragment工厂
 */
internal class OrderSelectorFragmentFactory {

    private val factories by lazy {
        mapOf(OrderTabType.HH_SELECTOR to object : FragmentCreator {
            override fun create(): InstantOrderListFragment {
                return InstantOrderListFragment()
            }
        })
    }

    /**
     * Builds a new fragment on every call rather than reusing an earlier one.
     */
    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }

    interface FragmentCreator {

        fun create(): Fragment

    }

}
