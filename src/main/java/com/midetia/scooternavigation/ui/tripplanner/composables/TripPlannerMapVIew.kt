/*
 * Draws the trip-planner screen as layers in one Box: a header row with back button and title, the
 * map (only when a scooter is selected and not in preview), a recenter button, and, when several
 * trip options exist, page-indicator dots and a short-lived popup. Every user action goes out
 * through the single onEventSent callback as a TripPlannerContract.Event; the composable keeps no
 * screen state of its own except the popup's visibility flag. The map content is recomposed from
 * state: routes are drawn with their endpoint markers, then scooter, user, waypoint and grid
 * markers. heightOffset is the bottom sheet's height, and it moves the map padding, the recenter
 * button, the dots and the popup so they stay clear of the sheet.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.Popup

import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.getBitmapFromFile
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.DelegateRect
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.toIntOffset
import com.obbetia.designsystem.components.utils.toPx
import com.obbetia.designsystem.components.utils.touchDelegate
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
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
import com.obbetia.maps.utils.toIntColor
import com.obbetia.maps.utils.getLatLng
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import unnamed.CustomMarkerIcon

/**
 * Renders the map screen for the trip planner from state. currentPage indexes state.tripData to
 * choose the destination icon and the highlighted dot, and waypoints are drawn only when paired
 * with bitmaps by tag.
 */
