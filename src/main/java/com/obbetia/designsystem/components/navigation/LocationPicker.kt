/*
 * Shows a full-screen map with a fixed centre pin and a bottom sheet that shows the address for
 * that pin plus a confirm button. Control goes out through onPinMoved, which the map's camera-idle
 * listener calls with the centre coordinate. Data comes back in through pinData, and a
 * LaunchedEffect keyed on it rebuilds the shared placeName, placeAddress and completeAddress
 * state. AddressBottomSheet only reads that state and passes completeAddress and placeName to
 * onConfirmClicked. Whether the sheet and pin appear depends on pinData having both a latitude and
 * a longitude.
 */
package com.obbetia.designsystem.components.navigation

import android.annotation.SuppressLint
import android.location.Address
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.getLocation
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetScaffold
import com.obbetia.designsystem.components.bottomsheets.BottomSheetScaffoldOption
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.TopAppBarMode
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.composables.AtherMapView
import com.obbetia.maps.composables.Marker
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.rememberAtherMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

/**
 * userLocation pairs a coordinate with an accuracy, but only the coordinate is drawn. atherMap
 * defaults to a map remembered for the scooter, so callers that pass their own map must keep it
 * across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LocationPicker(
    scooter: Scooter,
    atherMap: AtherMap = rememberAtherMap(scooter),
    pinData: Address?,
    onPinMoved: (LatLng) -> Unit,
    onMapLoaded: (AtherMap) -> Unit,
    onConfirmClicked: (completeAddress: User.Locations.Address, placeName: String) -> Unit,
    userLocation: Pair<LatLng, Float>?, // location coordinates, accuracy
    onBackClick: () -> Unit
) {
    // These three values are owned here and are overwritten together each time pinData changes;
    // the sheet only reads them.
    var placeName by remember { mutableStateOf("") }
    var placeAddress by remember { mutableStateOf("") }
    var completeAddress by remember { mutableStateOf(User.Locations.Address()) }

    // This runs in the composable body, so the keyboard is hidden again on every recomposition,
    // not just on first display.
    LocalSoftwareKeyboardController.current?.hide()

    // System back and the top bar's back arrow both end in the same onBackClick, so the caller
    // handles leaving in one place.
    BackHandler { onBackClick() }
    val density = LocalDensity.current
    // The thresholds are given in dp and turned into pixels with the current density; at density
    // 2.0 the 56.dp positional threshold becomes 112 px and the 125.dp velocity threshold becomes
    // 250 px.
    val sheetState =
        rememberBottomSheetScaffoldState(
            bottomSheetState =
            SheetState(
                skipPartiallyExpanded = false,
                positionalThreshold = { with(density) { 56.dp.toPx() } },
                velocityThreshold = { with(density) { 125.dp.toPx() } },
                initialValue =
                if (pinData?.hasLatitude() == true &&
                    pinData.hasLongitude()
                ) {
                    // With both coordinates present, the sheet starts open so the address and
                    // confirm button show at once.
                    SheetValue.Expanded
                } else {
                    // Without usable coordinates the sheet starts hidden, and because
                    // confirmValueChange rejects every change, the user cannot drag it open.
                    SheetValue.Hidden
                },
                // The sheet's state cannot be changed by the user
                confirmValueChange = { false },
                skipHiddenState = false
            )
        )
    // Default options: the sheet shows only the address and the confirm button.
    val bottomSheetState =
        remember {
            // Remembered so the scaffold gets the same options object on each recomposition.
            BottomSheetScaffoldOption()
        }
    // The scaffold stacks the top bar, the address sheet and the map body; its content lambda
    // receives the padding that keeps the map clear of the bar.
    AtherBottomSheetScaffold(
        topBar = {
            Column {
                AtherTopAppBar(
                    modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryAccentLight),
                    options = TopAppBarOptions(
                        TopAppBarSize.LARGE,
                        TopAppBarMode.LIGHT
                    ),
                    titleText = stringResource(R.string.locate_on_map),
                    onBackClick = { onBackClick() }
                )
            }
        },
        sheetContent = {
            Column(modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight)) {
                // Reads the current state values, so the sheet redraws when the pinData effect
                // replaces them.
                AddressBottomSheet(placeName, placeAddress, completeAddress, onConfirmClicked)
            }
        },
        option = bottomSheetState,
        scaffoldState = sheetState,
    ) {
        // The zIndex of 10f draws this box, with the map and the pin, above siblings that have a
        // lower z-index.
        Box(
            modifier =
            Modifier
                .padding(it)
                .fillMaxSize().zIndex(10f)
        ) {
            // Markers and the start-up effect live in the map's content lambda so they are tied to
            // this map's composition.
            AtherMapView(
                modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                scooter = scooter.toBasicScooterInfo(),
                map = atherMap,
                content = {
                    LaunchedEffect(Unit) {
                        // With the Unit key this effect runs once each time the map content enters
                        // composition, so the caller gets the map before gestures and controls are
                        // turned on.
                        onMapLoaded(atherMap)
                        atherMap.setUiSettings { uiSettings ->
                            uiSettings.copy(
                                isMapToolbarEnabled = true,
                                isMyLocationButtonEnabled = true,
                                isZoomControlsEnabled = true,
                                isCompassEnabled = true,
                                isScrollGesturesEnabled = true,
                                isZoomGesturesEnabled = true,
                                isTiltGesturesEnabled = true,
                                isRotateGesturesEnabled = true
                            )
                        }
                        // The camera-idle listener is registered only after this half-second
                        // pause, so no centre is reported during that interval.
                        delay(500L)
                        // getInstantCoordinates makes the first report happen without a pan, so an
                        // address is asked for as soon as the map opens. Only the centre is
                        // forwarded; the zoom and the bounds are dropped.
                        atherMap.onCameraIdle(
                            cameraInfo = { center, currentZoom, _ ->
                                center?.let { onPinMoved(it) }
                            },
                            getInstantCoordinates = true
                        )
                    }

                    if (getLocation(scooter) != null) {
                        // This shows the scooter marker whenever the scooter has a location; in
                        // that case the user-location marker below is skipped.
                        getLocation(scooter)?.let { location ->
                            Marker(
                                map = atherMap,
                                atherMarkerOptions = AtherMarkerOptions(
                                    latLng = location,
                                    icon = AtherMarkerIcon.Scooter
                                )
                            )
                        }
                    }

                    if (userLocation != null && getLocation(scooter) == null) {
                        // The user marker is shown only when the scooter has no location, so at
                        // most one of the two markers appears. The marker has no accuracy circle,
                        // so userLocation.second is not drawn.
                        Marker(
                            map = atherMap,
                            atherMarkerOptions = AtherMarkerOptions(
                                latLng = userLocation.first,
                                icon = AtherMarkerIcon.UserLocation
                            )
                        )
                    }
                }
            )

            // The pin is drawn only when pinData carries both coordinates, matching the sheet's
            // starting state. It is fixed at the view centre, which is the point onCameraIdle
            // reports, and shifted 14dp upward from it; scale 1.0 keeps its natural size.
            if (pinData != null && pinData.hasLatitude() && pinData.hasLongitude()) {
                Icon(
                    painter = painterResource(R.drawable.ic_location_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .scale(1.0F)
                        .offset(y = -14.dp),
                )
            }
        }
        // Restarts whenever pinData changes. Both text fields are cleared before the new address
        // is built.
        LaunchedEffect(pinData) {
            placeName = ""
            placeAddress = ""
            // If pinData is null or getAddressLine(0) returns null, the stored description becomes
            // an empty string.
            val addressName = pinData?.getAddressLine(0) ?: ""
            // A coordinate is kept only when its has-flag is true, so Geometry can hold null for
            // latitude, longitude or both; for example, a pinData with only a latitude gives
            // Geometry(lat, null).
            val lat = pinData?.latitude.takeIf { pinData?.hasLatitude() == true }
            val long = pinData?.longitude.takeIf { pinData?.hasLongitude() == true }
            // Geometry is built from the checked values above, never straight from
            // pinData.latitude or pinData.longitude.
            val geometry = User.Locations.Address.Geometry(lat, long)
            completeAddress =
                User.Locations.Address(description = addressName, geometry = geometry)
            // With a null pinData or a missing sub-locality, the title falls back to the fixed
            // text "Dropped pin".
            placeName = pinData?.subLocality ?: "Dropped pin"
            placeAddress = pinData?.getAddressLine(0).toString()
        }
    }
}

/**
 * Stateless: it only shows what LocationPicker passes in, and on confirm it returns
 * completeAddress and placeName without changing them.
 */
