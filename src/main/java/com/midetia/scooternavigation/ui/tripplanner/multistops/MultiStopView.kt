/*
 * Draws the multi-stop trip editor, with a fixed scooter-location start row above a reorderable
 * route list. Holds no state of its own: search text and route items come in as parameters, and
 * every user action goes back out through a callback. The caller must feed updated values back in
 * for any change to show.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

@Composable
fun MultiStopView(
    searchText: String,
    routeList: List<TripPlannerContract.RouteItem>,
    onCancelClicked: () -> Unit,
    onRemoveStopClick: (index:Int) -> Unit,
    onSearchChange: (String) -> Unit,
    onMoveIndex:(Int,Int) -> Unit,
    onMultiStopSearchFocus: () -> Unit
) {


    // Takes over the system back press while this view is on screen, so back cancels multi-stop
    // editing and is not passed on to outer navigation.
    BackHandler {
        onCancelClicked()
    }


    // Placed before the Column, not inside it, so the caller's layout positions this gap above the
    // coloured surface.
    VerticalSpacer(AtherSpacing.xLarge)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Scooter's Location
        Row(modifier = Modifier.offset(x = 11.dp), horizontalArrangement = Arrangement.spacedBy(AtherSpacing.medium), verticalAlignment = Alignment.CenterVertically) {
            // The offsets add up. The dot sits 11 + 2 = 13 dp in from the padded start, while the
            // label is shifted by the row's 11 dp only.
            Column(modifier = Modifier.offset(x = 2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // With no radius given, the circle takes half the canvas's smaller side, so it
                // fills the large-by-large square.
                Canvas(modifier = Modifier.height(AtherSpacing.large).width(AtherSpacing.large)) {
                    drawCircle(color = AtherColorTokens.Surface.Default.primaryDark)
                }
            }
            Text(text = stringResource(R.string.scooter_s_location), color = AtherColorTokens.Text.primaryOnLight, style = AtherTypography.body2Reg)
        }
        // The list gets the caller's text and items unchanged. Its two-index move callback is the
        // caller's onMoveIndex, passed through as is.
        RouteListView(
            modifier = Modifier.wrapContentHeight(),
            searchText = searchText,
            onSearchChange = onSearchChange,
            items = routeList,
            onRemoveStopClick = onRemoveStopClick,
            onMove = onMoveIndex,
            onSearchFocus = onMultiStopSearchFocus
        )
    }
}




/**
 * Renders both light and dark themes with an empty route list and no-op callbacks, so interactions
 * change nothing here.
 */
@PreviewLightDark
@Composable
private fun MultiStopPreview() {
    AppTheme {
        MultiStopView(
            searchText = "",
            routeList = emptyList(),
            onCancelClicked = {},
            onRemoveStopClick = {},
            onSearchChange = {},
            onMoveIndex = { _, _ -> },
            onMultiStopSearchFocus = {}
        )
    }
}
