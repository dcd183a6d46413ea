/*
 * Renders a scrollable card for one selected charging location, with a header row, a charger
 * header with actions, a details section and safety report options. Every user action goes out
 * through the callbacks the caller passes in. The header block measures itself when it is placed,
 * and the card reports that height, plus extra spacing, through onPlaced once it is non-zero.
 * rememberGridHeaderInfo picks the header's remote icon or logo resource from the location's party
 * data and a charge-success flag.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R as Res
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.PartyID
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.data.model.GridHeaderInfo

@Composable
fun GridChargerCard(
    modifier: Modifier = Modifier,
    isChargeSuccess: Boolean = false,
    isFavorite: Boolean = false,
    state: ChargerCardButtonState = ChargerCardButtonState.SELECTED_CHARGER,
    isExpanded: Boolean = false,
    selectedCharger: Pair<AtherMapDirections, LocationsData>,
    onBack: () -> Unit = {},
    onFavClick: (fav: Boolean) -> Unit,
    onHeaderClick: () -> Unit = {},
    onDirectionsClick: () -> Unit = {},
    onChargerSelect: (Pair<AtherMapDirections, LocationsData>) -> Unit = {},
    onCloseClick: () -> Unit = {},
    onPlaced: (height: Dp) -> Unit,
    onReportProblem: () -> Unit = {},
    onReportSafety: () -> Unit = {},
    isEnabled: Boolean,
) {
    // Zero means "not measured yet", so the effect below never reports a placeholder height to the
    // caller.
    var height by remember {
        mutableStateOf(0.dp)
    }

    // While this card is in composition, the system back press goes to onBack instead of the
    // default back handling.
    BackHandler(onBack = { onBack() })

    // Report the measured header height once it has been placed
    LaunchedEffect(height) {
        // The effect restarts only when height changes, so the caller hears about each new
        // measured value once and not on every recomposition.
        if (height != 0.dp) {
            onPlaced.invoke(height)
        }
    }

    val data = selectedCharger.second
    // The success flag is passed as false here, so the header uses the remote party icon whenever
    // one is present, regardless of isChargeSuccess.
    val info = rememberGridHeaderInfo(data, false)

    // Vertical scrolling keeps the details and report options reachable when the content is taller
    // than the space the card gets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(color = AtherColorTokens.Surface.Default.primaryLight),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge,
            ),
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.xLarge),
        ) {
            val density = LocalDensity.current
            // Only this inner column (header row plus charger header) is measured, so the details
            // and safety options below it are not part of the reported height.
            Column(
                modifier = Modifier.onPlaced {
                    // Converts the pixel height to dp at the current density and adds xxLarge
                    // spacing; for example, 400 px at density 2.0 gives 200.dp plus xxLarge.
                    height = with(density) {
                        it.size.height.toDp()
                    } + AtherSpacing.xxLarge
                },
            ) {
                HeaderWithIcon(
                    titleInfo = info,
                    showFavorite = !isChargeSuccess,
                    isSaved = isFavorite,
                    showClose = true,
                    onFavClick = onFavClick,
                    onCloseClick = onCloseClick,
                )

                VerticalSpacer(AtherSpacing.xLarge)

                ChargerHeaderView(
                    headerInfo = info,
                    isEnabled = isEnabled,
                    chargerData = selectedCharger,
                    buttonState = state,
                    isLarge = isExpanded,
                    onPrimaryClick = onHeaderClick,
                    onDirectionsClick = { onDirectionsClick() },
                    onChargerSelected = { _, _ -> onChargerSelect(selectedCharger) },
                )
            }

            ChargerDetailsView(
                data,
            )

            SafetyReportOptions(
                onReportProblem,
                onReportSafety,
                data.pointsStatus,
            )
        }
    }
}

@Composable
fun rememberGridHeaderInfo(
    locationsData: LocationsData,
    isChargeSuccess: Boolean,
): GridHeaderInfo {
    val title = stringResource(R.string.vida)
    val uuid = locationsData.locationUUID
    val partyIdRawValue = locationsData.partyId
    val iconUrl = locationsData.partyIdIconUrl

    // The result is cached by uuid, party id and icon URL; the title and isChargeSuccess are not
    // keys, so a change in either alone keeps the earlier result.
    return remember(uuid, partyIdRawValue, iconUrl) {
        when {
            // A remote party icon takes priority; the Grid logo resource is still set as the local
            // image alongside the URL.
            locationsData.partyIdIconUrl != null && !isChargeSuccess -> {
                GridHeaderInfo(
                    name = title,
                    imageRes = Res.drawable.ic_ather_grid_logo,
                    imageUrl = locationsData.partyIdIconUrl,
                )
            }
            // Matches the HMC party type case-insensitively, so "hmc" and "HMC" both select the
            // HMC logo.
            locationsData.partyId.equals(PartyID.HMC.type, ignoreCase = true) -> {
                GridHeaderInfo(
                    name = title,
                    imageRes = Res.drawable.ic_hmc_available_grid,
                    imageUrl = null,
                )
            }
            else -> {
                // Any other party falls back to a local icon: the charge-success icon when the
                // flag is set, otherwise the Grid logo.
                GridHeaderInfo(
                    name = title,
                    imageRes = if (isChargeSuccess) {
                        Res.drawable.ic_charge_success_16
                    } else {
                        Res.drawable.ic_ather_grid_logo
                    },
                    imageUrl = null,
                )
            }
        }
    }
}

@Composable
@Preview
private fun ChargerCardPreview() {
    AppTheme {
        // Preview with stub directions and a stub location so the card can be rendered without
        // live data.
        GridChargerCard(
            selectedCharger = Pair(
                AtherMapDirections(
                    routes = emptyList(),
                    points = "",
                    legs = emptyList(),
                    formattedDistance = "6.3 km",
                    distanceInMeters = 6340.0,
                    durationInSeconds = 900.0,
                    formattedDuration = "15 mins",
                ),
                LocationsData(
                    "ABB TERRA", "Koramanagala 4th Block, Bangalore", 0, "12", "",
                    PointStatus.AVAILABLE, "", true, "9am - 7pm",
                    listOf("2 Wheeler", "Free Parking"), 13.01552, 77.0, null, 23, 3, 0, 0, 0,
                    emptyList(), true, "24", "", "\u20b9 24 per unit", "INR", "", "", "ATHER", "icon.example"
                ),
            ),
            onFavClick = {},
            onPlaced = {},
            isFavorite = false,
            isEnabled = true,
        )
    }
}
