/*
 * Draws an ordered list of trip stops that can be reordered by dragging, with a search bar pinned
 * under it, all laid out in a ConstraintLayout. The caller owns the items list. Drag steps report
 * list positions through onMove, and remove clicks report the row's position through
 * onRemoveStopClick. Each row's letter tag is recomputed from its current position. Once five or
 * more stops exist, the search bar gives way to a limit message and an analytics event. A thin
 * divider on the left is stretched to match whichever of the two layouts is showing.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.map.AtherSearchBar
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.currentScreenHeight
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyColumnState

@Composable
fun RouteListView(
    modifier: Modifier = Modifier,
    searchText: String,
    onSearchChange: (String) -> Unit,
    items: List<TripPlannerContract.RouteItem>,
    onRemoveStopClick: (Int) -> Unit,
    onMove: (from: Int, to: Int) -> Unit,
    onSearchFocus: () -> Unit,
) {
    // The check is greater-or-equal, so at exactly five items the search input is already gone and
    // no further stop can be searched for from this view.
    val maxLimitReached = items.size >= 5

    ConstraintLayout(modifier = modifier.background(AtherColorTokens.Surface.Default.primaryLight)) {
        val (divider, whiteBox, searchRow) = createRefs()

        val view = LocalView.current
        val lazyListState = rememberLazyListState()
        // from.index and to.index are positions inside the LazyColumn. itemsIndexed emits exactly
        // one entry per element, so these match positions in items. The caller must apply the move
        // to items so the next drag step sees the new order.
        val reorderState = rememberReorderableLazyColumnState(lazyListState) { from, to ->
            onMove(from.index, to.index)
            // Haptic tick for every reorder step
            view.performHapticFeedbackCompact(27)
        }
        VerticalDivider(
            thickness = 1.dp,
            color = AtherColorTokens.Surface.Default.primaryDark,
            modifier = Modifier
                .width(1.dp)
                .constrainAs(divider) {
                    top.linkTo(parent.top)
                    // At the limit, the bottom row holds only the message text, so the divider
                    // stops at the list's bottom. Otherwise it runs down to the top of the search
                    // row, lining up with the input.
                    if (maxLimitReached) {
                        bottom.linkTo(whiteBox.bottom)
                    } else {
                        bottom.linkTo(searchRow.top)
                    }
                    start.linkTo(parent.start)
                    // fillToConstraints gives the divider a height equal to the distance between
                    // its linked top and bottom anchors.
                    height = Dimension.fillToConstraints
                }
                .offset(x = 22.dp)
        )
        // wrapContent keeps the list only as tall as its rows. The bottom link with small spacing
        // keeps it above the search row. heightIn caps it at the screen height so a long list
        // scrolls instead of growing without bound.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .constrainAs(whiteBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(searchRow.top, AtherSpacing.small)
                    height = Dimension.wrapContent
                }
                .background(Color.Transparent)
                .heightIn(max = currentScreenHeight)
        ) {
            // Keying by item.id lets the lazy list and the reorder state follow a row as it moves.
            // Ids must be unique across items, because the lazy list does not accept duplicate
            // keys.
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                ReorderableItem(reorderState, key = item.id) { isDragging ->
                        VerticalSpacer(AtherSpacing.small)
                        // The stored tag is overwritten with alphabetList[index], so labels follow
                        // display order. For example, the preview's id "3" at index 2 gets
                        // alphabetList[2], and after being dragged to index 0 it gets
                        // alphabetList[0]. alphabetList needs at least as many entries as items.
                        val intAlphabet = alphabetList
                                val routeItem =
                                    item.copy(
                                        tag =
                                            intAlphabet[index]
                                    )
                        // The remove callback captures the index from this composition, so it
                        // reports the row's position rather than its id.
                        RouteFieldView(
                            routeItem = routeItem,
                            onRemoveStopClick = { onRemoveStopClick(index) },
                        )
                    }

                }
            }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.constrainAs(searchRow) {
                // Pinning this column to the parent bottom sets the anchor that both the list and
                // the divider measure against.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            if (maxLimitReached) {
                // This call runs as part of composition, so the event is sent each time this
                // branch is composed or recomposed while the limit holds.
                logAnalyticEvent("tp_max_destination_viewed")
                VerticalSpacer(AtherSpacing.small)
                // Show a Text when the limit is reached
                Text(
                    text = stringResource(R.string.destination_limit_reached),
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Med
                )
                VerticalSpacer(AtherSpacing.small)
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 40.dp)
                ) {
                    val placeholderText =
                        stringResource(com.obbetia.designsystem.R.string.map_widget_search_text_tp)

                    // The leading icon shows a search glyph for empty input and a close glyph once
                    // text is present.
                    val leadingIconRes = if (searchText.isEmpty()) com.obbetia.designsystem.R.drawable.ic_search_20 else com.obbetia.designsystem.R.drawable.ic_close_20

                    // A null trailing icon means none is shown for empty input. When one is shown,
                    // clicking it clears the text through onSearchChange("").
                    val trailingIconRes =
                        if (searchText.isNotEmpty()) com.obbetia.designsystem.R.drawable.ic_end_black_box else null
                    // weight(1f) lets the bar take the full row width, less the 40dp end padding
                    // set on the Row.
                    AtherSearchBar(
                        modifier = Modifier
                            .border(
                                1.dp,
                                AtherColorTokens.Stroke.secondary,
                                AtherRadius.medium
                            )
                            .weight(1f),
                        value = searchText,
                        onValueChange = onSearchChange,
                        label = placeholderText,
                        readOnly = false,
                        customBackground = AtherColorTokens.Surface.Default.primaryLight,
                        trailingIcon = trailingIconRes,
                        leadingIcon = leadingIconRes,
                        onSearchFocusRequested = onSearchFocus,
                        onTrailingIconClick = { onSearchChange("") }
                    )
                }
            }
        }

    }

}

/**
 * The preview has four stops, one under the limit, so the search bar is drawn. The tags A to D
 * given here are replaced by the position-based letters.
 */
@Composable
private fun RouteListPreview() {
    AppTheme {
        RouteListView(
            onSearchChange = {},
            onMove = { _, _ -> },
            onRemoveStopClick = {},
            items = listOf(
                TripPlannerContract.RouteItem(id = "1", name = "Source", latLng = LatLng(0.0, 0.0), isCharger = false, tag = 'A'),
                TripPlannerContract.RouteItem(id = "2", name = "Destination 1", latLng = LatLng(0.0, 0.0), isCharger = false, tag = 'B'),
                TripPlannerContract.RouteItem(id = "3", name = "Destination 2", latLng = LatLng(0.0, 0.0), isCharger = false, tag = 'C'),
                TripPlannerContract.RouteItem(id = "4", name = "Destination 3", latLng = LatLng(0.0, 0.0), isCharger = false, tag = 'D'),
            ),
            searchText = "",
            onSearchFocus = {}
        )
    }
}
