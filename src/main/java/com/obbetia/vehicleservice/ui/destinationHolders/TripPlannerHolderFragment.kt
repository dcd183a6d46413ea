package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.midetia.scooternavigation.navigation.destinations.TripPlannerDestination
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.SavedPlaceNavigation
import com.obbetia.designsystem.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the trip planner (route to the chosen service centre) inside the vehicle-service graph.
 * Its arguments (showTripPlanner, locationType, flowType) reach the planner's view model through
 * the fragment's arguments.
 */
@AndroidEntryPoint(Fragment::class)
class TripPlannerHolderFragment : Hilt_TripPlannerHolderFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.hide()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    TripPlannerDestination(
                        onBackClick = { findNavController().popBackStack() },
                        backToHome = { requireActivity().finish() },
                        gotoAddOrWork = {
                            findNavController().navigate(
                                TripPlannerHolderFragmentDirections.actionTripPlannerHolderFragmentToEditProfileHolderFragment(
                                    AddressType.NONE
                                )
                            )
                        },
                        gotoSavedPlace = { isEditable ->
                            findNavController().navigate(
                                TripPlannerHolderFragmentDirections.actionTripPlannerHolderFragmentToSavedPlaceFragment(
                                    isEditable, SavedPlaceNavigation.NAVIGATION
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
