/*
 * Builds the ride insights screen. A themed wrapper passes its arguments to
 * RideInsightsTabContent, and a tab layout pairs a TabRow with a HorizontalPager. A remembered tab
 * index is shared by the tab row, the pager sync effect and each RidePage, and the pager's current
 * page updates it after swipes. The layout also collects PreviousRidesViewModel effects while it
 * stays composed and hands the emitted timestamp to onRideDetailsClick.
 */
package com.obbetia.ridestories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.utils.Constants
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Applies RideStatsTheme and a dark primary surface background, then forwards all four arguments
 * unchanged to RideInsightsTabContent.
 */
@Composable
fun RideInsightsTabScreen(
	onBackClick: () -> Unit,
	isPreviousRide: Boolean,
	recentRideId: Long?,
	onRideDetailsClick: (Long) -> Unit,
) {
	RideStatsTheme {
		Surface(modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryDark)) {
			RideInsightsTabContent(
				onBackClick = onBackClick,
				isPreviousRide = isPreviousRide,
				recentRideId = recentRideId,
				onRideDetailsClick = onRideDetailsClick,
			)
		}
	}
}

@Composable
fun RideInsideTabLayout(
	isPreviousRide: Boolean = false,
	recentRideId: Long?,
	onRideDetailsClick: (Long) -> Unit,
) {
	// Both view models are obtained once here and passed to every pager page, so the pages share
	// them.
	val allHighlightsViewModel: AllHighlightsViewModel = hiltViewModel()
	val previousRidesViewModel: PreviousRidesViewModel = hiltViewModel()
	// The number of titles sets the pager's page count, so adding a title adds a page.
	val titles = listOf(
		stringResource(id = R.string.tab_all_highlights),
		stringResource(id = R.string.tab_previous_rides),
	)

	// With no keys, the starting tab comes from isPreviousRide only on first composition, and
	// later changes to that flag do not move the tab.
	val selectedTabIndex = remember {
		mutableIntStateOf(if (isPreviousRide) Constants.PREVIOUS_RIDE_SCREEN else Constants.ALL_HIGHLIGHTS_SCREEN)
	}

	// initialPage is read only when the pager state is first created.
	val pagerState = rememberPagerState(
		initialPage = selectedTabIndex.intValue,
		pageCount = { titles.size },
	)

	val coroutineScope = rememberCoroutineScope()

	// Keep the selected tab in sync with the page the user swiped to.
	LaunchedEffect(pagerState.currentPage) {
		// Skips the write when a tab click has already set the same index.
		if (selectedTabIndex.intValue != pagerState.currentPage) {
			selectedTabIndex.intValue = pagerState.currentPage
		}
	}

	// The constant key starts collection once when the layout enters composition and cancels it
	// when the layout leaves.
	LaunchedEffect(key1 = "side-effects_key") {
		previousRidesViewModel.effect.onEach(handleRideDetailsEffect { seekTimeStampms ->
			onRideDetailsClick(seekTimeStampms)
		}).collect()
	}

	Scaffold(
		topBar = {
			TabRow(selectedTabIndex = selectedTabIndex.intValue,) {
				// RideTabs gets the same index holder that the swipe effect updates, so both paths
				// write one shared value.
				RideTabs(
					titles = titles,
					coroutineScope = coroutineScope,
					pagerState = pagerState,
					selectedTabIndex = selectedTabIndex,
				)
			}
		},
	) { paddingValues ->
		HorizontalPager(
			state = pagerState,
			modifier = Modifier
				.padding(top = paddingValues.calculateTopPadding())
				.fillMaxSize(),
		) { index ->
			RidePage(
				allHighlightsViewModel = allHighlightsViewModel,
				previousRidesViewModel = previousRidesViewModel,
				selectedTabIndex = selectedTabIndex,
				index = index,
			)
		}
	}
}
