/*
 * Listens to a Boolean flow and, on each true value, plots service centers on the fragment's map.
 * With exactly one center, it adds a stock service-center marker and animates the camera there.
 * Otherwise, each center that has coordinates gets a custom marker built from two label bitmaps,
 * with the center's list index as its id. Marker and map click listeners are also registered, and
 * these drive the fragment's selection and analytics events. False values do nothing, and so do
 * null or empty lists, which fall into the loop branch and iterate nothing.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import com.obbetia.common.datastore.models.ServiceCenterData
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import unnamed.CustomMarkerIcon

/**
 * Holds the centers to plot and the fragment whose map, binding, view model and bitmap helper it
 * uses; it keeps no other state.
 */
class MapMarkersCollector(
    private val serviceCenterList: List<ServiceCenterData>?,
    private val fragment: VehicleServiceMapFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // A null list compares unequal to 1 here, so it goes to the else branch, where the
            // safe-call forEach skips it.
            if (serviceCenterList?.size == 1) {
                // Each nested let skips a center that lacks attributes, latitude or longitude, so
                // such a center gets no marker.
                serviceCenterList.forEach { data ->
                    data.attributes?.let { attribute ->
                        attribute.latitude?.let { latitude ->
                            attribute.longitude?.let { longitude ->
                                fragment.atherMap.addMarker(
                                    AtherMarkerOptions(
                                        LatLng(
                                            latitude,
                                            longitude
                                        ), AtherMarkerIcon.ServiceCenter
                                    )
                                )
                                fragment.atherMap.moveCamera(
                                    LatLng(latitude, longitude),
                                    animate = true
                                )
                                // In the single-center case, tapping the marker only recenters the
                                // camera; no selection or logging happens.
                                fragment.atherMap.setOnMarkerClickListener {
                                    fragment.atherMap.moveCamera(it.latLng, animate = true)
                                    false
                                }
                            }
                        }
                    }
                }
            } else {
                // Listeners are registered inside this loop, once for each center that has
                // coordinates, not once for the whole list.
                serviceCenterList?.forEach { data ->
                    data.attributes?.let { attribute ->
                        attribute.latitude?.let { latitude ->
                            attribute.longitude?.let { longitude ->
                                val bitmapHighlighted = fragment.getMarkerBitmapFromView(
                                    data.label ?: "",
                                    true
                                )
                                // Both bitmaps come from the same label and differ only in the
                                // highlight flag; a null label is drawn as an empty string.
                                val bitmapNotHighlighted = fragment.getMarkerBitmapFromView(
                                    data.label ?: "",
                                    false
                                )
                                // The marker id is the item's index in the list; indexOf returns
                                // the first equal item, so duplicate entries share an id.
                                fragment.atherMap.addMarker(
                                    AtherMarkerOptions(
                                        LatLng(
                                            latitude,
                                            longitude
                                        ),
                                        customIcon =
                                        CustomMarkerIcon(
                                            markerIcon = bitmapNotHighlighted,
                                            highlightedMarkerIcon = bitmapHighlighted,
                                            markerId = data.id.toString()
                                        ),
                                        id = "${serviceCenterList.indexOf(data)}"
                                    )
                                )

                                // Only a center labelled "A" moves the camera, without animation
                                // and at zoom 10; if no label is "A", the camera stays put.
                                if (data.label == "A") {
                                    fragment.atherMap.moveCamera(
                                        LatLng(
                                            latitude,
                                            longitude
                                        ), 10f
                                    )
                                }
                                // Any exception thrown while registering the listener is logged
                                // with Timber, and marker placement goes on.
                                try {
                                    fragment.atherMap.setOnMarkerClickListener {
                                        fragment.atherMap.moveCamera(it.latLng, animate = true)
                                        // Parses the marker id back to the list index set above;
                                        // for example, the third center's id "2" becomes 2.
                                        fragment.markerClickEvent(it.id.toInt())
                                        // The name is read from the binding when the click
                                        // happens, falling back to an empty string.
                                        fragment.vehicleServiceViewModel.logEventWithServiceCenterName(
                                            "VS_MARKER_CLICKED",
                                            fragment.vehicleServiceMapBinding.serviceCenterData?.attributes?.name
                                                ?: ""
                                        )
                                        false
                                    }
                                } catch (ex: Exception) {
                                    Timber.e(ex)
                                }

                                // Tapping empty map hides the grid card and logs the unclick event
                                // under the currently bound center's name.
                                fragment.atherMap.setOnMapClickListener {
                                    fragment.vehicleServiceMapBinding.showGridCardView = false
                                    fragment.vehicleServiceViewModel.logEventWithServiceCenterName(
                                        "VS_MARKER_UNCLICKED",
                                        fragment.vehicleServiceMapBinding.serviceCenterData?.attributes?.name
                                            ?: ""
                                    )
                                    false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
