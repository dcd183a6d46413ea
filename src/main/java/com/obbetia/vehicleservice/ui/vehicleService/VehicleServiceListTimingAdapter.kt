/*
 * Shows a list of day and time pairs in a RecyclerView. Each row is a data-bound layout inflated
 * once per holder. Binding passes only the position, and the holder reads that entry from the
 * adapter's current list. setListItems replaces the whole list and redraws every row.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obbetia.vehicleservice.databinding.VehicleServiceCenterTimingListItemBinding
import com.midetia.coronalite.dataModels.responseModels.TimingsListItem

class VehicleServiceListTimingAdapter(private var timingsDetailsList: List<TimingsListItem>
) : RecyclerView.Adapter<VehicleServiceListTimingAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = VehicleServiceCenterTimingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindUI(position)
    }

    override fun getItemCount(): Int {
        return timingsDetailsList.size
    }

    fun setListItems(issuesList: List<TimingsListItem>) {
        // Rows read this list at bind time, so replacing it without the notify call below would
        // leave stale or out-of-range rows on screen.
        timingsDetailsList = issuesList
        notifyDataSetChanged()
    }

    /**
     * Declared inner so the holder can read the adapter's current list instead of keeping its own
     * copy.
     */
    inner class MyViewHolder(private val binding: VehicleServiceCenterTimingListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindUI(position: Int) {
            binding.dayValue = timingsDetailsList[position].dayValue
            binding.timeValue = timingsDetailsList[position].timeValue

        }

    }

}
