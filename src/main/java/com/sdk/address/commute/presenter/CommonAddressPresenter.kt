/*
 * Loads, syncs and deletes the user's home and company addresses through a CommonAddressService
 * and pushes the results to the view. Each service callback returns early once the view reports it
 * is finishing, so no view update happens after close. Fetch, delete and activity results all end
 * in updateHomeAndCompany, which routes each returned POI by type to the home or company updater
 * and resets whichever of the two was absent with null. Choosing an address opens a selection page
 * for a result; onActivityResult then refreshes the views from getCachedCommonAddress instead of
 * calling the service again.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.annotation.StringRes
import androidx.core.util.valueIterator
import addressmodel.CommonAddressService
import addressmodel.CommonAddressServiceImpl
import callback.ServiceCallback
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.HomeCompanySwitchHelper
import com.sdk.address.util.NetworkErrorUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import com.sdk.poibase.model.common.RpcCommonPoi
import java.io.IOException
import launcher.AddressPageLauncher
import param.ParamHelper

class CommonAddressPresenter(
    private val mTargetView: CommonAddressPresenterContract.View2,
    private val mContext: Context,
    mAddressParam: AddressParam<*, *>
) : CommonAddressPresenterContract.Presenter {

    /**
     * Built once with the context and the param's isGlobalRequest flag; every network call in this
     * presenter goes through it.
     */
    private val mSelectAddressModel: CommonAddressService = CommonAddressServiceImpl(mContext, mAddressParam.isGlobalRequest)
    private val mAddressParam: AddressParam<*, *> = mAddressParam

    override fun getCommonAddress() {
        AddressLogger.debug(TAG, "getCommonAddress()")
        mSelectAddressModel.getCommonAddress(mAddressParam, object : ServiceCallback<RpcCommon> {
            override fun onSuccess(response: RpcCommon?) {
                AddressLogger.debug(TAG, "success() homeCompanySwitch== " + (response?.homeCompanySwitch)
                        + "  commonAddresses size== " + (response?.commonAddresses?.size))
                if (mTargetView.isFinishing) {
                    return
                }

                // The switch is shown on only when homeCompanySwitch equals 1; a null response or
                // any other value shows it off.
                mTargetView.updateBackupServerSwitch(response?.homeCompanySwitch == 1)
                // A null response passes a null list, so both the home and the company view are
                // reset with null.
                updateHomeAndCompany(response?.commonAddresses)
                // Failure only marks the load as not done and leaves the address views as they
                // were.
                mTargetView.setCommonAddressLoaded(true)
            }

            override fun onFailure(e: IOException?) {
                AddressLogger.debug(TAG, "failure() Error== $e")
                if (mTargetView.isFinishing) {
                    return
                }

                mTargetView.setCommonAddressLoaded(false)
            }
        })
    }

    override fun syncCommonAddress(switchOn: Boolean) {
        AddressLogger.debug(TAG, "syncCommonAddress() switchOn== $switchOn")
        // Every path that reaches the view hides this loading state again, including a non-zero
        // errno, which goes through onFailure.
        mTargetView.showLoading(true)
        mSelectAddressModel.syncCommonAddress(ParamHelper.toParam(mAddressParam), switchOn, object : ServiceCallback<HttpResultBase> {
            override fun onSuccess(responseHttpBase: HttpResultBase?) {
                AddressLogger.debug(TAG, "success() result== $responseHttpBase")
                // A null response also gives a null errno, which is not 0, so it takes the failure
                // path with a null exception.
                if (responseHttpBase?.errno != 0) {
                    onFailure(null)
                    return
                }

                if (mTargetView.isFinishing) return

                mTargetView.hideLoading()
                mTargetView.updateBackupServerSwitch(switchOn)

                // Stored as 1 or 0 under the current uid and token, and only after the server
                // returned errno 0.
                HomeCompanySwitchHelper.saveSwitchState(HomeCompanySwitchHelper.currentUid(),
                        HomeCompanySwitchHelper.currentToken(), if (switchOn) 1 else 0)
            }

            override fun onFailure(e: IOException?) {
                AddressLogger.debug(TAG, "failure() Error== $e")
                if (mTargetView.isFinishing) return

                mTargetView.hideLoading()
                if (NetworkErrorUtil.isNetworkError(e)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.backup_server_home_company_fail)
                }
            }

        })
    }

    override fun goToSelectPoi(activity: Activity, addressType: Int, revise: Boolean, @StringRes successToastTextRes: Int) {
        AddressLogger.debug(TAG, "goToSelectPoi() addressType== $addressType")

        // A fresh param is built for the page; revise maps to isHomeAndCompanySet 1, otherwise 0.
        val poiSelectParam = ParamHelper.toParam(mAddressParam)
        poiSelectParam.addressType = addressType
        poiSelectParam.isHomeAndCompanySet = if (revise) 1 else 0
        poiSelectParam.toastTextRes = successToastTextRes

        try {
            poiSelectParam.entrancePageId = "address"
            poiSelectParam.showAddressSwitch = false
            poiSelectParam.commonAddressControlType = CommonAddressControlType.HIDE_COMMON_ADDRESS_VIEW

            val theme = DidiAddressTheme()
            theme.defaultBackgroundColor = activity.resources.getColor(R.color.poi_select_content_view_bg_color)
            theme.enterPageAnim = R.anim.poi_one_address_right_in
            theme.exitPageAnim = R.anim.poi_one_address_right_out

            // The request code comes from mapAddressTypeToRequestCode, for example type 4 gives
            // 102; any type other than 3 or 4 gives 0, which onActivityResult ignores.
            AddressPageLauncher.create(activity, theme)
                    .startForResult(activity, poiSelectParam, mapAddressTypeToRequestCode(addressType), true)
        } catch (e: AddressException) {
            // A launch failure is only logged; the user gets no toast and the view does not
            // change.
            AddressLogger.debug(TAG, "goToSelectPoi() Error== $e")
        }


    }

    override fun deleteHomeCompany(addressType: Int) {
        AddressLogger.debug(TAG, "deleteHomeCompany() addressType== $addressType")
        mTargetView.showLoading(true)

        // Cloned so that setting addressType does not alter the shared mAddressParam used by the
        // other calls.
        val cloneParam = mAddressParam.clone()
        cloneParam.addressType = addressType
        mSelectAddressModel.deleteCommonAddress(cloneParam, null, object : ServiceCallback<RpcCommon> {
            override fun onSuccess(response: RpcCommon?) {
                AddressLogger.debug(TAG, "success() response== $response")
                if (mTargetView.isFinishing) {
                    return
                }

                // The views are cleared and then rebuilt from the response list, so a type missing
                // from it is set to null.
                mTargetView.clearCommonAddresses()
                updateHomeAndCompany(response?.commonAddresses)
                mTargetView.hideLoading()
                ToastHelper.showToast(mContext, R.string.infor_delete_success)
            }

            override fun onFailure(e: IOException) {
                AddressLogger.debug(TAG, "failure() Error: $e")
                if (mTargetView.isFinishing) return

                mTargetView.hideLoading()
                if (NetworkErrorUtil.isNetworkError(e)) {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.showToast(mContext, R.string.poi_one_address_error_message)
                }
            }

        })
    }

    private fun updateHomeAndCompany(data: MutableList<RpcCommonPoi>?) {
        AddressLogger.debug(TAG, "updateHomeAndCompany() data size== " + data?.size)

        // Keyed by address type: 3 is home, 4 is company
        val methodArray: SparseArray<(RpcCommonPoi?) -> Unit> = SparseArray()
        methodArray.append(3) { homePoi -> mTargetView.updateHomeView2(homePoi) }
        methodArray.append(4) { companyPoi -> mTargetView.updateCompanyView2(companyPoi) }

        if (data != null && !data.isEmpty()) {
            for (c in data) {
                // A type with no entry, such as 5, has nothing to invoke and is skipped.
                methodArray.get(c.type)?.invoke(c)
                // Removing the entry after use means a repeated type updates only with its first
                // POI, and whatever stays in the array is a type the data lacked. Example: data
                // [home 3, type 5] invokes 3 with that POI, skips 5, and leaves only 4 to be reset
                // with null.
                methodArray.delete(c.type)
            }
        }

        // Types missing from the data are reset with null
        AddressLogger.debug(TAG, "updateHomeAndCompany() methodArray size== " + methodArray.size())
        if (methodArray.size() > 0) {
            for (method in methodArray.valueIterator()) {
                method.invoke(null)
            }
        }
    }


    /**
     * Closing is left to the view, always with true.
     */
    override fun onBackPressed() = mTargetView.onCloseRequested(true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AddressLogger.debug(TAG, "onActivityResult() requestCode== $requestCode" +
                "  resultCode== $resultCode data=null? ${data == null}")
        // A null intent is ignored even when the result is RESULT_OK.
        if (data == null) {
            return
        }

        if (Activity.RESULT_OK == resultCode &&
                (REQUEST_CODE_COMPANY_ADDRESS == requestCode || REQUEST_CODE_HOME_ADDRESS == requestCode)) {
            // The uid comes from getUserInfoCallback and may be null; a null cached response
            // resets both views with null.
            val response = mSelectAddressModel.getCachedCommonAddress(mAddressParam.getUserInfoCallback?.uid)
            updateHomeAndCompany(response?.commonAddresses)

        }
    }

    /**
     * Turns the address type into the request code used for startForResult, so the result can be
     * matched in onActivityResult.
     */
    private fun mapAddressTypeToRequestCode(addressType: Int): Int {
        return when (addressType) {
            3 -> REQUEST_CODE_HOME_ADDRESS
            4 -> REQUEST_CODE_COMPANY_ADDRESS
            else -> 0
        }
    }

    companion object {
        private const val TAG = "CommonAddressPresenter"

        /**
         * These two codes are the only ones onActivityResult acts on.
         */
        private const val REQUEST_CODE_HOME_ADDRESS = 101
        private const val REQUEST_CODE_COMPANY_ADDRESS = 102
    }
}
