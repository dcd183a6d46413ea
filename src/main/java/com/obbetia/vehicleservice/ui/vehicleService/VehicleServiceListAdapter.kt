/*
 * Shows service centers in a RecyclerView and binds each row to a data-binding layout. On bind, a
 * row's timing groups are flattened into day/time entries. ServiceLocationTiming turns those
 * entries into an open status, a next opening time and a combined list that a nested timing
 * adapter displays. The list, the selected timing position and the sub-status live on the adapter
 * and every holder reads them at bind time, so each setter triggers a rebind to make changes
 * visible. On list screens outside the base variant, a static map image is requested once the
 * image view has been laid out.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.vehicleservice.R
import com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationBinding
import com.obbetia.vehicleservice.utils.BindUtils
import com.obbetia.vehicleservice.utils.OnClickView
import com.obbetia.vehicleservice.utils.ViewExtension.visible
import com.obbetia.vehicleservice.utils.ViewExtension.visibleIfTrueElseGone
import com.obbetia.vehicleservice.utils.convertTimestampToTime
import com.obbetia.vehicleservice.utils.getStaticMapUrlForServiceLocatorCard
import com.obbetia.vehicleservice.utils.isEmptyString
import com.midetia.coronalite.dataModels.responseModels.TimingsListItem
import com.midetia.coronalite.helpers.ServiceLocationTiming
import com.google.android.gms.maps.model.LatLng

class VehicleServiceListAdapter(
    private var vehicleCenterList: List<ServiceCenterData>,
    isFromListScreen: Boolean,
    onClickWithValueEventListener: OnClickView,
    var context: Context?,
    val isMMIMap: Boolean,
    val isBaseVariant: Boolean,
    val markerIconBaseUrl: String,
    val isFromViewAllClick: Boolean = false,
) :
    RecyclerView.Adapter<VehicleServiceListAdapter.MyViewHolder>() {
    val onClickViewListener: OnClickView = onClickWithValueEventListener
    val isListScreen = isFromListScreen
    /**
     * -1 means no timing row is selected yet; holders copy this value into the binding so the
     * matching row can render as selected.
     */
    var timingPosition = -1
    var serviceSubStatus: String = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val holder = ListItemVehicleServiceStationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(holder)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindUI(position)
    }

    override fun getItemCount(): Int = vehicleCenterList.size

    /**
     * The whole list is replaced and every visible row is rebound, since no item-level diff is
     * computed.
     */
    fun setListItems(issuesList: List<ServiceCenterData>) {
        this.vehicleCenterList = issuesList
        notifyDataSetChanged()
    }

    /**
     * Every row shows the same sub-status, so all rows are rebound.
     */
    fun setSubStatusValue(subStatus: String) {
        serviceSubStatus = subStatus
        notifyDataSetChanged()
    }

    /**
     * The old row is refreshed so it redraws unselected, then the new one; for example, moving
     * from 1 to 3 rebinds rows 1 and 3.
     */
    fun setTimingSelectedPosition(position: Int) {
        notifyItemChanged(timingPosition)
        timingPosition = position
        notifyItemChanged(timingPosition)
    }

    inner class MyViewHolder(private val binding: ListItemVehicleServiceStationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is assigned only in the list-screen branch and read only inside the posted block of
         * that same branch.
         */
        private lateinit var latLng: LatLng

        fun bindUI(position: Int) {
            // The label shows only when the screen was reached through view-all and is not the
            // list screen; any other combination hides it.
            binding.setHideLabel(!isFromViewAllClick || isListScreen)
            binding.listPosition = position
            binding.timingSelectedPosition = timingPosition
            binding.serviceCenterData = vehicleCenterList[position]
            binding.onClickView = onClickViewListener
            binding.subStatus = serviceSubStatus

            // The list is rebuilt on every bind, so recycled holders never keep a previous
            // center's timings.
            val timingsList = mutableListOf<TimingsListItem>()
            vehicleCenterList[position].attributes?.timings?.forEach { data ->
                data.days?.forEach {
                    // Only an explicit false counts as open, so a day whose closed flag is null is
                    // shown with the closed string.
                    val time = if (it.closed == false) {
                        val startTime = convertTimestampToTime(it.startTime)
                        val endTime = convertTimestampToTime(it.endTime)
                        "$startTime-$endTime"
                    } else {
                        binding.root.context.getString(R.string.closed)
                    }
                    // One entry is added per day across all timing groups, so overlapping groups
                    // can yield repeated days.
                    timingsList.add(TimingsListItem(it.day, time))
                }
            }


            // The pair's first value becomes the status text and its second the next opening time.
            val statusPair = ServiceLocationTiming.getServiceCenterStatus(timingsList)
            binding.status = statusPair.first
            // The bullet prefix is added only when a next opening time exists, so an empty value
            // leaves no stray separator.
            binding.nextOpeningTime =
                if (statusPair.second.isEmptyString()) "" else "• ${statusPair.second}"
            val list = ServiceLocationTiming.combineOpeningTimeDate(timingsList)
            // A new nested adapter is attached on each bind, replacing whatever the recycled
            // holder showed before.
            binding.timingDetailsRecyclerView.adapter = VehicleServiceListTimingAdapter(list)

            // Missing coordinates fall back to 0,0.
            if (isListScreen) {
                latLng = LatLng(
                    vehicleCenterList[position].attributes?.latitude ?: 0.0,
                    vehicleCenterList[position].attributes?.longitude ?: 0.0
                )
                if (!isBaseVariant) {
                    binding.serviceStationMapImage.visible()
                    // Posting defers the work until after layout, so the width and height passed
                    // into the map URL are the view's real size rather than zero.
                    binding.serviceStationMapImage.post {
                        binding.serviceStationMapImage.measure(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        val mapUrl = getStaticMapUrlForServiceLocatorCard(
                            markerIconBaseUrl,
                            latLng,
                            binding.serviceStationMapImage.width,
                            binding.serviceStationMapImage.height,
                            isMMIMap
                        )
                        // The placeholder drawable stays visible until the map image has loaded,
                        // or if loading fails.
                        BindUtils.loadGlideUrl(
                            binding.serviceStationMapImage, mapUrl,
                            R.drawable.ic_service_locator_placeholder, true
                        )
                    }
                }
            }

            // The border above the address is hidden whenever a status is shown.
            binding.addressBorderView.visibleIfTrueElseGone(
                binding.status.isEmptyString() && (isBaseVariant || !isListScreen)
            )
            // The address appears on the base variant or anywhere outside the list screen, which
            // is the same condition used for the border.
            binding.serviceStationAddressTextView.visibleIfTrueElseGone(
                isBaseVariant || !isListScreen
            )
            // The call button needs a non-empty contact number as well as that same
            // base-variant-or-not-list-screen condition.
            binding.serviceStationCallButtonLayout.visibleIfTrueElseGone(
                (binding.serviceCenterData?.attributes?.contactNo.isEmptyString()
                    .not()) && (isBaseVariant || isListScreen.not())
            )
        }
    }

}
