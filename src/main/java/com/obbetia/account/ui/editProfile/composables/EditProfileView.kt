/*
 * Renders the edit-profile screen from an EditProfileContract.State: a contact card with the email
 * and phone number and, for subscriber scooters only, a saved-address section with one card for
 * home and one for work. The composable keeps no state of its own, and everything it shows comes
 * from the state argument or from string resources. Taps on the address cards become
 * EditProfileContract.Event values passed to onEvent. Each card builds a Place from its saved
 * address, and the edit and add events carry that Place. Delete events carry only the AddressType.
 * A light/dark preview feeds it a sample state.
 */
package com.obbetia.account.ui.editProfile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.obbetia.account.R
import com.obbetia.account.ui.editProfile.EditProfileContract
import com.obbetia.account.ui.editProfile.SheetType
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.navigation.HomeWorkCard
import com.obbetia.designsystem.components.navigation.PlaceViewOption
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The modifier applies only to the outer column. The email, phone and address header rows have
 * empty onClick lambdas, so tapping them does nothing. Only the two HomeWorkCard instances ever
 * call onEvent.
 */
@Composable
internal fun EditProfileView(
    modifier: Modifier = Modifier,
    state: EditProfileContract.State,
    onEvent: (EditProfileContract.Event) -> Unit,
) {
    // Background comes before padding in the chain, so the neutral colour fills the whole screen,
    // including the padded margin around the content.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Background.neutral)
            .fillMaxSize()
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge,
            ),
    ) {
        Text(
            text = stringResource(id = R.string.contact_information),
            style = AtherTypography.headline2Med,
            color = AtherColorTokens.Text.primaryOnLight,
        )
        VerticalSpacer(height = AtherSpacing.medium)
        // Groups the email and phone rows on one rounded light surface, so they read as a single
        // card.
        Column(
            modifier = Modifier.background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The email row shows state.email as given. If the email is blank, the row still
            // appears, with only the icon.
            AtherListItem.WithTrailingIcon(
                modifier = Modifier.padding(
                    start = AtherSpacing.medium,
                    top = AtherSpacing.large,
                    end = AtherSpacing.medium,
                    bottom = AtherSpacing.xLarge,
                ),
                headlineContent = AtherListItemInfo(
                    title = state.email,
                    leadingIcon = R.drawable.ic_message,
                ),
                onClick = {},
            )

            // The divider is inset by the same horizontal spacing as the rows' start and end
            // padding, so it lines up with the row content.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = AtherSpacing.medium),
                color = AtherColorTokens.Surface.Default.primaryAccentLight,
            )

            AtherListItem.WithTrailingIcon(
                modifier = Modifier.padding(
                    start = AtherSpacing.medium,
                    top = AtherSpacing.large,
                    end = AtherSpacing.medium,
                    bottom = AtherSpacing.xLarge,
                ),
                headlineContent = AtherListItemInfo(
                    title = state.phoneNumber,
                    leadingIcon = R.drawable.ic_phone,
                ),
                onClick = {},
            )
        }
        // Saved home/work addresses are only shown for subscriber scooters
        if (state.scooter.getVariant() == ScooterVariant.SUBSCRIBER) {
            VerticalSpacer(height = AtherSpacing.xLarge)
            // The description appears only when at least one saved address has a non-blank
            // description. For example, with home set to "12 Sample Street…" and work blank,
            // save_location_description_a is shown. When both are blank it is empty, and the hint
            // text under the cards appears instead.
            AtherListItem.WithTrailingIcon(
                headlineContent = AtherListItemInfo(
                    title = stringResource(id = R.string.address),
                    description = if (state.homeAddress.description.isBlank() && state.workAddress.description.isBlank()) {
                        ""
                    } else {
                        stringResource(id = R.string.save_location_description_a)
                    },
                ),
                onClick = {},
            )
            VerticalSpacer(height = AtherSpacing.medium)
            Column(modifier = Modifier) {
                // One option object is shared by both cards, so home and work render their edit,
                // delete and divider controls the same way. The last two arguments are passed by
                // position.
                val option = PlaceViewOption(
                    showEdit = true,
                    showDelete = true,
                    showDivider = true,
                    false,
                    Int.MAX_VALUE,
                )
                // The Place is rebuilt on every recomposition from the current home address. Its
                // name comes from the design-system strings rather than from the address. The edit
                // and add lambdas both capture this instance, so their events carry the same
                // Place, typed as PlaceType.HOME.
                val homePlace = Place(
                    placeId = state.homeAddress.placeId,
                    latLng = state.homeAddress.geometry.getLatLng(),
                    name = stringResource(id = com.obbetia.designsystem.R.string.home),
                    description = state.homeAddress.description,
                    type = PlaceType.HOME,
                )
                // isLoading is fixed at false here, so this view never shows the card's loading
                // state.
                HomeWorkCard(
                    modifier = Modifier,
                    homeAddress = state.homeAddress,
                    onEditClick = { onEvent(EditProfileContract.Event.EditAddressClicked(place = homePlace, addressType = AddressType.HOME)) },
                    onDeleteClick = { onEvent(EditProfileContract.Event.RemoveAddressClicked(addressType = AddressType.HOME)) },
                    onAddAddressClick = { onEvent(EditProfileContract.Event.AddAddressClicked(place = homePlace, addressType = AddressType.HOME)) },
                    place = homePlace,
                    savedPlaceViewOption = option,
                    isLoading = false,
                    addAddressText = stringResource(id = com.obbetia.designsystem.R.string.add_home_location),
                )
                VerticalSpacer(height = AtherSpacing.medium)
                // Mirrors homePlace for the work address. The argument order differs, but the
                // arguments are named, so the fields match.
                val workPlace = Place(
                    placeId = state.workAddress.placeId,
                    name = stringResource(id = com.obbetia.designsystem.R.string.work),
                    latLng = state.workAddress.geometry.getLatLng(),
                    description = state.workAddress.description,
                    type = PlaceType.WORK,
                )
                // The work address goes through the parameter named homeAddress, because the same
                // card composable serves both slots. Its events use AddressType.WORK.
                HomeWorkCard(
                    modifier = Modifier,
                    homeAddress = state.workAddress,
                    onEditClick = { onEvent(EditProfileContract.Event.EditAddressClicked(place = workPlace, addressType = AddressType.WORK)) },
                    onDeleteClick = { onEvent(EditProfileContract.Event.RemoveAddressClicked(addressType = AddressType.WORK)) },
                    onAddAddressClick = { onEvent(EditProfileContract.Event.AddAddressClicked(place = workPlace, addressType = AddressType.WORK)) },
                    place = workPlace,
                    isLoading = false,
                    savedPlaceViewOption = option,
                    addAddressText = stringResource(id = com.obbetia.designsystem.R.string.add_work_location),
                )
            }
            VerticalSpacer(height = AtherSpacing.medium)
            // This condition is the exact opposite of the header description check above. If
            // either one changes, update the other, or the screen could show both texts or
            // neither.
            if (state.homeAddress.description.isBlank() && state.workAddress.description.isBlank()) {
                Text(
                    text = stringResource(id = R.string.save_location_description_b),
                    style = AtherTypography.headline3Reg,
                    color = AtherColorTokens.Text.secondary,
                )
            }
        }
    }
}

/**
 * The preview uses a blank email and phone, a filled home address and an empty work address.
 * Whether the address section appears depends on what getVariant returns for the given sku. If it
 * does appear, the header shows its description and the bottom hint stays hidden.
 */
@Composable
@PreviewLightDark
private fun EditProfilePreview() {
    AppTheme {
        EditProfileView(
            state = EditProfileContract.State(
                savedPlace = null,
                savedPlaceAction = SavedPlaceActionType.NONE,
                savePlaceType = SavedPlaceType.NONE,
                atherMap = null,
                email = "",
                scooter = Scooter(sku = "ATHM 2304 EX"),
                searchText = "",
                phoneNumber = "",
                homeAddress = User.Locations.Address(
                    description = "12 Sample Street, Example Layout, Example City",
                ),
                workAddress = User.Locations.Address(),
                addressType = AddressType.NONE,
                placesList = listOf(),
                recentPlaces = listOf(),
                showSearchLocationView = false,
                showLocationPicker = false,
                locationPinData = null,
                hasLocationPermission = false,
                userLocation = null,
                sheetType = SheetType.SEARCH,
            ),
            onEvent = {},
        )
    }
}
