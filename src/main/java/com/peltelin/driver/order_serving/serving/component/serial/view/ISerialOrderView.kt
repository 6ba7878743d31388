/*
 * View contract for a serial order: a SerialOrderPresenter is handed over through setPresenter,
 * and the view shows, updates or hides a BroadOrder, shows an arrived dialog, and has onCreate and
 * onDestroy lifecycle hooks.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

interface ISerialOrderView: BaseView{
    fun showOrder(broadOrder: BroadOrder)
    fun hideOrder()
    fun updateOrder(broadOrder: BroadOrder)
    fun showArrivedDialog()
    fun setPresenter(presenter: SerialOrderPresenter)

    fun onCreate()
    fun onDestroy()
}
