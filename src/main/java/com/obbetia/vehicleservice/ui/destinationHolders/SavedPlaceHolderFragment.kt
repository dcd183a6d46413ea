/*
 * Hosts the saved-place Compose screen in a navigation fragment and builds a SavedPlaceViewModel
 * whose saved state carries the "source" navigation argument. The Compose content reads a
 * "showSearchPlace" back-stack result to decide whether places can be selected. It turns the
 * screen's callbacks into navigation: back pops the stack, a route choice opens the trip planner
 * with FlowType.SAVED_PLACE, and picking a place hands it back under "savedPlaceKey" before
 * navigating up. Add or edit clears the search flag first, then opens the add-place screen.
 */
package com.obbetia.vehicleservice.ui.destinationHolders

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obbetia.common.utils.clearNavigationResult
import com.obbetia.common.utils.getNavigationResult
import com.obbetia.common.utils.setNavigationResult
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.navigation.models.FlowType
import com.midetia.scooternavigation.navigation.destinations.SavedPlaceDestination
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets Hilt inject this fragment through the Hilt_ base class it extends.
 */
@AndroidEntryPoint(Fragment::class)
class SavedPlaceHolderFragment : Hilt_SavedPlaceHolderFragment() {
    /**
     * These arguments are read lazily from the fragment's arguments; both source and isEditable
     * come from here.
     */
    private val args : SavedPlaceHolderFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not an AppCompatActivity, and supportActionBar
        // may be null, hence the safe call below.
        val view = (activity as AppCompatActivity).supportActionBar
        view?.hide()
        // Hands the source argument to the view model's SavedStateHandle
        val viewModel: SavedPlaceViewModel by viewModels(extrasProducer = {
            MutableCreationExtras(defaultViewModelCreationExtras).apply {
                set(DEFAULT_ARGS_KEY, bundleOf("source" to args.source))
            }
        })
        return ComposeView(requireActivity()).apply {
            setContent {
                AppTheme {
                    // If no result flow is returned, isSelectable falls back to false.
                    val isSearch = getNavigationResult<Boolean>("showSearchPlace", false)?.collectAsState()
                    // In navigateToRoute the lambda's isSearch shadows the outer state and is
                    // inverted, so a search request (true) opens the planner with
                    // showTripPlanner=false.
                    SavedPlaceDestination(
                        onBackClick = {
                            findNavController().popBackStack()
                        },
                        isEditMode = args.isEditable,
                        model = viewModel,
                        isSelectable = isSearch?.value ?: false,
                        navigateToRoute = {isSearch, locationType ->
                            findNavController().navigate(
                                SavedPlaceHolderFragmentDirections.actionSavedPlaceFragmentToTripPlannerHolderFragment(showTripPlanner = !isSearch, locationType = locationType, flowType = FlowType.SAVED_PLACE)
                            )
                        },
                        addToRoutes = {
                            setNavigationResult("savedPlaceKey",it)
                            findNavController().navigateUp()
                        },
                        showAddEditPlace = {savedPlaceType,savedPlaceActionType,state,navigationFrom ->
                            clearNavigationResult("showSearchPlace")
                            findNavController().navigate(
                                SavedPlaceHolderFragmentDirections.actionSavedPlaceFragmentToAddPlaceFragment(
                                    savedPlaceType,savedPlaceActionType,navigationFrom,state))
                        }
                    )
                }
            }
        }
    }

}