@Composable
fun AddressBottomSheet(
    placeName: String,
    placeAddress: String,
    completeAddress: User.Locations.Address,
    onConfirmClicked: (completeAddress: User.Locations.Address, placeName: String) -> Unit
) {
    // A header row with a location icon and the localized place label, drawn in the secondary text
    // colour.
    AtherListItem(
        modifier = Modifier.padding(horizontal = AtherSpacing.medium),
        leadingContent = {
            Icon(
                imageVector = Icons.Default.MyLocation,
                contentDescription = null
            )
        },
        info = AtherListItemInfo(
            title = stringResource(R.string.place),
            titleStyle = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.secondary)
        )
    )
    // Adds an xLarge gap between the header row and the address row.
    VerticalSpacer(height = AtherSpacing.xLarge)
    // The title and description are the strings set by the pinData effect, and both are empty
    // while that effect is resetting them.
    AtherListItem(
        modifier = Modifier.padding(horizontal = AtherSpacing.medium),
        info = AtherListItemInfo(
            title = placeName,
            titleStyle = AtherTypography.title3Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 24.sp
            ),
            description = placeAddress,
            descriptionStyle = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.secondary,
                lineHeight = 16.8.sp
            )
        )
    )
    // The click sends the values held at click time, including a Geometry with null parts when
    // pinData had no coordinates.
    AtherButtons.Button(
        modifier = Modifier
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .fillMaxWidth(),
        text = stringResource(id = R.string.confirm),
        options = ButtonOptions(buttonType = ButtonType.FILLED),
        onClick = {
            onConfirmClicked(
                completeAddress,
                placeName
            )
        }
    )
}
