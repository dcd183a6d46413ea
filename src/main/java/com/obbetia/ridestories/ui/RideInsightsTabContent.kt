package com.obbetia.ridestories.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsScreen
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel
import com.obbetia.ridestories.ui.previousRides.PreviousRideScreen
import com.obbetia.ridestories.ui.previousRides.PreviousRidesContract
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Ride insights: a back bar over the two tabs (all highlights, previous rides). */
@Composable
fun RideInsightsTabContent(
    onBackClick: () -> Unit,
    isPreviousRide: Boolean,
    recentRideId: Long?,
    onRideDetailsClick: (Long) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AtherTopAppBar(
            options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
            titleText = "",
            onBackClick = onBackClick,
        )
        RideInsideTabLayout(
            isPreviousRide = isPreviousRide,
            recentRideId = recentRideId,
            onRideDetailsClick = onRideDetailsClick,
        )
    }
}

/** One tab per title; a tap selects it and scrolls the pager to its page. */
@Composable
fun RideTabs(
    titles: List<String>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
) {
    titles.forEachIndexed { index, title ->
        Tab(
            selected = selectedTabIndex.intValue == index,
            onClick = {
                selectedTabIndex.intValue = index
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
            },
            text = {
                Text(
                    text = title,
                    style = AtherTypography.headline2Med,
                    color = if (selectedTabIndex.intValue == index) AtherColorTokens.Text.PrimaryOnDark
                    else AtherColorTokens.Text.Secondary,
                )
            },
        )
    }
}

/** Page 0 shows all highlights, page 1 the previous rides. */
@Composable
fun RidePage(
    allHighlightsViewModel: AllHighlightsViewModel,
    previousRidesViewModel: PreviousRidesViewModel,
    selectedTabIndex: MutableIntState,
    index: Int,
) {
    if (index == Constants.ALL_HIGHLIGHTS_SCREEN) {
        AllHighlightsScreen(
            state = allHighlightsViewModel.viewState.value,
            event = allHighlightsViewModel::setEvent,
            isSelected = selectedTabIndex.intValue == Constants.ALL_HIGHLIGHTS_SCREEN,
        )
    } else {
        PreviousRideScreen(
            viewState = previousRidesViewModel.viewState.value,
            event = previousRidesViewModel::setEvent,
        )
    }
}

/** Turns the previous-rides effects into navigation; a ride without an id is not opened. */
fun handleRideDetailsEffect(onRideDetailsClick: (Long) -> Unit): suspend (PreviousRidesContract.Effect) -> Unit = { effect ->
    when (effect) {
        is PreviousRidesContract.Effect.NavigateToRideDetails -> effect.rideId?.let(onRideDetailsClick)
    }
}
