/*
 * Renders the saved-places screen as one scrolling column: a home card, a work card, then either a
 * list of the other saved places or an empty-state message. Every tap becomes a
 * SavedPlaceContract.Event handed to the single onEventSent callback. Home, work and list entries
 * are told apart by SavedPlaceType for edit, delete and add, and by LocationType for plain clicks.
 * isEditable drives both the edit/delete controls and the add-address prompts, while isLoading
 * only shimmers the lower section.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.navigation.HomeWorkCard
import com.obbetia.designsystem.components.navigation.PlaceViewOption
import com.obbetia.designsystem.components.navigation.PlacesListView
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

/**
 * Stateless view: savedPlace decides which lower branch is shown, and both addresses must be
 * supplied even when unset, because the cards and their Place objects are always built from them.
 */
@Composable
fun SavedPlaceView(
    modifier: Modifier = Modifier,
    isEditable: Boolean,
    isLoading: Boolean = false,
    savedPlace: List<Place>,
    homeAddress: User.Locations.Address,
    workAddress: User.Locations.Address,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
) {
    Box(
        modifier = modifier
            .background(AtherColorTokens.Background.neutral)
    ) {
        // The caller's modifier stays on the Box; the list carries only its own padding.
        LazyColumn(
            modifier = Modifier.padding(
                start = AtherSpacing.medium, end = AtherSpacing.medium
            )
        ) {
            // One option object is shared by the home card, the work card and the list, so
            // isEditable shows or hides edit and delete on all of them together; it is rebuilt
            // each time the LazyColumn content lambda runs.
            val placeViewOption = PlaceViewOption(
                showEdit = isEditable,
                showDelete = isEditable,
                noOfLines = Int.MAX_VALUE,
            )
            // The whole screen sits in a single lazy item, so the LazyColumn supplies scrolling
            // but composes the cards, heading and list together rather than row by row.
            item {
                // The home card's edit/delete events carry the place built from the stored address
                val homePlace = Place(
                    placeId = homeAddress.placeId,
                    title = stringResource(id = com.obbetia.designsystem.R.string.home),
                    latLng = homeAddress.geometry.getLatLng(),
                    description = homeAddress.description,
                    type = PlaceType.HOME
                )
                // isLoading is fixed to false here, so the home card never shimmers even while the
                // lower section does; the add prompt is offered only when isEditable is true.
                HomeWorkCard(
                    modifier = Modifier,
                    homeAddress = homeAddress,
                    isLoading = false,
                    addAddressText = stringResource(id = com.obbetia.designsystem.R.string.add_home_location),
                    showAddAddress = isEditable,
                    place = homePlace,
                    savedPlaceViewOption = placeViewOption,
                    onEditClick = {
                        onEventSent(
                            SavedPlaceContract.Event.OnEditClick(
                                SavedPlaceType.HOME, homePlace
                            )
                        )
                    },
                    onDeleteClick = {
                        onEventSent(
                            SavedPlaceContract.Event.OnDeleteClick(
                                SavedPlaceType.HOME, homePlace
                            )
                        )
                    },
                    onAddAddressClick = {
                        onEventSent(SavedPlaceContract.Event.OnAddClick(SavedPlaceType.HOME))
                    },
                    onPlaceClick = {
                        onEventSent(SavedPlaceContract.Event.SavedPlaceClick(it, LocationType.HOME))
                    }
                )
                // Medium gap between the home and work cards; the larger xLarge gap follows the
                // work card.
                VerticalSpacer(AtherSpacing.medium)
                // Built the same way as homePlace but from workAddress with PlaceType.WORK, so
                // edit and delete on the work card carry this place rather than whatever the card
                // itself holds.
                val workPlace = Place(
                    placeId = workAddress.placeId,
                    title = stringResource(id = com.obbetia.designsystem.R.string.work),
                    latLng = workAddress.geometry.getLatLng(),
                    description = workAddress.description,
                    type = PlaceType.WORK
                )
                // The card's parameter is named homeAddress but receives workAddress here; the
                // events below are tagged WORK and LocationType.WORK to keep them apart from the
                // home card's.
                HomeWorkCard(
                    modifier = Modifier,
                    homeAddress = workAddress,
                    isLoading = false,
                    addAddressText = stringResource(id = com.obbetia.designsystem.R.string.add_work_location),
                    showAddAddress = isEditable,
                    place = workPlace,
                    savedPlaceViewOption = placeViewOption,
                    onEditClick = {
                        onEventSent(
                            SavedPlaceContract.Event.OnEditClick(
                                SavedPlaceType.WORK,
                                workPlace
                            )
                        )
                    },
                    onDeleteClick = {
                        onEventSent(
                            SavedPlaceContract.Event.OnDeleteClick(
                                SavedPlaceType.WORK,
                                workPlace
                            )
                        )
                    },
                    onAddAddressClick = {
                        onEventSent(SavedPlaceContract.Event.OnAddClick(SavedPlaceType.WORK))
                    },
                    onPlaceClick = {
                        onEventSent(SavedPlaceContract.Event.SavedPlaceClick(it, LocationType.WORK))
                    }
                )
                // xLarge gap separating the fixed cards from the others section in both branches.
                VerticalSpacer(AtherSpacing.xLarge)
                // For example, three saved places give the "others" heading plus a three-row list,
                // while an empty list gives only the centred description text; the home and work
                // cards appear in both cases.
                if (savedPlace.isNotEmpty()) {
                    // The heading uses its own modifier; the caller's size and padding stay on
                    // the outer Box.
                    Text(
                        modifier = Modifier.shimmer(isLoading),
                        text = stringResource(id = R.string.others),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline2Med,
                    )
                    VerticalSpacer(AtherSpacing.small)
                    // Wraps the list in a rounded light surface; the shimmer is applied to the
                    // list inside, so the rounded background stays visible while loading.
                    Box(
                        modifier = Modifier.background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                    ) {
                        // The first callback argument is ignored in all three handlers. Clicks are
                        // sent with LocationType.NORMAL, and edit and delete with
                        // SavedPlaceType.FAVOURITES, which is how the receiver tells list entries
                        // from home and work.
                        PlacesListView(
                            modifier = Modifier
                                .shimmer(isLoading)
                                .padding(
                                    start = AtherSpacing.medium,
                                    top = AtherSpacing.large,
                                    end = AtherSpacing.medium,
                                    bottom = AtherSpacing.large,
                                ),
                            places = savedPlace,
                            option = placeViewOption,
                            onPlaceClick = { _, place ->
                                onEventSent(
                                    SavedPlaceContract.Event.SavedPlaceClick(
                                        place,
                                        LocationType.NORMAL
                                    )
                                )
                            },
                            onEditClick = { _, place ->
                                onEventSent(
                                    SavedPlaceContract.Event.OnEditClick(
                                        SavedPlaceType.FAVOURITES,
                                        place
                                    )
                                )
                            },
                            onDeleteClick = { _, place ->
                                onEventSent(
                                    SavedPlaceContract.Event.OnDeleteClick(
                                        SavedPlaceType.FAVOURITES,
                                        place
                                    )
                                )
                            },
                        )
                    }
                    // Trailing gap so the last list row does not sit against the bottom edge of
                    // the scroll area.
                    VerticalSpacer(AtherSpacing.xLarge)
                } else {
                    // Empty-state branch. fillMaxWidth comes before shimmer and padding, so the
                    // shimmer covers the full-width padded block, and the lineHeight override
                    // changes only the spacing of the body2Reg style.
                    Text(
                        text = stringResource(id = R.string.saved_place_empty_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .shimmer(isLoading)
                            .padding(
                                horizontal = AtherSpacing.xxLarge,
                                vertical = AtherSpacing.xxHuge
                            ),
                        color = AtherColorTokens.Text.primaryOnLight,
                        textAlign = TextAlign.Center,
                        style = AtherTypography.body2Reg.copy(
                            lineHeight = 19.6.sp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Preview with default addresses, an empty list and isEditable false, so it renders the
 * empty-state branch with the edit and delete controls and add prompts turned off.
 */
@Preview
@Composable
fun SavedPlaceViewPreview() {
    SavedPlaceView(
        modifier = Modifier,
        savedPlace = emptyList(),
        homeAddress = User.Locations.Address(),
        workAddress = User.Locations.Address(),
        isEditable = false,
        onEventSent = {}
    )
}
