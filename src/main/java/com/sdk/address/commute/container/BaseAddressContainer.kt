/*
 * Base for one content block of an address page. The host page creates it and forwards setup,
 * activity results, back presses and destroy to it. Loading and finishing state come from the host
 * activity. It fills in part of the presenter's view contract and leaves the home, company,
 * switch, sync, close and refresh callbacks to subclasses.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.api.BusinessApi
import com.sdk.address.commute.presenter.CommonAddressPresenterContract
import com.sdk.poibase.AddressParam
import host.HostActivity

/**
 * 地址页中的一块内容：由宿主页面创建并转交页面事件，加载框与页面状态取自宿主
 */
abstract class BaseAddressContainer(private val host: HostActivity.Host) : CommonAddressPresenterContract.View2 {

    /**
     * Changes only through setCommonAddressLoaded, so the presenter decides when the addresses
     * count as loaded.
     */
    var isCommonAddressLoaded = false
        private set

    open fun setupView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** True when the back press was consumed. */
    open fun handleBackPressed(): Boolean = false

    open fun onDestroy() {
        // Hides the shared loading dialog so that one shown for this block does not outlive it.
        hideLoading()
    }

    override val isFinishing: Boolean
        get() = host.activity.isFinishing

    override fun showLoading(cancelable: Boolean) {
        BusinessApi.loading().show(host.activity)
    }

    override fun hideLoading() {
        BusinessApi.loading().hide()
    }

    override fun setCommonAddressLoaded(loaded: Boolean) {
        isCommonAddressLoaded = loaded
    }

    override fun clearCommonAddresses() {
        // Clears by pushing null into both subclass views, so the subclasses must handle a null
        // poi.
        updateHomeView2(null)
        updateCompanyView2(null)
    }
}
