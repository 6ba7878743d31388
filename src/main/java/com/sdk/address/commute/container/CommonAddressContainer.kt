/*
 * Runs the common-address section of a screen: it inflates a layout with a home row, a company row
 * and a backup-server switch, and passes user actions to a presenter it creates in setupView. The
 * presenter reports back through the View2 methods, which fill the rows and set the switch. Close,
 * finish, refresh and sync-result requests go to the host activity. A listener on the app-wide poi
 * change hub keeps both rows current when addresses change elsewhere, and onDestroy removes it.
 * Every field stays null until setupView runs, and each use is null-safe, so calls made earlier do
 * nothing.
 */
package com.sdk.address.commute.container

import actiondialog.ActionDialog
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.presenter.CommonAddressPresenterContract
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressLogger
import com.sdk.address.util.CommonAddressUtils
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import host.HostActivity
import java.lang.ref.WeakReference
import poichange.PoiChangeListener
import poichange.PoiChangeManager

/**
 * hostActivity closes, finishes and refreshes the screen, launches pickers and owns the fragment
 * manager that both dialogs use.
 */
class CommonAddressContainer(
    private val hostActivity: HostActivity.Host
) : BaseAddressContainer(hostActivity), CommonAddressPresenterContract.View2,
    HomeCompanyItemView.Callback2 {

    private var mPresenter: CommonAddressPresenterContract.Presenter? = null
    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
    /**
     * This field holds the exact instance added to the hub, so onDestroy can remove that same
     * object.
     */
    private var mHomeCompanyChangedListener: HomeCompanyListener? = null

    override fun setupView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.setupView(inflate, parent, addressParam)

        // Because a non-null root is given, the layout is attached to parent and parent is
        // returned, so the lookups below search the whole parent.
        val rootView = inflate.inflate(R.layout.commute_container_common_address, parent)

        // item type 3 is home, 4 is company
        mHomeItemView = rootView.findViewById(R.id.home_company_item_home_view)
        // onClickMenu2 treats 3 as home and any other value as company.
        mHomeItemView?.bind(3, this)

        mCompanyItemView = rootView.findViewById(R.id.home_company_item_company_view)
        mCompanyItemView?.bind(4, this)

        mBackupServerSwitch = rootView.findViewById(R.id.home_company_item_backup_server_view)
        mBackupServerSwitch?.apply {
            // isBackupServerSwitchOn is read at tap time, so onClickBackupSwitch2 gets the state
            // before the tap.
            setOnSwitchClickListener { v ->
                onClickBackupSwitch2(isBackupServerSwitchOn)
            }
        }

        // The presenter gets this container as its view before it is asked to load the saved
        // addresses.
        mPresenter = CommonAddressPresenter(this, parent.context, addressParam)
        mPresenter?.getCommonAddress()

        mHomeCompanyChangedListener = HomeCompanyListener(this)
        // The hub is reached through the application context. The listener holds the container
        // only weakly, so registering it does not keep this container alive.
        PoiChangeManager.getInstance(parent.context.applicationContext).poiChangeHub()
            .addListener(mHomeCompanyChangedListener)
    }

    override fun onCloseRequested(cancelable: Boolean) {
        hostActivity.close(cancelable)
    }

    override fun onFinish() {
        hostActivity.finish()
    }

    override fun refreshHost() {
        hostActivity.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter gets the same result.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClickToSet2(itemType: Int) {
        AddressLogger.debug(TAG, "onClickToSet() itemType== $itemType")
        // false marks a first-time set and goes with the set-success text. onModifyClick passes
        // true with the modify-success text.
        mPresenter?.goToSelectPoi(
            hostActivity.activity,
            itemType,
            false,
            R.string.poi_one_address_set_success
        )
    }

    override fun onClickMenu2(itemType: Int) {
        AddressLogger.debug(TAG, "onClickMenu() itemType== $itemType")
        // For example, itemType 4 gives revise_company_address and delete_company_address.
        val titleModify = if (itemType == 3) {
            R.string.revise_home_address
        } else {
            R.string.revise_company_address
        }

        val titleDelete = if (itemType == 3) {
            R.string.delete_home_address
        } else {
            R.string.delete_company_address
        }

        ActionDialog.Builder()
            .setModifyText(titleModify)
            .setDeleteText(titleDelete)
            .setListener(object : ActionDialog.Listener {
                override fun onDeleteClick(dialog: DialogFragment) {
                    // The delete is requested before the dialog closes, and the dialog closes
                    // whatever the presenter does.
                    mPresenter?.deleteHomeCompany(itemType)
                    dialog.dismiss()
                }

                override fun onModifyClick(dialog: DialogFragment) {
                    mPresenter?.goToSelectPoi(
                        hostActivity.activity,
                        itemType,
                        true,
                        R.string.poi_one_address_modify_success
                    )
                    dialog.dismiss()
                }
            })
            .build()
            .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    override fun handleBackPressed(): Boolean {
        mPresenter?.onBackPressed()
        // Back is always consumed here, and the presenter decides what happens next.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        PoiChangeManager.getInstance(hostActivity.activity.applicationContext).poiChangeHub()
            .removeListener(mHomeCompanyChangedListener)
        // After this the container no longer references the listener.
        mHomeCompanyChangedListener = null
    }

    private fun onClickBackupSwitch2(switch: Boolean) {
        AddressLogger.debug(TAG, "onClickBackupSwitch() switch== $switch")
        // switch is the state before the tap: turning an on switch off needs confirmation first
        // and syncs with false only from the dialog's positive button. Turning it on syncs with
        // true right away.
        if (switch) {
            // Turning the switch off syncs with false only after the user confirms.
            showConfirmDialog2()
        } else {
            mPresenter?.syncCommonAddress(true)
        }
    }

    private fun showConfirmDialog2() {
        AddressLogger.debug(TAG, "showConfirmDialog()")
        // If the switch view or its context is missing, no dialog appears and no sync happens.
        mBackupServerSwitch?.context?.applicationContext?.let {
            CommonDialog.Builder(it)
                .setTitle(it.getString(com.sdk.address.R.string.sync_dialog_title_msg))
                .setMessage(it.getString(com.sdk.address.R.string.sync_dialog_content_msg))
                .setNegativeButton(
                    it.getString(com.sdk.address.R.string.sync_dialog_cancel_msg)
                ) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(
                    com.sdk.address.R.string.sync_dialog_ok_msg
                ) { dialog, which ->
                    dialog.dismiss()
                    // The dialog is dismissed before the sync starts.
                    mPresenter?.syncCommonAddress(false)
                }
                .setCancelable(false)
                .build()
                .show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
        }
    }

    override fun updateHomeView2(homePoi: RpcCommonPoi?) {
        AddressLogger.debug(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        // homePoi is null when the hub reports a cleared home address.
        mHomeItemView?.setPoi(homePoi)
    }

    override fun updateCompanyView2(companyPoi: RpcCommonPoi?) {
        AddressLogger.debug(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        mCompanyItemView?.setPoi(companyPoi)
    }

    override fun updateBackupServerSwitch(switch: Boolean) {
        AddressLogger.debug(TAG, "updateBackupServerSwitch() switch== $switch")
        mBackupServerSwitch?.setBackupServerSwitch(switch)
    }

    override fun onSyncResult(success: Boolean) {
        // The container passes itself so the host knows which container finished syncing.
        hostActivity.onSyncResult(this, success)
    }

    /**
     * Once the container is garbage-collected, get() returns null and every callback does nothing.
     */
    class HomeCompanyListener : PoiChangeListener {
        private val weakReference: WeakReference<CommonAddressContainer>

        constructor(container: CommonAddressContainer) {
            weakReference = WeakReference<CommonAddressContainer>(container)
        }

        override fun onHomePoiChanged(homePoi: RpcPoi?) {
            // RpcPoi from the hub is converted to RpcCommonPoi, the type the rows take.
            weakReference.get()?.updateHomeView2(CommonAddressUtils.toRpcCommonPoi(homePoi))
        }

        override fun onHomePoiCleared() {
            weakReference.get()?.updateHomeView2(null)
        }

        override fun onCompanyPoiChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView2(CommonAddressUtils.toRpcCommonPoi(companyPoi))
        }

        override fun onCompanyPoiCleared() {
            weakReference.get()?.updateCompanyView2(null)
        }

        override fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            weakReference.get()?.updateHomeView2(CommonAddressUtils.toRpcCommonPoi(homePoi))
            // get() is called again here, so the company update is skipped if the container was
            // collected between the two calls.
            weakReference.get()?.updateCompanyView2(CommonAddressUtils.toRpcCommonPoi(companyPoi))
        }

        /**
         * Clearing all addresses sends null to both rows.
         */
        override fun onPoisCleared() {
            weakReference.get()?.updateHomeView2(null)
            weakReference.get()?.updateCompanyView2(null)
        }
    }

    companion object {
        private const val TAG = "CommonAddressContainer"
    }
}
