/*
 * Contract between the common address screen and its presenter. The view shows loading, the home
 * and company addresses and the backup switch, and it reports sync results, close requests and
 * finishing. The presenter loads and syncs addresses, opens the picker for an address type,
 * deletes one, and receives activity results and back presses.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 常用地址（家、公司、备份开关）的视图与 Presenter
 */
interface CommonAddressPresenterContract {

    interface View2 {
        val isFinishing: Boolean
        fun showLoading(cancelable: Boolean)
        fun hideLoading()
        fun setCommonAddressLoaded(loaded: Boolean)
        fun clearCommonAddresses()
        fun updateHomeView2(homePoi: RpcCommonPoi?)
        fun updateCompanyView2(companyPoi: RpcCommonPoi?)
        fun updateBackupServerSwitch(switch: Boolean)
        fun onSyncResult(success: Boolean)
        fun onCloseRequested(cancelable: Boolean)
        fun onFinish()
        fun refreshHost()
    }

    interface Presenter {
        fun getCommonAddress()
        fun syncCommonAddress(switchOn: Boolean)
        fun goToSelectPoi(activity: Activity, addressType: Int, revise: Boolean, @StringRes successToastTextRes: Int)
        fun deleteHomeCompany(addressType: Int)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onBackPressed()
    }
}
