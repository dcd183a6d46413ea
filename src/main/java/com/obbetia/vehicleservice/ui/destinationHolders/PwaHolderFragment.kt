/*
 * Shows a PWA screen inside a fragment, using the url, pwaType and showTripPlanner navigation
 * arguments. It hides the action bar and renders PWAScreenDestination in a ComposeView themed by
 * AppTheme. A back click pops the navigation back stack. A trip-planner request is turned into a
 * TripLocation and passed to VehicleServiceViewModel together with the nav controller and the
 * showTripPlanner flag.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.pwa.navigation.destinations.PWAScreenDestination
import com.obbetia.vehicleservice.ui.vehicleService.VehicleServiceViewModel
import com.obbetia.vehicleservice.utils.VsScreenType
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PwaHolderFragment:Hilt_PwaHolderFragment() {
    /**
     * Parsed lazily from the fragment's arguments Bundle on first access, so a missing or null
     * required argument throws there rather than when the fragment is created.
     */
    private val args: PwaHolderFragmentArgs by navArgs()
    private val vehicleServiceViewModel: VehicleServiceViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar?.hide()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The trip-planner callback receives latitude, longitude, name and address
                    // separately and packs them into one TripLocation. Account navigation is a
                    // no-op.
                    PWAScreenDestination(onBackClick = { findNavController().popBackStack() },
                        navigateToTripPlanner = { lat, lng, name, address ->
                            val location = TripLocation(
                                name = name,
                                address = address,
                                latLng = LatLng(lat, lng)
                            )
                            vehicleServiceViewModel.saveTripLocation(location, findNavController(), args.showTripPlanner,VsScreenType.PWA_SCREEN)
                        },
                        navigateToAccount = {},
                        url = args.url,
                        pwaType = args.pwaType)
                }
            }
        }
    }
}
