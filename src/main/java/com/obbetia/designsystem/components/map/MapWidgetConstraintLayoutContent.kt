// helpersHashCode is ConstraintLayout's own (published) bookkeeping, read here the way the library's
// ConstraintLayout content wrapper reads it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obbetia.designsystem.components.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.AtherMap
import com.obbetia.maps.composables.AtherMapView
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Lays out a map widget's children inside a ConstraintLayoutScope it is handed, then reports
 * whether that scope's helper bookkeeping changed. Calling an instance as a function reads the
 * scope's helpersHashCode, resets the scope and creates four refs. It then places the map (only
 * when atherMap is non-null), a search row at the top, an optional easy-navigation row under it
 * and an optional status card at the bottom. Map data and callbacks pass straight through to
 * AtherMapView and MapOverlay, while the click and status callbacks are wired to the search row,
 * the nav buttons and the card. After composing, it compares the hash against the value read
 * before the reset and calls onHelpersChanged only on a difference.
 */
class MapWidgetConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val atherMap: AtherMap?,
    private val onSearchClick: () -> Unit,
    private val showEasyNav: Boolean,
    private val hasNavigationAccess: Boolean,
    private val onHomeClick: () -> Unit,
    private val onWorkClick: () -> Unit,
    private val onSavedClick: () -> Unit,
    private val navStatus: NavStatusType,
    private val onNavStatus: (Boolean) -> Unit,
    private val scooter: BasicScooterInfo,
    private val onMapClick: () -> Unit,
    private val onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit,
    private val onMapLoaded: (AtherMap) -> Unit,
    private val route: List<LatLng>,
    private val scooterLocation: LatLng?,
    private val userLocation: Pair<LatLng, Float>?,
    private val gridMarkers: List<LocationsData>,
    private val stopsList: List<TripInfoForRide>?,
) {
    /**
     * Runs on every recomposition of the layout content, and the order of reading the hash,
     * resetting, building and comparing must stay as written for the final check to mean anything.
     */
    @Composable
    operator fun invoke() {
        // Read before reset so the comparison at the end sees the value left by the previous pass.
        val helpersHashCode = scope.helpersHashCode
        // Resetting first means the refs and constraints recorded below describe only this pass.
        scope.reset()
        with(scope) {
            // All four refs are created on every pass, even when the nav row or status card is
            // skipped; a ref that is never passed to constrainAs places nothing.
            val (mapView, searchBar, navigationBar, statusCard) = createRefs()
            // Remembered, so MapOverlay receives the same map instance on every recomposition and
            // whatever it stores there survives.
            val markers = remember { mutableStateMapOf<String, String?>() }
            // With a null map nothing is placed at mapView, yet the other children still lay out
            // because their links point only to parent or searchBar. The click wrapper is
            // remembered with onMapClick as key, so it keeps its identity until a different
            // callback is passed.
            atherMap?.let { map ->
                AtherMapView(
                    modifier = Modifier.constrainAs(mapView, MapWidgetFillConstraints),
                    scooter = scooter,
                    map = map,
                    onMapClick = remember(onMapClick) { { onMapClick() } },
                    onCameraIdle = onCameraIdle,
                ) {
                    // The overlay gets the non-null map from the let block as atherMap, next to
                    // the raw onMapLoaded callback.
                    MapOverlay(
                        onMapLoaded = onMapLoaded,
                        route = route,
                        scooterLocation = scooterLocation,
                        hasNavigationAccess = hasNavigationAccess,
                        userLocation = userLocation,
                        gridMarkers = gridMarkers,
                        navStatus = navStatus,
                        stopsList = stopsList,
                        atherMap = map,
                        markers = markers,
                    )
                }
            }
            // Background is applied before padding, so the rounded surface also covers the padded
            // area. The row is linked to the parent's top, start and end.
            AtherListItem.WithTrailingIcon(
                modifier = Modifier
                    .heightIn(min = AtherSpacing.xxHuge)
                    .background(color = AtherColorTokens.Surface.Default.primaryLight, shape = MaterialTheme.shapes.medium)
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.small)
                    .constrainAs(searchBar) { top.linkTo(parent.top); start.linkTo(parent.start); end.linkTo(parent.end) },
                headlineContent = AtherListItemInfo(
                    title = stringResource(R.string.map_widget_search_text_default),
                    descriptionStyle = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.secondary),
                    leadingIcon = R.drawable.ic_search_20,
                ),
                onClick = onSearchClick,
            )
            // Both flags are required: for example, showEasyNav true with hasNavigationAccess
            // false hides the row.
            if (showEasyNav && hasNavigationAccess) {
                // Linked to searchBar.bottom, so it sits directly below the search row whatever
                // that row's height turns out to be.
                EasyNav(
                    modifier = Modifier
                        .background(color = Color.Transparent)
                        .constrainAs(navigationBar) { top.linkTo(searchBar.bottom); start.linkTo(parent.start); end.linkTo(parent.end) },
                    onHomeClick = onHomeClick,
                    onWorkClick = onWorkClick,
                    onSavedClick = onSavedClick,
                )
            }
            // Only NavStatusType.None hides the card; every other value shows it.
            if (navStatus != NavStatusType.None) {
                // Tapping the card body calls onNavStatus(true), and tapping the trailing icon
                // calls onNavStatus(false).
                NavStatusCard(
                    modifier = Modifier.constrainAs(statusCard) { bottom.linkTo(parent.bottom); start.linkTo(parent.start); end.linkTo(parent.end) },
                    type = navStatus,
                    onClick = { onNavStatus(true) },
                    onTrailingIconClick = { onNavStatus(false) },
                )
            }
        }
        // Helpers added or removed during composition require the constraints to be rebuilt.
        if (scope.helpersHashCode != helpersHashCode) {
            // MapWidgetConstraintContent passes an empty lambda here, so from that entry point a
            // change in the hash has no effect.
            onHelpersChanged()
        }
    }
}

