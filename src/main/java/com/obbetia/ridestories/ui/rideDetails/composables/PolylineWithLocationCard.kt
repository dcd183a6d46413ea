/*
 * Draws a ride's route on a map card, with a legend and a start/end location panel laid over its
 * bottom edge. PolylineWithLocationCard holds the legend's expanded state and passes it down.
 * LegendsCard reports changes back through its callback, and taps on the map or the location panel
 * collapse the legend. PolylineMapView decodes the encoded polyline into start and end markers
 * kept in a snapshot list, then draws the coloured route and those markers inside the map view.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.is450sScooter
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.toPx
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.MapPadding
import com.obbetia.maps.composables.AtherMapView
import com.obbetia.maps.composables.ColoredPolylineRoute
import com.obbetia.maps.composables.Marker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.ridestories.ui.composable.LocationRideView
import com.obbetia.ridestories.ui.model.RideCrumb
import com.google.maps.android.PolyUtil

/**
 * The 300dp map is aligned to the top and the column to the bottom of the same Box, so the legend
 * and location panel sit over the lower part of the map.
 */
@Composable
fun PolylineWithLocationCard(
    modifier: Modifier = Modifier,
    pair: Pair<RideCrumb, RideCrumb>?,
    polylineDetails: PolylineDetails,
    scooter: BasicScooterInfo,
    atherMap: AtherMap
) {
    // Remembered per scooter model, so a change to the scooter passed in re-evaluates whether the
    // legend is shown.
    val is450s = remember(scooter.model) {
        mutableStateOf(is450sScooter(scooter.model))
    }
    // This state has no key, so it survives recompositions with new arguments, and the legend
    // always starts collapsed.
    val showLegend = remember {
        mutableStateOf(false)
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The bottom inset is 150dp against 20dp on the other sides. ColoredPolylineRoute receives
        // it, and it leaves room for the overlaid column.
        PolylineMapView(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(300.dp)
                .clip(AtherRadius.medium),
            scooter = scooter,
            polylineDetails = polylineDetails,
            atherMap = atherMap,
            padding = MapPadding(
                start = 20.dp.toPx(),
                top = 20.dp.toPx(),
                end = 20.dp.toPx(),
                bottom = 150.dp.toPx()
            )
        ) {
            // Tapping the map collapses an expanded legend
            if (showLegend.value) {
                showLegend.value = false
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(AtherSpacing.small)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // 450s scooters get no legend. The location panel still shows.
            if (!is450s.value) {
                // State is hoisted here rather than kept in LegendsCard so that map and panel taps
                // can also collapse it.
                LegendsCard(legendDefaultState = showLegend.value, atherMap = atherMap) {
                    showLegend.value = it
                }
            }
            VerticalSpacer(AtherSpacing.xSmall)
            // A null pair omits the panel. The first crumb supplies the start and the second the
            // end.
            pair?.let {
                LocationRideView(
                    modifier = Modifier.background(
                        AtherColorTokens.Surface.Default.primaryAccentDark,
                        shape = AtherRadius.medium
                    )
                        .clickable(onClick = {
                            if (showLegend.value) {
                                // The clickable comes before the padding, so the padded area also
                                // collapses the legend when tapped.
                                showLegend.value = false
                            }
                        }).padding(vertical = AtherSpacing.xLarge),
                    startLocation = pair.first.location,
                    startTime = pair.first.time,
                    endLocation = pair.second.location,
                    endTime = pair.second.time
                )
            }
        }
    }
}

@Composable
fun PolylineMapView(
    modifier: Modifier = Modifier,
    scooter: BasicScooterInfo,
    polylineDetails: PolylineDetails,
    atherMap: AtherMap,
    padding: MapPadding,
    onClick: (() -> Unit)? = null
) {
    // This list has no key. The effect below clears and refills it whenever the polyline string
    // changes.
    val markers = remember {
        mutableStateListOf<AtherMarkerOptions>()
    }
    // The effect is keyed on the encoded string, so decoding reruns only when the string changes,
    // not on every recomposition.
    LaunchedEffect(polylineDetails.polyline) {
        polylineDetails.polyline?.let { polyline ->
            if (polyline.isBlank())
                // A blank or null polyline returns early and leaves any markers from an earlier
                // polyline in place.
                return@LaunchedEffect
            val allPoints = PolyUtil.decode(polyline)
            // The list is cleared first so a new polyline replaces the old markers instead of
            // adding to them. A polyline that decodes to one point gives start and end markers at
            // the same position.
            markers.clear()
            val startMarker =
                AtherMarkerOptions(allPoints.first(), icon = AtherMarkerIcon.RideStartLocation)
            val endMarker =
                AtherMarkerOptions(allPoints.last(), icon = AtherMarkerIcon.RideEndLocation)
            markers.addAll(listOf(startMarker, endMarker))
        }
    }
    // A map tap is forwarded to onClick and does nothing when onClick is null.
    AtherMapView(
        modifier = modifier,
        scooter = scooter,
        map = atherMap,
        onMapClick = { onClick?.invoke() }
    ) { map ->
        ColoredPolylineRoute(map = map, polylineDetails = polylineDetails, padding = padding)
        // Because markers is a snapshot state list, filling it in the effect recomposes this
        // content and the markers appear.
        markers.forEach {
            Marker(map = map, atherMarkerOptions = it)
        }
    }
}
