/*
 * Shows a horizontal pair of home and company shortcut items and routes their taps. Every tap goes
 * through clickAddress, which first reads the user token from the PoiSelectParam. With no token it
 * asks the manager callback to log in; with no saved address it opens the picker through
 * PoiSelectRouter; otherwise it runs the item's own action. The "more" button opens a
 * revise/delete dialog whose choices either reopen the picker or pass the type to
 * ClickAddressCallback. Type 3 marks home and 4 marks company throughout, and the host activity,
 * PoiSelectParam and callback must be set before taps have any effect.
 */
package com.sdk.address.address.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.AddressTracker
import com.sdk.address.util.DensityUtil
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.common.RpcCommonPoi
import kotlin.jvm.JvmOverloads
import dialog.AddressActionDialog
import router.PoiSelectRouter

class CommonAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        @JvmField
        val TAG: String = "CommonAddressView"
    }

    /**
     * Each of these three fields stays null until its setter runs, and every use checks for null,
     * so a missing value makes a tap do nothing instead of crashing.
     */
    private var mClickAddressCallback: ClickAddressCallback? = null
    private var mPoiSelectParam: PoiSelectParam<*,*>? = null
    private var mHostActivity: Activity? = null

    /**
     * 家地址
     */
    private var mHomeAddress: RpcCommonPoi? = null

    /**
     * 公司地址
     */
    private var mCompanyAddress: RpcCommonPoi? = null

    /**
     * These are assigned in init from the inflated layout, so the layout must contain both ids or
     * findViewById fails.
     */
    private val mHomeItemView: SugHomeCompanyItemView
    private val mCompanyItemView: SugHomeCompanyItemView

    init {
        orientation = HORIZONTAL
        val topPadding = DensityUtil.dpToPx(context, 10f)
        val bottomPadding = DensityUtil.dpToPx(context, 20f)
        // Keeps the existing start/end padding and replaces only the top and bottom values.
        setPadding(paddingStart, topPadding, paddingEnd, bottomPadding)
        LayoutInflater.from(context)
            .inflate(R.layout.poi_one_address_common_address_view, this)
        mHomeItemView = findViewById<SugHomeCompanyItemView>(R.id.common_address_home_view)
        mCompanyItemView = findViewById<SugHomeCompanyItemView>(R.id.common_address_company_view)
        mHomeItemView.setItemClickListener(object: SugHomeCompanyItemView.ItemClickListener {
            override fun onClickItem() {
                // Tracking runs after clickAddress whichever branch it took, including the login
                // redirect.
                clickAddress(3, mHomeAddress) { poi ->
                    mClickAddressCallback?.onAddressClick(poi)
                }
                //埋点
                AddressTracker.track("home", "set")
            }

            override fun onClickMore() {
                // With no saved home address this opens the picker instead of the dialog; the
                // lambda ignores poi and only needs the type.
                clickAddress(3, mHomeAddress) { poi ->
                    clickMoreBtn(3)
                }
                //埋点
                AddressTracker.track("home", "more")
            }
        })
        mCompanyItemView.setItemClickListener(object: SugHomeCompanyItemView.ItemClickListener {
            override fun onClickItem() {
                clickAddress(4, mCompanyAddress) { poi ->
                    mClickAddressCallback?.onAddressClick(poi)
                }
                //埋点
                AddressTracker.track("company", "set")
            }

            override fun onClickMore() {
                clickAddress(4, mCompanyAddress) { poi ->
                    clickMoreBtn(4)
                }
                //埋点
                AddressTracker.track("company", "more")
            }

        })
    }

    /**
     * 跳转到家地址或公司地址选择页
     *
     * @param addressType 地址类型，家地址或公司地址
     */
    private fun gotoSetCommonAddress(addressType: Int, @StringRes toastTextRes: Int) {
        AddressLogger.log(TAG, "gotoSetCommonAddress() addressType== $addressType")
        // Without a PoiSelectParam the method returns without navigating or logging an error.
        val poiSelectParam = mPoiSelectParam ?: return
        try {
            // The edits below are made on the value clone() returns.
            val param = poiSelectParam.clone()
            // Reads the incoming addressType before it is overwritten on the next lines; any value
            // other than 1 or 2 leaves entrancePageId unchanged.
            when (param.addressType) {
                1 -> param.entrancePageId = "indvpickup"
                2 -> param.entrancePageId = "indvdestination"
            }
            param.searchTextCallback = null
            param.addressType = addressType
            val theme = DidiAddressTheme()
            theme.defaultBackgroundColor = resources.getColor(R.color.poi_select_content_view_bg_color)
            theme.enterPageAnim = R.anim.poi_one_address_right_in
            theme.exitPageAnim = R.anim.poi_one_address_right_out
            val requestCode: Int
            // Type 3 gets the home hint and request code 10; any other type gets the company hint
            // and code 11.
            if (addressType == 3) {
                param.searchHint = resources.getString(R.string.poi_one_address_home_hint)
                requestCode = 10
            } else {
                param.searchHint = resources.getString(R.string.poi_one_address_company_hint)
                requestCode = 11
            }
            param.toastTextRes = toastTextRes
            PoiSelectRouter
                .create(mHostActivity, theme)
                .start(mHostActivity, param, requestCode, false)
        } catch (e: AddressException) {
            AddressLogger.logError(TAG, "gotoSetCommonAddress() error: " + e.message)
        }
    }

    private fun toLogin() {
        AddressLogger.log(TAG, "toLogin()")
        val context = mHostActivity ?: return
        val poiSelectParam = mPoiSelectParam ?: return
        // When there is no current address, login receives 0.0 for both lat and lng.
        val baseInfo = poiSelectParam?.currentAddress
        poiSelectParam?.managerCallback?.login(
            context,
            baseInfo?.lat ?: 0.0,
            baseInfo?.lng ?: 0.0,
            context.packageName
        )
    }

    private fun clickAddress(
        addressType: Int,
        poi: RpcCommonPoi?,
        clickNormalPoi: (poi: RpcCommonPoi) -> Unit
    ) {
        // 判断是否登录
        val token = mPoiSelectParam?.getUserInfoCallback?.token
        AddressLogger.log(TAG, "clickAddress() token is empty? ${TextUtils.isEmpty(token)}")
        // TextUtils.isEmpty is true for both null and "", so a missing param or callback also
        // counts as logged out.
        if (TextUtils.isEmpty(token)) {
            // 未登录
            toLogin() //跳入登录
            return
        }
        AddressLogger.log(TAG, "clickAddress() addressType $addressType poi is empty? ${poi == null}")
        // A missing address starts the set flow with the "set success" toast; a saved address goes
        // to the caller-supplied action.
        if (poi == null) {
            gotoSetCommonAddress(addressType, R.string.poi_one_address_set_success)
        } else {
            clickNormalPoi.invoke(poi)
        }
    }

    private fun clickMoreBtn(addressType: Int) {
        AddressLogger.log(TAG, "clickMoreBtn() addressType== $addressType")
        // If the host is not a FragmentActivity, no dialog is shown.
        val fragmentActivity: FragmentActivity = mHostActivity as? FragmentActivity ?: return
        // Type 3 picks the home strings; every other type picks the company strings.
        val reviseTextRes: Int = if (addressType == 3) {
            R.string.revise_home_address
        } else {
            R.string.revise_company_address
        }
        val deleteTextRes: Int = if (addressType == 3) {
            R.string.delete_home_address
        } else {
            R.string.delete_company_address
        }
        val dialog = AddressActionDialog.Builder()
            .setReviseText(reviseTextRes)
            .setDeleteText(deleteTextRes)
            .setListener(object: AddressActionDialog.Listener {
                override fun onReviseClick(dialog: DialogFragment) {
                    // Revising reuses the picker but passes the "modify success" toast.
                    gotoSetCommonAddress(addressType, R.string.poi_one_address_modify_success)
                    dialog.dismiss()
                }

                override fun onDeleteClick(dialog: DialogFragment) {
                    // Delete only reports the type. Removing the address and calling the matching
                    // setter with null is left to the callback.
                    mClickAddressCallback?.onAddressAction(addressType)
                    dialog.dismiss()
                }

            })
            .build()
        dialog.show(fragmentActivity.supportFragmentManager, TAG)
    }

    /**
     * onAddressAction is called only from the delete button, and onAddressClick only with a
     * non-null saved address.
     */
    interface ClickAddressCallback {
        fun onAddressAction(addressType: Int)
        fun onAddressClick(address: RpcCommonPoi)//点击了地址后的回调
    }

    fun setClickAddressCallback(clickAddressCallback: ClickAddressCallback) {
        this.mClickAddressCallback = clickAddressCallback
    }

    /**
     * Writes type 4 into the object the caller passed. Passing null clears the stored address, so
     * the next tap opens the picker.
     */
    fun setCompanyAddress(companyAddress: RpcCommonPoi?) {
        companyAddress?.type = 4
        mCompanyAddress = companyAddress
        mCompanyItemView.setContent(companyAddress?.displayName)
    }

    /**
     * Same as setCompanyAddress but with type 3. A null address also passes null display text to
     * the item view.
     */
    fun setHomeAddress(homeAddress: RpcCommonPoi?) {
        homeAddress?.type = 3
        mHomeAddress = homeAddress
        mHomeItemView.setContent(homeAddress?.displayName)
    }

    fun setHostActivity(activity: Activity) {
        this.mHostActivity = activity
    }

    /**
     * A null param makes the token check fail, so taps go to toLogin, which then returns without
     * doing anything.
     */
    fun setPoiSelectParam(poiSelectParam: PoiSelectParam<*,*>?) {
        this.mPoiSelectParam = poiSelectParam
    }
}
