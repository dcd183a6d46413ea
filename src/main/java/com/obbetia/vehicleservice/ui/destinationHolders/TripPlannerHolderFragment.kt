package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.midetia.scooternavigation.navigation.destinations.TripPlannerDestination
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerViewModel
import com.obbetia.common.utils.clearNavigationResult
import com.obbetia.common.utils.getNavigationResult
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
    private val tripPlannerViewModel: TripPlannerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.hide()
        // The activity, not the fragment's context wrapper: the planner's permission handler needs it
        return ComposeView(requireActivity()).apply {
            setContent {
                AppTheme {
                    // Key of a saved place picked on the saved places screen (SavedPlaceHolderFragment's result)
                    val savedPlaceKey = getNavigationResult<String?>("savedPlaceKey", null)?.collectAsState()
                    LaunchedEffect(savedPlaceKey?.value) {
                        savedPlaceKey?.value?.let {
                            tripPlannerViewModel.setEvent(TripPlannerContract.Event.AddSavedPlaceToRoute(it))
                            clearNavigationResult("savedPlaceKey")
                        }
                    }
                    TripPlannerDestination(
                        model = tripPlannerViewModel,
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
