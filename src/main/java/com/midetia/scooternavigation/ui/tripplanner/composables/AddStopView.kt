/*
 * Renders a trip summary panel with a header, an info banner, a send button, a ride-plan heading
 * with an edit link, the route's stops and an add-stops button. Every user action is turned into a
 * TripPlannerContract event and passed to the caller through the event callback. The top section,
 * from the header down to the ride-plan heading, is measured on placement. Its height is reported
 * through onPlaced, which lets the caller size around it, but only while the banner is not
 * expanded.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.navigation.models.LocationType
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews.TripDetailRouteView

/**
 * The caller's currentPage is sent back in AddStopButtonClick, and showDistance is shown as the
 * header's best-route flag. The send button is disabled when locationType is CACHED and shows a
 * loading state while isSending is true.
 */
@Composable
fun AddStopView(
    modifier: Modifier = Modifier,
    currentPage: Int,
    tripData: TripData,
    isDisabled: Boolean = false,
    locationType: LocationType,
    showDistance: Boolean = false,
    isSending: Boolean = false,
    onPlaced: (Dp) -> Unit,
    onExpandChange: (Boolean) -> Unit = {},
    event: (TripPlannerContract.Event) -> Unit
) {
    // Holds the measured top-section height plus AtherSpacing.xxHuge. It stays at 0.dp until the
    // first placement, and the effect below uses that to tell the section has not been measured
    // yet.
    var height by remember { mutableStateOf(0.dp) }
    // Tracks the banner's expanded state locally so that height changes caused by expanding are
    // not reported as the collapsed height.
    var isExpanded by remember { mutableStateOf(false) }


    // Registered but disabled, so back presses are not intercepted here.
    BackHandler(enabled = false){
        event(TripPlannerContract.Event.BackPress)
    }

    // Keyed only on height, so it runs again only when the measured value changes. Toggling the
    // banner without a height change does not trigger it, and a change that happens while expanded
    // is skipped and not replayed on collapse.
    LaunchedEffect(key1 = height, block = {
        if(height != 0.dp && !isExpanded){
            onPlaced(height)
        }
    })

    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .verticalScroll(state = rememberScrollState())
    ) {
        Column(
            modifier = Modifier.onPlaced {
                // Converts pixels to dp with the current density. For example, a 300px section at
                // density 2 gives 150.dp, plus xxHuge. Only this inner column is measured, so the
                // route list and add-stops button below do not count toward the reported height.
                height = with(density) { it.size.height.toDp() } + AtherSpacing.xxHuge
            }
        ) {
            PlaceNameDistanceView(
                title = tripData.title,
                stopsCount = tripData.stopsCount,
                distance = tripData.distance,
                duration = tripData.duration,
                isBestRoute = showDistance
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            // Expansion updates the local flag before forwarding it, so the height effect sees the
            // new state on its next run.
            TripInfoBannerView(
                tripState = tripData.tripState,
                onExpanded = { expand ->
                    isExpanded = expand
                    onExpandChange(expand)
                },
                onLinkTextClicked = {
                    event(TripPlannerContract.Event.OnLinkTextClicked(tripData.tripState))
                },
                onRemoveChargeClick = {
                    event(TripPlannerContract.Event.RemoveChargerSuggestionClick)
                }
            )

            VerticalSpacer(height = AtherSpacing.xLarge)

            // Sends the whole tripData with the event, so the handler gets the trip exactly as it
            // is shown here.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.send_to_scooter),
                options = ButtonOptions(
                    buttonType = ButtonType.FILLED,
                    buttonSize = ButtonSize.LARGE,
                    enabled = locationType != LocationType.CACHED,
                    isLoading = isSending
                ),
                onClick = {
                    event(TripPlannerContract.Event.SendToScooter(tripData))
                }
            )

            VerticalSpacer(height = AtherSpacing.xxLarge)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.ride_plan),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline2Med
                )

                // The edit link fires the same AddStopButtonClick(currentPage) event as the
                // add-stops button below, but this one ignores isDisabled.
                Row(
                    modifier = Modifier.noRippleClickable(onClick = {
                        event(TripPlannerContract.Event.AddStopButtonClick(currentPage))
                    }),
                    horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.edit),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline2Med,
                        textDecoration = TextDecoration.Underline
                    )
                    Icon(
                        resId = com.obbetia.designsystem.R.drawable.ic_arrow_right_16
                    )
                }
            }
            VerticalSpacer(height = AtherSpacing.medium)
        }

        TripDetailRouteView(tripInfoForRide = tripData.tripInfoForRide)

        VerticalSpacer(height = AtherSpacing.medium)

        // Keyed on isDisabled, so the options object is rebuilt only when that flag changes, not
        // on every recomposition.
        val addStopButtonOptions = remember(isDisabled) {
            ButtonOptions(
                buttonType = ButtonType.OUTLINE,
                buttonSize = ButtonSize.MEDIUM,
                enabled = !isDisabled
            )
        }

        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_stops),
            options = addStopButtonOptions,
            onClick = {
                event(TripPlannerContract.Event.AddStopButtonClick(currentPage))
            }
        )
    }
}

/**
 * Preview wraps an empty body in AppTheme, so it renders only the themed background in light and
 * dark modes.
 */
@PreviewLightDark
@Composable
private fun AddStopBottomSheetPreview() {
    AppTheme {

    }
}
