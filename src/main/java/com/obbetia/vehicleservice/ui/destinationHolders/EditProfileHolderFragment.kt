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
import com.obbetia.account.navigation.destinations.EditProfileScreenDestination
import com.obbetia.common.datastore.models.AddPlaceNavigation
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.designsystem.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the edit-profile (home and work address) screen inside the vehicle-service graph; saving
 * an address opens the add-place screen.
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileHolderFragment : Hilt_EditProfileHolderFragment() {
    private val args: EditProfileHolderFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity).supportActionBar?.hide()
        // The activity, not the fragment's context wrapper: the map picker's permission handler needs it
        return ComposeView(requireActivity()).apply {
            setContent {
                AppTheme {
                    EditProfileScreenDestination(
                        onBackClick = { findNavController().popBackStack() },
                        populate = true,
                        addressType = args.addressType,
                        navigateToSaveAddress = { savedPlaceType, savedPlaceActionType, key ->
                            findNavController().navigate(
                                EditProfileHolderFragmentDirections.actionEditProfileFragmentToAddPlaceFragment(
                                    savedPlaceType ?: SavedPlaceType.NONE,
                                    savedPlaceActionType ?: SavedPlaceActionType.ADD,
                                    AddPlaceNavigation.PROFILE,
                                    key
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
