/*
 * Lists the user's vehicles and checks the row whose id matches the selection id given to setList.
 * A tap on a row makes its id the selection, passes the row and its position to the injected click
 * event, then redraws every row.
 */
package com.midetia.scancharge.view.ui.startCharging.vehicleSelection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.databinding.AdapterVehicleItem1Binding
import com.midetia.sharedmodule.interfaces.InternalPassDataEvent
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics

class VehicleSelectionListAdapter(val internalClickEvent: InternalPassDataEvent<UserVehicleListClass>) :
    RecyclerView.Adapter<VehicleSelectionListAdapter.ItemViewHolder>() {
    /**
     * Entries may be null; a tapped null row does nothing, because the click body runs only for a
     * non-null row.
     */
    var dataList: List<UserVehicleListClass?> = ArrayList()
    private var vehicleID: String? = null

    class ItemViewHolder(var holderItemView: AdapterVehicleItem1Binding) :
        RecyclerView.ViewHolder(holderItemView.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: AdapterVehicleItem1Binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_vehicle_item1, parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val uvlc = dataList[position]
        holder.holderItemView.userVehiclesData=uvlc
        // The id is compared as text, so a numeric id 12 matches a selection of "12"; with no
        // selection no row is checked.
        holder.holderItemView.isChecked=vehicleID != null && vehicleID == uvlc?.id.toString()
        holder.holderItemView.root.setOnClickListener{
            logEventsToFireBaseAnalytics("ag_ChargingFlow_ChangeVehicle")
            dataList[position]?.let {
                uvlc?.id?.let { id -> vehicleID = id.toString() }
                internalClickEvent.OnClickEvent(position, it)
                // A full redraw is needed so the previously checked row is rebound and loses its
                // mark.
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setList(vehicleList: List<UserVehicleListClass>, vehicleID: String?) {
        this.vehicleID = vehicleID
        dataList = vehicleList
        notifyDataSetChanged()
    }


}
