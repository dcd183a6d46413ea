/*
 * Draws a search panel from data the caller supplies and reports every tap or edit back through
 * callbacks; apart from a remembered focus requester it holds no state of its own. All content is
 * placed inside one LazyColumn item, in a fixed order: an optional title, the search bar (omitted
 * in trip-planner mode), search results, then, only while the query is blank, quick-navigation
 * shortcuts, nearby chargers and recent places, and finally an optional locate-on-map entry.
 * Charger pairs are turned into Place values of type CHARGER so the same list view can draw both
 * chargers and recent places. A private preview renders the panel with sample data.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.map.AtherSearchBar
import com.obbetia.designsystem.components.map.EasyNav
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.utils.getLatLng
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt

/**
 * Stateless: the caller owns the query and all lists. onSearchChange is called with (text, false)
 * when the user types and with ("", true) when the clear icon is tapped, so the caller can tell a
 * clear apart from deleting characters.
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    searchText: String,
    isBaseVariant: Boolean = false,
    searchResults: List<Place>,
    searchedArea: Place? = null,
    chargersList: List<Pair<AtherMapDirections?, LocationsData>>,
    recentPlaces: List<Place>,
    isTripPlanner: Boolean = false,
    searchHintText: String,
    onSearchChange: (query: String, isClear: Boolean) -> Unit,
    onChargersInAreaClick: () -> Unit = {},
    onSearchResultClick: (index: Int, place: Place) -> Unit,
    onChargerSeeAllClick: () -> Unit = {},
    onNearByChargerClick: (index: Int, location: Place) -> Unit = { _, _ -> },
    onRecentSeeAllClick: () -> Unit,
    onRecentPlaceClick: (index: Int, place: Place) -> Unit,
    onLocateOnMapClick: () -> Unit = {},
    onNavigateToHomeClick: () -> Unit = {},
    onNavigateToWorkClick: () -> Unit = {},
    onNavigateToSavedClick: (isFav: Boolean) -> Unit = {},
    onSearchClick: () -> Unit = {},
    shouldOpenKeyboard: Boolean = false,
    showLocateOnMap: Boolean = false,
    showEasyNav: Boolean = true,
    searchTitleText: String = ""
) {
    // isNotBlank treats a whitespace-only query such as "   " as no query, so the clear icon stays
    // hidden and the shortcut, charger and recent sections are still shown.
    val hasQuery = searchText.isNotBlank()
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps the same FocusRequester across recompositions, so the requester the effect
    // below calls is the one attached to the search bar.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once per entry into composition; flipping
    // shouldOpenKeyboard later does not move focus. The request is skipped in trip-planner mode,
    // where the search bar is never composed with this requester.
    LaunchedEffect(Unit) {
        if (shouldOpenKeyboard && !isTripPlanner) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = modifier.background(
            color = AtherColorTokens.Surface.Default.primaryLight
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Everything sits inside a single item block, so the panel scrolls as one item rather than
        // as separate lazily composed rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                )
        ) {
            item {
                // The title, its divider and its spacing appear only for a non-blank title; the
                // default "" leaves them out.
                if (searchTitleText.isNotBlank()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            style = AtherTypography.headline1Med.copy(
                                lineHeight = 19.2.sp
                            ),
                            text = searchTitleText,
                            modifier = Modifier.fillMaxWidth(),
                            color = AtherColorTokens.Text.primaryOnLight,
                            textAlign = TextAlign.Center
                        )
                        VerticalSpacer(AtherSpacing.xLarge)
                        HorizontalDivider(
                            color = AtherColorTokens.Stroke.primaryLight
                        )
                        VerticalSpacer(AtherSpacing.xLarge)

                    }
                }
                if (!isTripPlanner) {
                    // The trailing close icon appears only while hasQuery is true, which is also
                    // the only time the clear callback can fire.
                    AtherSearchBar(
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .testTag("Search bar"),
                        value = searchText,
                        onValueChange = { onSearchChange(it, false) },
                        label = searchHintText,
                        readOnly = false,
                        trailingIcon = if (hasQuery) R.drawable.ic_close_16 else null,
                        onSearchClick = { onSearchClick() },
                        onTrailingIconClick = { onSearchChange("", true) }
                    )
                }
                // Results are shown whenever the list is non-empty, whether or not there is a
                // query, so the caller decides when to clear them. The searched area's title is
                // passed as the query label, or null when there is no area, and trip-planner mode
                // selects the compact layout.
                if (searchResults.isNotEmpty()) {
                    SearchResultsView(
                        searchQuery = searchedArea?.title,
                        compact = isTripPlanner,
                        searchResults = searchResults,
                        onChargerInAreaClick = { onChargersInAreaClick() },
                        onSearchResultClick = { index, place -> onSearchResultClick(index, place) }
                    )
                }
                // With a non-blank query, the shortcut, charger and recent sections are all
                // skipped.
                if (!hasQuery) {
                    // The shortcuts are hidden in the base variant even when showEasyNav is true.
                    // Each handler hides the software keyboard before calling back, and the safe
                    // call skips hiding when no keyboard controller is available. The saved
                    // shortcut always passes false.
                    if (showEasyNav && !isBaseVariant) {
                        VerticalSpacer(AtherSpacing.xSmall)
                        EasyNav(
                            color = AtherColorTokens.Background.neutral,
                            onHomeClick = {
                                keyboardController?.hide()
                                onNavigateToHomeClick()
                            },
                            onWorkClick = {
                                keyboardController?.hide()
                                onNavigateToWorkClick()
                            },
                            onSavedClick = {
                                keyboardController?.hide()
                                onNavigateToSavedClick(false)
                            }
                        )
                    }
                    VerticalSpacer(AtherSpacing.xxLarge)
                    if (chargersList.isNotEmpty()) {
                        // See all is offered only when there are more items than the three shown
                        // below. For example, four chargers give three rows plus See all, while
                        // exactly three give three rows and no See all.
                        SearchSectionHeader(
                            title = stringResource(R.string.charger_near_you),
                            showSeeAll = chargersList.size > 3,
                            onSeeAllClick = onChargerSeeAllClick,
                        )
                        VerticalSpacer(AtherSpacing.xLarge)
                        // Only the first three pairs are converted. When a pair has no directions
                        // (first is null), distance and duration become empty strings and
                        // distanceInMeters becomes 0; otherwise a distance of 1234.6 meters is
                        // rounded to 1235.
                        val locations = chargersList.take(3).map {
                            Place(
                                id = it.second.locationUUID,
                                shortName = it.second.locationName,
                                addressLong = it.second.locationAddress,
                                latLng = getLatLng(it.second),
                                distance = it.first?.formattedDistance ?: "",
                                distanceInMeters = it.first?.distanceInMeters?.roundToInt() ?: 0,
                                duration = it.first?.formattedDuration ?: "",
                                type = PlaceType.CHARGER,
                                description = "",
                                isSaved = false
                            )
                        }
                        PlacesListView(
                            places = locations,
                            onPlaceClick = { index, place -> onNearByChargerClick(index, place) },
                        )
                    }
                    // Recent places are hidden in the base variant, as the shortcuts are, and
                    // follow the same rule of at most three rows with See all above three.
                    if (recentPlaces.isNotEmpty() && !isBaseVariant) {
                        VerticalSpacer(AtherSpacing.xLarge)
                        SearchSectionHeader(
                            title = stringResource(R.string.recents),
                            showSeeAll = recentPlaces.size > 3,
                            onSeeAllClick = onRecentSeeAllClick,
                        )
                        VerticalSpacer(AtherSpacing.xLarge)
                        PlacesListView(
                            places = recentPlaces.take(3),
                            onPlaceClick = { index, place -> onRecentPlaceClick(index, place) },
                        )
                    }
                }

                if (showLocateOnMap) {
                    // The divider separates the locate entry from whatever is drawn above it. It
                    // is left out only when there is a query and no results, because in that case
                    // nothing other than the search bar sits above the entry.
                    if (!hasQuery || searchResults.isNotEmpty()) {
                        HorizontalDivider(
                            modifier = Modifier.background(AtherColorTokens.Stroke.primaryLight)
                        )
                    }
                    LocateOnMapView(locateOnMapClick = { onLocateOnMapClick() })
                }
            }
        }
    }
}

/**
 * With the query "Ruby", hasQuery is true, so this preview shows the search bar and the four
 * results under the label "Hinoo". The sample recent places are not drawn, and the locate-on-map
 * entry stays hidden because showLocateOnMap keeps its default of false.
 */
