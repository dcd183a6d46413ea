/*
 * Draws one stop row of a reorderable multi-stop route list. The row has a bordered field holding
 * a letter badge, the stop name and a drag handle, and a close button beside it that reports
 * removal to the caller. RouteFieldView is an extension on ReorderableCollectionItemScope, so it
 * can only be called inside a ReorderableItem, which supplies the draggableHandle modifier.
 * StopIdentifier builds the badge and is used only by RouteFieldView. The preview sets up the list
 * and reorder state that the row needs.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.HapticFeedbackConstantsCompat

import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import com.google.android.gms.maps.model.LatLng
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyColumnState

/**
 * Charger stops get the smaller vertical padding xxSmall instead of small, and their badge is
 * taller (xHuge instead of large) to fit the charge icon under the tag. The caller's
 * onRemoveStopClick is passed straight to the close button, and this view keeps no list state of
 * its own.
 */
@Composable
fun ReorderableCollectionItemScope.RouteFieldView(
    routeItem: TripPlannerContract.RouteItem,
    onRemoveStopClick: () -> Unit
) {
    // The source is remembered so it persists across recompositions. It is passed only to the
    // drag-handle button.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Column(
        modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the bordered field the width left after the close button, so the
            // close button keeps its full xHuge size.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .border(
                        width = 1.dp,
                        color = AtherColorTokens.Stroke.secondary,
                        shape = AtherRadius.medium
                    )
                    .padding(horizontal = AtherSpacing.small, vertical = if (routeItem.isCharger) AtherSpacing.xxSmall else AtherSpacing.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StopIdentifier(routeItem.tag, routeItem.isCharger)
                    HorizontalSpacer(AtherSpacing.small)
                    // weight(1f) lets the name fill the space between the badge and the drag
                    // handle, which pushes the handle to the end of the field.
                    Text(
                        text = routeItem.name,
                        modifier = Modifier.weight(1f),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.body2Reg
                    )
                    HorizontalSpacer(AtherSpacing.small)
                    // The view is read during composition because the haptic calls run later,
                    // inside drag callbacks, where composition locals cannot be read.
                    val view = LocalView.current
                    // Lets the drag handle keep its own size instead of the minimum touch target
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentEnforcement provides false
                    ) {
                        // onClick is empty because the button only hosts the handle, and dragging
                        // comes from draggableHandle. Haptic feedback uses DRAG_START when a drag
                        // begins and GESTURE_END when it stops.
                        IconButton(
                            onClick = {},
                            modifier = Modifier
                                .size(24.dp)
                                .draggableHandle(
                                    onDragStarted = {
                                        performHapticFeedbackCompact(
                                            view,
                                            HapticFeedbackConstantsCompat.DRAG_START
                                        )
                                    },
                                    onDragStopped = {
                                        performHapticFeedbackCompact(
                                            view,
                                            HapticFeedbackConstantsCompat.GESTURE_END
                                        )
                                    }
                                )
                                .padding(0.dp),
                            interactionSource = interactionSource,
                        ) {
                            androidx.compose.material3.Icon(
                                imageVector = Icons.Filled.Menu,
                                contentDescription = null,
                                tint = AtherColorTokens.Icons.primaryOnLight
                            )
                        }
                    }
                }
            }
            // The close button sits outside the bordered field. It has no content description, so
            // screen readers get no label for it.
            IconButton(
                onClick = onRemoveStopClick,
                modifier = Modifier.size(AtherSpacing.xHuge),
            ) {
                Icon(
                    resId = R.drawable.ic_close_20,
                    contentDescription = null,
                    tint = AtherColorTokens.Icons.primaryOnLight
                )
            }
        }
    }
}


/**
 * The badge is large by large for a normal stop. For a charger it is large by xHuge, so the tag
 * and the charge icon fit stacked. In both cases it has a 1.5 dp border with the full radius
 * shape.
 */
@Composable
private fun StopIdentifier(tag: Char, isCharger: Boolean) {
    Box(
        modifier = Modifier
            .width(AtherSpacing.large)
            .height(if (isCharger) AtherSpacing.xHuge else AtherSpacing.large)
            .border(
                width = 1.5.dp,
                color = AtherColorTokens.Stroke.primaryDark,
                shape = AtherRadius.full
            ),
        contentAlignment = Alignment.Center
    ) {
        // Padding is added only for chargers. The spacedBy gap appears only when the icon follows
        // the tag, because a single child has no gap.
        Column(
            modifier = Modifier.padding(if (isCharger) AtherSpacing.xxSmall else AtherSpacing.none),
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Char tag, such as 'A', is shown as a one-letter string.
            Text(
                text = tag.toString(),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.body3Med
            )
            if (isCharger) {
                Icon(
                    resId = R.drawable.charge,
                    tint = AtherColorTokens.Icons.primaryOnLight
                )
            }
        }
    }
}

/**
 * Uses a reorderable LazyColumn because RouteFieldView can only be called inside a
 * ReorderableCollectionItemScope.
 * onSettle is empty, so dragging in the preview changes no data.
 */
@Composable
@Preview
private fun RouteFieldPreview() {
    AppTheme {
        val item = TripPlannerContract.RouteItem(
            tag = 'A',
            name = "Orion Mall",
            latLng = LatLng(0.0, 0.0),
            isCharger = true
        )
        val lazyListState = rememberLazyListState()
        // The reorder state must wrap the same LazyListState that the LazyColumn uses, so it can
        // map drag positions to items. The empty onMove lambda leaves the list unchanged.
        val reorderState = rememberReorderableLazyColumnState(lazyListState) { _, _ -> }
        // The key given to item and the key given to ReorderableItem must be the same value for
        // the reorder state to track the dragged row.
        LazyColumn(state = lazyListState) { item(key = item.id) {
            ReorderableItem(reorderState, key = item.id) {
                // The empty trailing lambda is the onRemoveStopClick argument, so the close button
                // does nothing in the preview.
                RouteFieldView(
                    routeItem = item,
                ) {

                }
            }
        } }
    }
}
