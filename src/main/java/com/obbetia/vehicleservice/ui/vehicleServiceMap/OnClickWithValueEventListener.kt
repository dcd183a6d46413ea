package com.obbetia.vehicleservice.ui.vehicleServiceMap

import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.common.datastore.models.ServiceCenterDetails
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.obbetia.vehicleservice.utils.OnClickView
import com.obbetia.vehicleservice.utils.VehicleServiceScreenType
import com.obbetia.vehicleservice.utils.VsScreenType
import com.obbetia.vehicleservice.utils.createUrlAndNavigate
import com.obbetia.vehicleservice.utils.isEmptyString
import com.obbetia.vehicleservice.utils.isMMiScooter
import com.obbetia.vehicleservice.utils.makeCall

/**
 * Clicks from the service-centre list and the selected-centre card of the map screen. The value is
 * the row position for row and timing clicks, the centre for book and direction clicks and the
 * centre details for call clicks.
 */
internal class OnClickWithValueEventListener(
    private val fragment: VehicleServiceMapFragment
) : OnClickView {

    override fun onClickView(type: String, value: Any?) {
        val viewModel = fragment.vehicleServiceViewModel
        when (type) {
            "SERVICE_CARD_BACK_CLICK" -> {
                fragment.vehicleServiceMapBinding.showGridCardView = false
            }

            "service_locations_list_item_click" -> {
                val position = value.toString().toInt()
                val serviceCenterData = viewModel.serviceCenterList[position]
                serviceCenterData.attributes?.let { attributes ->
                    if (attributes.latitude != null && attributes.longitude != null) {
                        fragment.atherMap.moveCamera(
                            LatLng(attributes.latitude!!, attributes.longitude!!),
                            animate = true
                        )
                    }
                }
                fragment.markerClickEvent(position)
                viewModel.logEventWithServiceCenterName(
                    "vs_map_clicked",
                    serviceCenterData.attributes?.name ?: ""
                )
            }

            "service_locations_list_item_arrow_click" -> {
                val position = value.toString().toInt()
                val name = viewModel.serviceCenterList.getOrNull(position)?.attributes?.name ?: ""
                fragment.listSelectedPos = if (fragment.listSelectedPos != position) {
                    viewModel.logEventWithServiceCenterName("VS_TIMING_EXPAND_BUTTON_CLICKED", name)
                    position
                } else {
                    viewModel.logEventWithServiceCenterName("VS_TIMING_COLLAPSE_BUTTON_CLICKED", name)
                    -1
                }
                fragment.vehicleServiceMapBinding.timingSelectedPosition = fragment.listSelectedPos
                fragment.vehicleServiceListAdapter.setTimingSelectedPosition(fragment.listSelectedPos)
            }

            "service_locations_list_item_book_click" -> {
                viewModel.selectedServiceCenterData = value as ServiceCenterData
                val attributes = value.attributes ?: return
                val serviceCenterName = attributes.name ?: ""
                if (viewModel.subStatus != "upcoming" && viewModel.subStatus != "ongoing" &&
                    attributes.booking?.walkInService?.enable == true
                ) {
                    viewModel.logEventWithServiceCenterName("vs_service_book_button_clicked", serviceCenterName)
                    val bookingUrl = fragment.updateServiceBookingUrl(null) ?: ""
                    (fragment.activity as? VehicleServiceActivity)?.showBookBottomSheet(
                        serviceCenterName, bookingUrl, VehicleServiceScreenType.VEHICLE_SERVICE_MAP
                    )
                } else {
                    attributes.contactNo?.let { callServiceCenter(it, serviceCenterName) }
                }
            }

            "service_locations_list_item_call_click" -> {
                val details = value as ServiceCenterDetails
                details.contactNo?.let { callServiceCenter(it, details.name ?: "") }
            }

            "service_locations_list_item_direction_click" -> {
                val serviceCenterData = value as ServiceCenterData
                val features = fragment.dataStoreViewModel.userSession.selectedScooter?.features
                val attributes = serviceCenterData.attributes ?: return
                if (features?.appAccess == 1 && features.appNavigation == 1) {
                    if (attributes.latitude != null && attributes.longitude != null) {
                        val tripLocation = TripLocation(
                            attributes.name ?: "", attributes.address ?: "",
                            latLng = LatLng(attributes.latitude!!, attributes.longitude!!)
                        )
                        viewModel.saveTripLocation(
                            tripLocation,
                            fragment.findNavController(),
                            !isMMiScooter(fragment.dataStoreViewModel.userSession.selectedScooter?.model),
                            VsScreenType.VEHICLE_SERVICE_MAP_SCREEN
                        )
                        viewModel.logEventWithServiceCenterName("VS_DIRECTION_BUTTON_CLICKED", attributes.name ?: "")
                    }
                } else {
                    createUrlAndNavigate(
                        fragment.context,
                        destinationLat = attributes.latitude.toString(),
                        destinationLong = attributes.longitude.toString(),
                        distance = serviceCenterData.distance?.value?.toInt() ?: 0
                    )
                }
            }
        }
    }

    private fun callServiceCenter(contactNo: String, centerName: String) {
        if (!isEmptyString(contactNo)) {
            fragment.phoneNo = contactNo
            makeCall(fragment.requireContext(), contactNo)
            fragment.vehicleServiceViewModel.logEventWithServiceCenterName("VS_CALL_BUTTON_CLICKED", centerName)
        }
    }
}
