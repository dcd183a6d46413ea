/*
 * Connects the edit-profile screen to its Hilt-provided ViewModel and to the caller's navigation
 * callbacks. When populate is set, the ViewModel is loaded once for the given address type before
 * events flow. Back and save-place effects are handed to the caller, and isSaved is passed through
 * to control the search-location display.
 */
package com.obbetia.account.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.EditProfileViewModel
import com.obbetia.account.ui.editProfile.composables.EditProfileScreen
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType

@Composable
fun EditProfileScreenDestination(
    onBackClick: () -> Unit,
    populate: Boolean = false,
    addressType: AddressType = AddressType.NONE,
    navigateToSaveAddress: (SavedPlaceType?, SavedPlaceActionType?, String) -> Unit,
    isSaved: Boolean? =null
) {
    val viewModel: EditProfileViewModel = hiltViewModel()
    // The effect is keyed on Unit, so it runs once while this call stays in composition; a later
    // change of addressType does not reload the ViewModel.
    if (populate)
        LaunchedEffect(Unit) {
            viewModel.populateViewModel(addressType)
        }
    // isSaved defaults to null and is passed as showSearchLocation without conversion.
    EditProfileScreen(
        state = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        showSearchLocation = isSaved,
        onEventSent = remember(viewModel) {
            { event -> viewModel.setEvent(event) }
        },
        onNavigationRequested = remember(
            onBackClick,
            navigateToSaveAddress
        ) {
            { effect ->
                when (effect) {
                    is EditProfileContract.Effect.Navigation.Back -> {
                        onBackClick()
                    }

                    is EditProfileContract.Effect.Navigation.NavigateToSavePlace -> {
                        // The place type and action may be null and are forwarded as they are,
                        // together with the effect's key.
                        navigateToSaveAddress(
                            effect.savePlaceType,
                            effect.savedPlaceAction, effect.key
                        )
                    }
                }
            }
        }
    )

}
