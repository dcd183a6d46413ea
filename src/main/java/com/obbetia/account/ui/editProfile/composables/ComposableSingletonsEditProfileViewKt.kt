package com.obbetia.account.ui.editProfile.composables

import androidx.compose.runtime.Composable

import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.SheetType
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.User

/**
 * Cached composable lambdas used by [EditProfileView].
 */
object ComposableSingletonsEditProfileViewKt {
    /**
     * Renders [EditProfileView] with an empty sample state
     */
    internal var lambda1: @Composable () -> Unit = {
        EditProfileView(
            state = EditProfileContract.State(
                placeAddNew = Place("", ""),
                savedPlaceActionType = SavedPlaceActionType.NONE,
                savedPlaceType = SavedPlaceType.NONE,
                editPlace = null, cityName = "",
                rideSummary = null, userId = "", scooterId = "",
                currentAddress = User.Locations.Address(),
                workAddress = User.Locations.Address(),
                addressType = AddressType.NONE,
                recentSearchList = listOf(), searchList = listOf(),
                isSearchLoading = false,
                isAddressLoading = false,
                autoSuggestPlace = null,
                isPlaceSearchSuccessfully = false,
                selectedPlace = null,
                currentSheetType = SheetType.SEARCH
            ),
            onEvent = {},
        )
    }
}
