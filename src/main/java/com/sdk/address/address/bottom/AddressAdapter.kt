/*
 * Shows a list of RpcPoi addresses in a RecyclerView by inflating one item layout per row and
 * handing each AddressViewHolder its address plus the shared display options. setData replaces the
 * list and every option at once and redraws all rows. Each bound holder gets a remove callback
 * that leads back to removeAddress, which updates the list and animates just that row.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import java.util.ArrayList

class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Kept by reference from setData, so removals here also shrink the caller's list.
     */
    private var addresses: ArrayList<RpcPoi> = arrayListOf()
    private var track: RpcRecSug.TrackParameterForChild? = null
    private var onItemActionListener: OnAddressItemListener? = null
    private var isRec: Boolean = true
    private var isHidePoiTag = false
    private var reportWrongEnable: Boolean = false
    private var deleteEnable: Boolean = true
    private var param: PoiSelectParam<*, *>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.poi_one_address_poi_select_address_item,
                parent, false
            )
        return AddressViewHolder(view)
    }

    /**
     * The callback is rebuilt on every bind, so a recycled holder removes from this adapter's
     * current list.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        // The position is passed along with the shared options, which are the same for every row.
        holder.bind(addresses[position], param, isRec, track, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        holder.setRemoveCallback(object : OnRemoveCallback {
            override fun onRemove(poi: RpcPoi?) {
                removeAddress(poi)
            }

        })
    }

    /**
     * Replaces the shown addresses and display options, then refreshes the list.
     */
    fun setData(
        isRec: Boolean,
        addresses: ArrayList<RpcPoi>,
        track: RpcRecSug.TrackParameterForChild?,
        param: PoiSelectParam<*, *>?,
        isHidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        onItemActionListener: OnAddressItemListener?
    ) {
        this.isRec = isRec
        this.addresses = addresses
        this.track = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        this.notifyDataSetChanged()
    }

    /**
     * Null input or an address not found by equals does nothing. Otherwise the first equal entry
     * is removed: dropping index 2 of 5 leaves 4 rows and animates row 2 away.
     */
    fun removeAddress(address: RpcPoi?) {
        address ?: return
        val index = addresses.indexOf(address)
        if (index != -1) {
            addresses.remove(address)
            notifyItemRemoved(index)
        }

    }


    override fun getItemCount(): Int {
        return addresses.size
    }
}