@Preview
@Composable
private fun SearchPreview() {
    AppTheme {
        SearchView(
            onLocateOnMapClick = {},
            searchText = "Ruby",
            chargersList = listOf(),
            recentPlaces = listOf(
                Place(
                    id = "",
                    title = "Darlipur",
                    addressLong = "Darlipur, Ormanjhi, Jharkhand",
                    distance = "2.4 km",
                    duration = "6 minutes",
                    latLng = LatLng(23.3441, 85.3096),
                    type = PlaceType.HOME
                ),
                Place(
                    id = "",
                    title = "Hinoo",
                    addressLong = "Hinoo,Ranchi,Jharkhand",
                    type = PlaceType.WORK
                )
            ),
            searchResults = listOf(
                Place(
                    title = "Hinoo, Ranchi, Jharkhand",
                    addressLong = "Hinoo, Ranchi, Jharkhand",
                    latLng = LatLng(23.3441, 85.3096)
                ),
                Place(
                    title = "Hinoo, Ranchi, Jharkhand",
                    addressLong = "Hinoo, Ranchi, Jharkhand",
                    latLng = LatLng(23.3441, 85.3096)
                ),
                Place(
                    title = "Hinoo, Ranchi, Jharkhand",
                    addressLong = "Hinoo, Ranchi, Jharkhand",
                    latLng = LatLng(23.3441, 85.3096)
                ),
                Place(
                    title = "Hinoo, Ranchi, Jharkhand",
                    addressLong = "Hinoo, Ranchi, Jharkhand",
                    latLng = LatLng(23.3441, 85.3096)
                )
            ),
            searchedArea = Place(
                title = "Hinoo",
                addressLong = "Hinoo, Ranchi, Jharkhand",
                latLng = LatLng(23.3441, 85.3096)
            ),
            searchHintText = "Search Charger",
            onSearchChange = { _, _ -> },
            onSearchResultClick = { _, _ -> },
            onRecentSeeAllClick = {},
            onRecentPlaceClick = { _, _ -> },
        )
    }
}
