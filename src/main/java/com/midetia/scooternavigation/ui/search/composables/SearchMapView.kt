/*
 * Draws the search screen: a header row with a back arrow and a title picked from the bottom-sheet
 * type, a map shown only while a scooter is selected, and a round recenter button floating over
 * the lower right corner. The view keeps no state of its own. It draws everything from state and
 * turns each tap, map click and camera stop into a SearchContract.Event passed to onEventSent. The
 * map's one-time setup runs inside LaunchedEffect, while the markers, route and grid markers are
 * recomposed from state on every change. sheetPeekHeight feeds both the map padding and the button
 * offset, so both stay clear of the bottom sheet's peek area.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.toIntOffset
import com.obbetia.designsystem.components.utils.toPx
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.MapPadding
import com.obbetia.maps.composables.AtherMapView
import com.obbetia.maps.composables.Marker
import com.obbetia.maps.composables.Markers
import com.obbetia.maps.composables.Polyline
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.toAtherMarkerOptions
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.search.SearchContract

/**
 * modifier is applied only to the map, not to the outer Box, and sheetPeekHeight defaults to
 * 200.dp. initialSheetType fixes what the back arrow does for the whole life of this view,
 * whatever state.bottomSheetType later becomes.
 */
@Composable
internal fun SearchMapView(
    modifier: Modifier = Modifier,
    sheetPeekHeight: Dp = 200.dp,
    state: SearchContract.State,
    onEventSent: (event: SearchContract.Event) -> Unit,
    initialSheetType: SearchContract.BottomSheetType,
    backToL1Screen: () -> Unit
) {

    // The outer Box lets the recenter button be aligned to its bottom end and drawn on top of the
    // header and map column.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AtherColorTokens.Surface.Default.primaryAccentLight)
                    .padding(
                        start = AtherSpacing.medium,
                        top = AtherSpacing.xLarge,
                        end = AtherSpacing.medium,
                        bottom = AtherSpacing.medium
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(DesignR.drawable.ic_arrow_left_20),
                    contentDescription = "Back navigation button",
                    modifier = Modifier.noRippleClickable {
                        // When the screen was opened in LOCATE_MY_SCOOTER mode, the sheet is reset
                        // to that type before backToL1Screen leaves the screen. In every other
                        // mode the arrow only switches the sheet back to SEARCH and the screen
                        // stays open.
                        if (initialSheetType == SearchContract.BottomSheetType.LOCATE_MY_SCOOTER) {
                            onEventSent(
                                SearchContract.Event.SwitchBottomSheetTo(
                                    SearchContract.BottomSheetType.LOCATE_MY_SCOOTER
                                )
                            )
                            backToL1Screen.invoke()
                        } else {
                            onEventSent(
                                SearchContract.Event.SwitchBottomSheetTo(
                                    SearchContract.BottomSheetType.SEARCH
                                )
                            )
                        }
                    },
                    tint = Color.Unspecified
                )
                HorizontalSpacer(width = AtherSpacing.xSmall)
                // This when is used as an expression. If BottomSheetType gains a value that is not
                // listed here, the code stops compiling until a title branch is added.
                val headingText = when (state.bottomSheetType) {
                    SearchContract.BottomSheetType.SEARCH,
                    SearchContract.BottomSheetType.RECENT_PLACES,
                    SearchContract.BottomSheetType.SAVED_PLACES,
                    SearchContract.BottomSheetType.MMI_PLACE,
                    SearchContract.BottomSheetType.LOCATE_MY_SCOOTER -> stringResource(R.string.plan_ride)

                    // Only the two charger sheet types get the chargers title; every other listed
                    // type shows the plan-ride title.
                    SearchContract.BottomSheetType.CHARGER_DETAILS,
                    SearchContract.BottomSheetType.CHARGERS_LIST -> stringResource(R.string.chargers)
                }
                Text(
                    text = headingText,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.title2Med
                )
            }
            // With no selected scooter, the column holds only the header and no map events can
            // fire. The scooter's location is read once per recomposition and may be null.
            state.selectedScooter?.let { scooter ->
                val scooterLoc = scooter.getLocation()
                // Each camera stop reports its center, radius and bounds through OnFetchMarkers,
                // so the handler always gets the area the user is currently looking at.
                AtherMapView(
                    modifier = modifier.fillMaxWidth(),
                    scooter = scooter.toBasicScooterInfo(),
                    onMapClick = {
                        onEventSent(SearchContract.Event.OnMapClick(latLng = it))
                    },
                    onMarkerClick = {
                        onEventSent(SearchContract.Event.OnMarkerSelected(atherMarkerOptions = it))
                    },
                    onCameraIdle = { location, radius, bounds ->
                        onEventSent(
                            SearchContract.Event.OnFetchMarkers(
                                center = location,
                                radius = radius,
                                latLngBounds = bounds
                            )
                        )
                    }
                ) { atherMap ->

                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this runs once while this map content stays in the
                        // composition. The map object is handed to the event handler first. Then
                        // toolbar, zoom controls, compass, my-location button and zoom gestures
                        // are switched on, and every other setting is kept from the copied current
                        // value.
                        onEventSent(SearchContract.Event.OnMapLoaded(atherMap))
                        atherMap.setUiSettings { currentUiSettings ->
                            currentUiSettings.copy(
                                isMapToolbarEnabled = true,
                                isZoomControlsEnabled = true,
                                isCompassEnabled = true,
                                isMyLocationButtonEnabled = true,
                                isZoomGesturesEnabled = true,
                            )
                        }
                    }

                    // This converts with the current density. For example, the default 200.dp at
                    // density 2.0 gives 400 px, so the bottom padding below becomes 500.
                    val sheetPeekHeightPx = sheetPeekHeight.toPx()
                    // Keyed on sheetPeekHeight, so the padding is applied again whenever the peek
                    // height changes, using the pixel value worked out in this composition.
                    LaunchedEffect(sheetPeekHeight) {
                        atherMap.setPadding(
                            100,
                            100,
                            100,
                            100 + sheetPeekHeightPx
                        )
                    }

                    // The scooter marker is drawn only when the scooter has a location and
                    // navigation access; the user marker below is drawn when this one is not.
                    if (scooterLoc != null && state.selectedScooter.hasNavigationAccess()) {
                        Marker(
                            map = atherMap,
                            latLng = scooterLoc,
                            markerIcon = AtherMarkerIcon.Scooter,
                        )
                    }

                    // userLocation is a pair: first is the position, and second is the heading,
                    // converted to a Float for the marker's bearing.
                    state.userLocation?.let { userLocation ->
                        Marker(
                            map = atherMap,
                            atherMarkerOptions = AtherMarkerOptions(
                                latLng = userLocation.first,
                                icon = AtherMarkerIcon.UserLocation,
                                bearing = userLocation.second.toFloat()
                            ),
                        )
                    }

                    val routePoints = state.selectedRoute

                    // A non-empty route gets a source marker on its first point and a destination
                    // marker on its last. A route with one point puts both markers on the same
                    // spot.
                    if (routePoints.isNotEmpty()) {
                        Marker(
                            map = atherMap,
                            latLng = routePoints.first(),
                            markerIcon = AtherMarkerIcon.Source,
                        )

                        // The destination icon follows the selected place's type. A null place, or
                        // any type other than HOME or WORK, gets DestinationFinal.
                        Marker(
                            map = atherMap,
                            latLng = routePoints.last(),
                            markerIcon = when(state.selectedPlace?.type) {
                                 PlaceType.HOME -> AtherMarkerIcon.DestinationHome
                                 PlaceType.WORK -> AtherMarkerIcon.DestinationWork
                                else ->  AtherMarkerIcon.DestinationFinal
                             },
                        )

                        // The polyline's padding matches the map padding except at the top, which
                        // is 200 instead of 100. The bottom uses the same 100 plus the peek height
                        // in pixels.
                        Polyline(
                            map = atherMap,
                            routes = routePoints,
                            padding = MapPadding(
                                start = 100,
                                top = 200,
                                end = 100,
                                bottom = 100 + sheetPeekHeightPx
                            )
                        )
                    }

                    // Every grid marker in state is converted on each recomposition and passed to
                    // Markers as one list.
                    val markers = state.gridMarkers.map {
                        it.toAtherMarkerOptions()
                    }
                    Markers(map = atherMap, atherMarkerOptions = markers)
                }
            }
        }

        // Density is read during composition because the offset lambda runs later, during layout,
        // and needs it to turn dp into pixels.
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .size(40.dp)
                // keeps the recenter button above the bottom sheet peek area
                .offset {
                    // Negative values move the button left and up from its BottomEnd spot. With
                    // the default 200.dp peek, it sits 200.dp plus medium spacing above the bottom
                    // edge and xLarge spacing in from the right.
                    DpOffset(
                        x = -AtherSpacing.xLarge,
                        y = -AtherSpacing.medium + -sheetPeekHeight
                    ).toIntOffset(density)
                }
                .align(Alignment.BottomEnd)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentLight,
                    shape = CircleShape
                )
                .noRippleClickable {
                    // The button only sends the event. Moving the camera is left to the handler.
                    onEventSent(
                        SearchContract.Event.OnRecenterClick
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services get no label for this icon.
            Icon(
                painter = painterResource(DesignR.drawable.ic_recenter_24),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun SearchMapPreview() {
    AppTheme {
    }
}