@Composable
fun TripPlannerMapView(
    modifier: Modifier = Modifier,
    heightOffset: Dp,
    state: TripPlannerContract.State,
    waypoints: List<TripInfoForRide> = emptyList(),
    bitmaps: Map<String, String> = emptyMap(),
    currentPage: Int,
    onEventSent: (TripPlannerContract.Event) -> Unit,
    ) {
    // The outer Box is what the recenter button, popup and dots align against with BottomEnd and
    // BottomCenter. They are declared after the Column, so they are drawn over the header and map.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row is full width. Its top padding is larger than its other sides, which
            // leaves space above the back icon and title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AtherColorTokens.Surface.Default.PrimaryAccentLight)
                    .padding(
                        start = AtherSpacing.Medium,
                        top = AtherSpacing.XLarge,
                        end = AtherSpacing.Medium,
                        bottom = AtherSpacing.Medium
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping the back arrow sends BackPress without a ripple. The screen does not
                // navigate by itself.
                Icon(
                    painter = painterResource(id = DesignSystemR.drawable.ic_arrow_left_20),
                    contentDescription = "Back navigation button",
                    tint = Color.Unspecified,
                    modifier = Modifier.noRippleClickable { onEventSent(Event.BackPress) }
                )
                HorizontalSpacer(width = AtherSpacing.XSmall)
                // The when over bottomSheetType has no else branch, so a new sheet type must be
                // given a title here. The ADD_STOP_DETAILS and RECENT_PLACES sheets share a title,
                // and so do the two charger sheets. When locationType is CACHED, a planned-ride
                // title replaces the plain "plan ride" string.
                val title = when (state.bottomSheetType) {
                    TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                    TripPlannerContract.TripPlannerBottomSheetType.RECENT_PLACES ->
                        if (state.locationType == LocationType.CACHED) stringResource(id = R.string.your_planned_ride)
                        else stringResource(
                            id = R.string.plan_ride
                        )

                    TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH ->
                        if (state.locationType == LocationType.CACHED) stringResource(id = R.string.your_ride_plan)
                        else stringResource(
                            id = R.string.plan_ride
                        )

                    TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST,
                    TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS ->
                        stringResource(id = R.string.chargers)
                }
                Text(
                    text = title,
                    color = AtherColorTokens.Text.PrimaryOnLight,
                    style = AtherTypography.Title2Med
                )
            }

            // Map
            val scooter = state.selectedScooter
            // With no selected scooter, no map is composed at all, and only the header, recenter
            // button and dots remain.
            if (scooter != null) {
                val scooterLocation = getLocation(scooter)
                // In Compose previews LocalInspectionMode is true, so the map view is skipped
                // there.
                if (!LocalInspectionMode.current) {
                    // Map callbacks are turned into events. Clicks and marker selections pass
                    // their argument through, and onCameraIdle packs camera position, zoom level
                    // and bounds into MapMoved.
                    AtherMapView(
                        scooter = scooter.toBasicScooterInfo(),
                        onMapClick = { onEventSent(Event.MapClick(it)) },
                        onMarkerClick = { onEventSent(Event.MarkerSelect(it)) },
                        onCameraIdle = { cameraPosition, zoomLevel, bounds ->
                            onEventSent(
                                Event.MapMoved(cameraPosition, zoomLevel, bounds)
                            )
                        }
                    ) { atherMap ->

                        LaunchedEffect(Unit) {
                            // LaunchedEffect(Unit) runs once each time this map content enters
                            // composition. It hands the map object to the caller through MapLoaded
                            // first, then enables gestures, the toolbar and the my-location button
                            // by copying the current UI settings.
                            onEventSent(Event.MapLoaded(atherMap))
                            //setting up the map ui settings
                            atherMap.setUiSettings {
                                it.copy(
                                    isIndoorLevelPickerEnabled = true,
                                    isScrollGesturesEnabled = true,
                                    isZoomGesturesEnabled = true,
                                    isRotateGesturesEnabled = true,
                                    isMapToolbarEnabled = true,
                                    isMyLocationButtonEnabled = true,
                                )
                            }
                        }

                        // Converts the sheet height to pixels once per composition. Both the map
                        // padding and each polyline's bottom padding add 100 to this value.
                        val mapHeightOffset = heightOffset.toPx()
                        LaunchedEffect(heightOffset) {
                            // takes the map padding whenver the bottom sheet height changes
                            if (state.routes.isEmpty()) {
                                // This runs only when heightOffset changes, and it reads
                                // state.routes at that moment. With no routes, the map gets a
                                // bottom padding equal to the sheet height plus 100 (e.g. 600 px
                                // gives 700). With routes present, the padding comes from each
                                // Polyline's MapPadding instead.
                                atherMap.setPadding(0, 0, 0, mapHeightOffset + 100)
                            }
                        }

                        // show the scooter marker when the scooter has navigation access
                        if (scooterLocation != null && state.selectedScooter.hasNavigationAccess()) {
                            // The scooter marker needs both a known location, since getLocation
                            // can return null, and navigation access.
                            Marker(map = atherMap, latLng = scooterLocation, markerIcon = AtherMarkerIcon.Scooter)
                        }

                        // lets draw the marker for the current user's location
                        state.userLocation?.let { myLocation ->
                            val userLocationMarkerIcon = AtherMarkerOptions(
                                latLng = myLocation.first,
                                icon = AtherMarkerIcon.UserLocation,
                                bearing = if (state.selectedScooter.hasNavigationAccess()) 0f else myLocation.second.toFloat()
                            )
                            // The user marker is drawn only when userLocation is non-null. Its
                            // bearing is forced to 0 when the scooter has navigation access;
                            // otherwise the second value of the pair is used as the heading.
                            Marker(
                                map = atherMap,
                                atherMarkerOptions = userLocationMarkerIcon,
                            )
                        }

                        //draw routes and waypoints if they are present
                        // selected route should be rendered always at the top amongst other routes
                        val polylinesWithState = state.routes.sortedByDescending { it.first }
                        // Routes are sorted by RouteState in descending declaration order. Keeping
                        // the selected route on top therefore depends on the order of the
                        // RouteState constants, not on the list order in state. SELECTED gets its
                        // own color, while ALTERNATE and NOT_FEASIBLE share one.
                        polylinesWithState.forEach { route ->
                            val routeColor = when (route.first) {
                                TripPlannerContract.RouteState.SELECTED -> "#282C31"
                                TripPlannerContract.RouteState.ALTERNATE -> "#9B9DA1"
                                TripPlannerContract.RouteState.NOT_FEASIBLE -> "#9B9DA1"
                            }.toIntColor()

                            // Every route uses the same padding: 100 on top and the sides, and the
                            // sheet height plus 100 at the bottom. fitBounds is false, so drawing
                            // a route does not move the camera by itself.
                            Polyline(
                                map = atherMap,
                                routes = route.second,
                                padding = MapPadding(
                                    top = 100,
                                    start = 100,
                                    end = 100,
                                    bottom = mapHeightOffset + 100
                                ),
                                onClick = {
                                    when (route.first) {
                                        // Clicking a NOT_FEASIBLE route switches that line to a
                                        // dotted pattern. Any route click then sends RecenterMap.
                                        TripPlannerContract.RouteState.NOT_FEASIBLE -> {
                                            it.setDottedPattern()
                                        }

                                        else -> {}
                                    }
                                    onEventSent(Event.RecenterMap)
                                },
                                fitBounds = false,
                                color = routeColor
                            )

                            // add source and destination near-by to the points
                            if (route.first == TripPlannerContract.RouteState.SELECTED
                                || route.first == TripPlannerContract.RouteState.NOT_FEASIBLE
                            ) {
                                // Only the selected route and a not-feasible route get endpoint
                                // markers. The route's first point gets the source icon and its
                                // last point gets the destination icon, so with both present, two
                                // source/destination pairs are drawn.
                                Marker(
                                    map = atherMap,
                                    latLng = route.second.first(),
                                    markerIcon = AtherMarkerIcon.Source
                                )
                                // The grid destination icon is used only when the trip option at
                                // currentPage ends in a charger. getOrNull and the safe calls make
                                // an out-of-range page or empty ride list fall back to the plain
                                // final icon.
                                val destinationMarker =
                                    if (state.tripData.getOrNull(currentPage)?.tripInfoForRide?.lastOrNull()
                                            ?.isCharger == true
                                    ) AtherMarkerIcon.DestinationFinalGrid else AtherMarkerIcon.DestinationFinal
                                Marker(
                                    map = atherMap,
                                    latLng = route.second.last(),
                                    markerIcon = destinationMarker
                                )
                            }
                        }

                        // Waypoints are drawn only when their count equals the number of bitmap
                        // entries. For example, 3 waypoints with 2 bitmaps draws none.
                        if (waypoints.size == bitmaps.size)
                            waypoints.forEach { tripInfo ->
                                // draw the waypoints
                                val bitmap = bitmaps[tripInfo.tag] ?: return@forEach
                                // A waypoint is skipped when its tag has no bitmap path or the
                                // file cannot be turned into a bitmap. The remaining waypoints are
                                // still drawn.
                                val chargerBitmap = getBitmapFromFile(bitmap) ?: return@forEach

                                // The icon key adds a "charger" suffix for charger stops, so a
                                // charger and a non-charger with the same tag get different keys.
                                // zIndex 10 is given to these custom icons.
                                val markerOptions = AtherMarkerOptions(
                                    latLng = LatLng(tripInfo.lat, tripInfo.lng),
                                    customIcon = CustomMarkerIcon(
                                        iconBitmap = chargerBitmap,
                                        zIndex = 10f,
                                        iconKey = tripInfo.tag + if (tripInfo.isCharger) "charger" else ""
                                    )
                                )
                                Marker(map = atherMap, atherMarkerOptions = markerOptions)
                            }

                        // Grid markers are split by whether their LatLng appears in
                        // suggestedChargers, and the two lists are disjoint. For example, 5 grid
                        // markers with 2 suggested gives 3 drawn with their own icons and 2 drawn
                        // with ChargerSuggested.
                        val nonChargingPoint = state.gridMarkers.filter { it.getLatLng() !in state.suggestedChargers }.map { it.toAtherMarkerOptions() }
                        Markers(map = atherMap, atherMarkerOptions = nonChargingPoint)
                        val chargingPoints = state.gridMarkers.filter { it.getLatLng() in state.suggestedChargers }.map { it.toAtherMarkerOptions().copy(icon = AtherMarkerIcon.ChargerSuggested) }
                        Markers(map = atherMap, atherMarkerOptions = chargingPoints)
                    }
                }
            }
        }

        //recenter map
        val density = LocalDensity.current
        // The recenter button is a 40 dp circle in the bottom-end corner. Taps are received
        // through touchDelegate and send RecenterMap.
        Box(
            Modifier
                .size(40.dp)
                .offset {
                    // The offset pulls the button left by XLarge and up by Small plus the sheet
                    // height, so it rides just above the bottom sheet as the sheet resizes.
                    DpOffset(
                        -(AtherSpacing.XLarge),
                        -(AtherSpacing.Small + heightOffset)
                    ).toIntOffset(density)
                }
                .align(Alignment.BottomEnd)
                .background(color = AtherColorTokens.Surface.Default.PrimaryAccentLight, CircleShape)
                .touchDelegate(
                    rect = DelegateRect(40.dp),
                    onClick = { onEventSent(Event.RecenterMap) }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The recenter icon has no content description, so it carries no accessibility label
            // of its own.
            Icon(
                painter = painterResource(id = DesignSystemR.drawable.ic_recenter_24),
                contentDescription = null
            )
        }


        // Both the popup and the dots exist only when there is more than one trip option.
        if (state.tripData.size > 1) {
            //show a toast above the bottom sheet when a page indicator dot is tapped
            val showToast = remember { mutableStateOf(false) }
            // The effect restarts whenever the flag changes. On true it waits 1000 ms and resets
            // the flag, and on false it does nothing. A tap while the popup is already showing
            // leaves the value unchanged, so the one-second timer is not extended.
            LaunchedEffect(key1 = showToast.value) {
                // this is a delay effect to show the popup for 1 seconds
                if (showToast.value) {
                    delay(1000)
                    showToast.value = false
                }
            }

            // AnimatedVisibility animates the Popup in and out as showToast flips, and it is
            // aligned to bottom center of the outer Box.
            AnimatedVisibility(
                visible = showToast.value,
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // The popup window is lifted 52 dp plus the sheet height above the bottom, which
                // keeps it above the indicator dots. The offset is converted to pixels with the
                // current density because Popup takes an integer offset.
                Popup(
                    alignment = Alignment.BottomCenter,
                    offset = DpOffset(0.dp, -(52.dp + heightOffset))
                        .toIntOffset(LocalDensity.current)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AtherColorTokens.Surface.Default.PrimaryAccentLight,
                                shape = AtherRadius.Medium
                            )
                            .padding(AtherSpacing.XSmall),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(
                            AtherSpacing.XSmall,
                            Alignment.Top
                        ),
                    ) {
                        Text(
                            text = "Reroute Inprogress...",
                            color = AtherColorTokens.Text.primaryOnDark,
                            style = AtherTypography.body3Reg
                        )
                        Text(
                            text = "Tap Reroute if you wish to choose another place",
                            color = AtherColorTokens.Text.primaryOnDark,
                            style = AtherTypography.body3Reg
                        )
                        // The "Reroute" label sits in a fully rounded dark box. The box has no
                        // click modifier here, so tapping it sends no event.
                        Box(
                            modifier = Modifier
                                .background(
                                    AtherColorTokens.Surface.Default.primaryDark,
                                    shape = AtherRadius.full
                                )
                                .padding(
                                    start = AtherSpacing.Small,
                                    top = AtherSpacing.XXSmall,
                                    end = AtherSpacing.Small,
                                    bottom = AtherSpacing.XXSmall,
                                ), contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "Reroute",
                                color = AtherColorTokens.Surface.Default.PrimaryLight,
                                style = AtherTypography.body3Med
                            )
                        }
                    }
                }
            }

            // The dots are shown only on the ADD_STOP_DETAILS sheet, even though the popup they
            // trigger is set up for every sheet type when tripData has more than one entry.
            if (state.bottomSheetType == TripPlannerContract.TripPlannerBottomSheetType.ADD_STOP_DETAILS) {
                // page indicator dots for the available trip options
                Row(
                    modifier = Modifier
                        .noRippleClickable { showToast.value = true }
                        .wrapContentWidth()
                        .height(24.dp)
                        .offset {
                            // The dots row uses the same upward offset as the recenter button, so
                            // both sit at the same height above the sheet.
                            DpOffset(
                                0.dp,
                                -(AtherSpacing.Small + heightOffset)
                            ).toIntOffset(density)
                        }
                        .background(
                            AtherColorTokens.Surface.Default.PrimaryLight,
                            AtherRadius.Medium
                        )
                        .align(Alignment.BottomCenter)
                        .padding(AtherSpacing.XSmall),
                    horizontalArrangement = Arrangement.spacedBy(
                        AtherSpacing.XSmall,
                        Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One dot is drawn per tripData entry, and the dot at currentPage is tinted
                    // darker. For example, with 3 options and currentPage 1, the second dot is
                    // dark. A tap on a dot or the row only shows the popup; it does not change the
                    // page.
                    state.tripData.forEachIndexed { index, _ ->
                        Icon(
                            painterResource(id = DesignSystemR.drawable.ic_indicator_dot),
                            contentDescription = null,
                            tint = if (index == currentPage) AtherColorTokens.Surface.Default.PrimaryDark
                            else AtherColorTokens.Surface.Default.Secondary,
                            modifier = Modifier.touchDelegate(
                                rect = DelegateRect(horizontal = 15.dp, vertical = 30.dp),
                                onClick = {
                                    showToast.value = true
                                }
                            )
                        )
                    }
                }
            }
        }
    }


}


/**
 * Previews the screen at 840 dp tall with a negative heightOffset.
 */
@Preview(heightDp = 840)
@Composable
private fun SearchMapPreview() {
    // A null scooter keeps the map out of the preview, and onEventSent is an empty lambda.
    val scooter = null
    AppTheme {
        TripPlannerMapView(
            modifier = Modifier,
            heightOffset = (-243).dp,
            state = TripPlannerContract.State.initialState.copy(selectedScooter = scooter),
            currentPage = 1
        ){}

    }
}