/**
 * Content of [MapWidget]'s ConstraintLayout: every argument is handed to
 * [MapWidgetConstraintLayoutContent], which lays out the map, search bar, easy navigation and status
 * card.
 */
@Composable
fun ConstraintLayoutScope.MapWidgetConstraintContent(
    atherMap: AtherMap?,
    onSearchClick: () -> Unit,
    showEasyNav: Boolean,
    hasNavigationAccess: Boolean,
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    onSavedClick: () -> Unit,
    navStatus: NavStatusType,
    onNavStatus: (Boolean) -> Unit,
    scooter: BasicScooterInfo,
    onMapClick: () -> Unit,
    onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit,
    onMapLoaded: (AtherMap) -> Unit,
    route: List<LatLng>,
    scooterLocation: LatLng?,
    userLocation: Pair<LatLng, Float>?,
    gridMarkers: List<LocationsData>,
    stopsList: List<TripInfoForRide>?,
) {
    // The enclosing ConstraintLayout rebuilds its constraints itself when helpers change, so no
    // extra callback is needed here.
    MapWidgetConstraintLayoutContent(
        scope = this, changed = 0, onHelpersChanged = {}, atherMap = atherMap, onSearchClick = onSearchClick,
        showEasyNav = showEasyNav, hasNavigationAccess = hasNavigationAccess, onHomeClick = onHomeClick,
        onWorkClick = onWorkClick, onSavedClick = onSavedClick, navStatus = navStatus, onNavStatus = onNavStatus,
        scooter = scooter, onMapClick = onMapClick, onCameraIdle = onCameraIdle, onMapLoaded = onMapLoaded,
        route = route, scooterLocation = scooterLocation, userLocation = userLocation, gridMarkers = gridMarkers,
        stopsList = stopsList,
    )()
}
