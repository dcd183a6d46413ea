package com.obbetia.account.ui.editProfile.composables

import androidx.compose.runtime.Composable

import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.SheetType
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.User

/**
 * Cached composable lambdas used by [EditProfileView].
 */
object EditProfileViewLambdas {
    /**
     * Renders [EditProfileView] with an empty sample state
     */
    internal var emptyEditProfileView: @Composable () -> Unit = {
        EditProfileView(
            state = EditProfileContract.State(
                savedPlace = null,
                savedPlaceAction = SavedPlaceActionType.NONE,
                savePlaceType = SavedPlaceType.NONE,
                atherMap = null,
                email = "",
                scooter = null,
                searchText = "",
                phoneNumber = "",
                homeAddress = User.Locations.Address(),
                workAddress = User.Locations.Address(),
                addressType = AddressType.NONE,
                placesList = listOf(),
                recentPlaces = listOf(),
                showSearchLocationView = false,
                showLocationPicker = false,
                locationPinData = null,
                hasLocationPermission = false,
                userLocation = null,
                sheetType = SheetType.SEARCH
            ),
            onEvent = {},
        )
    }
}
