/*
 * Wraps the map content in a Card holding a full-size ConstraintLayout, and passes every parameter
 * and callback unchanged to MapWidgetConstraintContent. Both the atherMap default and the card
 * color check LocalInspectionMode. In previews, no map is created and the card gets a fixed
 * success surface color. At runtime, a remembered map is used and the card takes the theme's
 * primary container color.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.zIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.maps.AtherMap
import com.obbetia.maps.rememberAtherMap
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Callers that omit atherMap get null in inspection mode and the result of rememberAtherMap for
 * the given scooter otherwise. Passing a value explicitly, including null, skips that choice. The
 * default onCameraIdle ignores all three of its arguments.
 */
@Composable
fun MapWidget(
    modifier: Modifier = Modifier,
    showEasyNav: Boolean = true,
    navStatus: NavStatusType = NavStatusType.None,
    hasNavigationAccess: Boolean = false,
    route: List<LatLng> = emptyList(),
    scooter: BasicScooterInfo,
    scooterLocation: LatLng? = null,
    userLocation: Pair<LatLng, Float>? = null,
    // No map is created in inspection (preview) mode
    atherMap: AtherMap? = if(LocalInspectionMode.current) null else rememberAtherMap(scooter = scooter, false, false),
    gridMarkers: List<LocationsData> = emptyList(),
    onNavStatus: (Boolean) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onMapClick: () -> Unit = {},
    onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit = { _: LatLng,_: Double, _: LatLngBounds ->},
    onHomeClick: () -> Unit = {},
    onWorkClick: () -> Unit = {},
    onSavedClick: () -> Unit = {},
    onMapLoaded: (AtherMap) -> Unit = {},
    stopsList: List<TripInfoForRide>? = null) {
    // The color branch repeats the inspection-mode check from the atherMap default, so previews
    // get a visible fixed color while runtime uses the theme color.
    Card(
        modifier = modifier
            .zIndex(0f), colors = CardDefaults.cardColors(if (LocalInspectionMode.current)
            AtherColorTokens.Surface.Default.success else MaterialTheme.colorScheme.primaryContainer)){
        // fillMaxSize makes the layout cover the whole card, so the constrained content gets the
        // card's full area.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Every argument is passed by name. Several callbacks share the same () -> Unit type,
            // so a reordered parameter list on the callee cannot silently swap handlers such as
            // onHomeClick and onWorkClick.
            MapWidgetConstraintContent(atherMap=atherMap, onSearchClick=onSearchClick, showEasyNav=showEasyNav, hasNavigationAccess=hasNavigationAccess,
                onHomeClick=onHomeClick, onWorkClick=onWorkClick, onSavedClick=onSavedClick, navStatus=navStatus, onNavStatus=onNavStatus,
                scooter=scooter, onMapClick= onMapClick, onCameraIdle=onCameraIdle, onMapLoaded=onMapLoaded, route=route, scooterLocation=scooterLocation, userLocation=userLocation, gridMarkers=gridMarkers, stopsList=stopsList)
        }
    }
}

@Preview
@Composable
fun MapWidgetPreview() {
    AppTheme {}
}
