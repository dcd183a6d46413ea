package com.obbetia.vehicleservice.ui.destinationHolders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.midetia.scooternavigation.navigation.destinations.AddPlaceDestination
import com.obbetia.common.utils.setNavigationResult
import com.obbetia.designsystem.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the add/edit saved-place screen inside the vehicle-service graph. Asking for a location
 * search goes back to the screen below with "showSearchPlace" set.
 */
@AndroidEntryPoint(Fragment::class)
class AddSavedPlaceHolderFragment : Hilt_AddSavedPlaceHolderFragment() {
    private val args: AddSavedPlaceHolderFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.hide()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AddPlaceDestination(
                        savedPlaceType = args.savedPlaceType,
                        savedPlaceAction = args.savedPlaceActionType,
                        savedPlaceKey = args.savedPlaceKey ?: "",
                        showSearchLocation = { showSearch ->
                            setNavigationResult("showSearchPlace", showSearch)
                            findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }
}
