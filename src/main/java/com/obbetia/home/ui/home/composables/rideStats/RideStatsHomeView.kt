/*
 * Renders the home screen's ride-stats section: a recent-ride card, a monthly ride-stories entry,
 * lifetime stats and rows that open the ride lists. RideStatsHomeView receives all data as
 * parameters and reports every user action as a HomeContract event through onEventSent, so the
 * composables never change the ride data themselves. RecentRideCardView holds the share-dialog
 * flag and the captured map bitmap, and passes the same map instance to RideViewWithPolyline for
 * display and to shareRideImage for the snapshot. RideViewWithPolyline runs a sequence: a metric
 * sparkle animation, then an efficiency tooltip one second later, with state that stays hidden
 * once the user taps the tooltip. RideViewWithoutPolyline repeats that tooltip sequence with its
 * own flags when the ride has no route.
 */
package com.obbetia.home.ui.home.composables.rideStats

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.getScooterDisplayName
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.lottie.LottieView
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.animateSizeDampingRatioNoBouncy
import com.obbetia.designsystem.components.utils.bottomRoundedCornerShape
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.components.utils.slideIn
import com.obbetia.designsystem.components.utils.slideOut
import com.obbetia.designsystem.components.utils.topRoundedCornerShape
import com.obbetia.designsystem.components.utils.AtherImage
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.toPx
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMapType
import com.obbetia.maps.MapPadding
import com.obbetia.maps.rememberAtherMap
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.composable.BadgeCardView
import com.obbetia.ridestories.ui.composable.LocationRideView
import com.obbetia.ridestories.ui.composable.MetricViewData
import com.obbetia.ridestories.ui.composable.RideStatsHeading
import com.obbetia.ridestories.ui.model.OdoSavingCardContent
import com.obbetia.ridestories.ui.model.RecentRideData
import com.obbetia.ridestories.ui.model.RideCrumb
import com.obbetia.ridestories.ui.model.ShareRideData
import com.obbetia.ridestories.ui.odoSavingCard.OdoSavingCardController
import com.obbetia.ridestories.ui.rideDetails.composables.PolylineMapView
import com.obbetia.ridestories.ui.shareableCards.ShareViewDialog
import com.obbetia.ridestories.utils.hasPolylineData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Pair

@Composable
fun RideStatsHomeView(
    recentRideData: RecentRideData?,
    recentRideCrumbsData: Pair<RideCrumb, RideCrumb>?,
    lifeTimeRideData: List<OdoSavingCardContent>?,
    scooterName: String?,
    odo: String,
    countryCode: String,
    saving: String,
    basicScooterInfo: BasicScooterInfo,
    onEventSent: (event: HomeContract.Event) -> Unit
) {
    // Screen height in dp is used as the column's minimum height, so the section is at least one
    // screen tall even when it has little content.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // The section is drawn only when there is a recent ride or a non-empty lifetime list; with
    // recentRideData null and lifeTimeRideData empty or null, nothing at all is composed.
    if (recentRideData != null || !lifeTimeRideData.isNullOrEmpty())
        // zIndex(1f) draws this column above siblings with a lower z-index in the same parent, and
        // the opaque background hides what lies underneath.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxWidth()
                .heightIn(min = screenHeight.dp)
                .background(AtherColorTokens.Surface.Default.primaryDark)
                .padding(horizontal = AtherSpacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A short, centred divider that is xxLarge wide and xxSmall thick, drawn at the top of
            // the section before any content.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = AtherSpacing.small)
                    .width(AtherSpacing.xxLarge)
                    .clip(AtherRadius.medium)
                    .align(Alignment.CenterHorizontally),
                thickness = AtherSpacing.xxSmall,
                color = AtherColorTokens.Stroke.secondary
            )
            // The recent-ride card and the monthly stories entry exist only when a recent ride is
            // present.
            recentRideData?.let {
                RecentRideCardView(
                    rideStatsData = it,
                    pair = recentRideCrumbsData,
                    scooterName = scooterName,
                    basicScooterInfo = basicScooterInfo,
                    onEventSent = onEventSent
                )
                // MonthlyRideStories composes nothing when highlightMonth is null, so this call
                // can leave no trace.
                MonthlyRideStories(it.highlightMonth) { onEventSent(HomeContract.Event.MonthlyHighlightsClick) }
            }

            // The lifetime block is always composed here. Its poiId is the recent ride's ID, or
            // null when there is no recent ride, and it is passed on to the view-all event.
            LifetimeRideHighlightsView(
                lifeTimeRideData = lifeTimeRideData,
                totalOdo = odo,
                currencyCode = countryCode,
                timeSaving = saving,
                onEventSent = onEventSent,
                poiId = recentRideData?.rideID

            )
            VerticalSpacer(height = AtherSpacing.medium)
        }
}

@Composable
fun MonthlyRideStories(highlightMonth: String?, monthlyHighlightsClick: () -> Unit) {
    // The heading, spacers and banner sit inside the let, so a null month removes the whole entry,
    // including its spacing.
    highlightMonth?.let {
        VerticalSpacer(height = AtherSpacing.xHuge)
        RideStatsHeading(heading = stringResource(R.string.your_ride_stories))
        VerticalSpacer(height = AtherSpacing.large)
        // paint with ContentScale.FillBounds stretches the background drawable to the row's full
        // bounds whatever its aspect ratio, and the whole row is the click target for
        // monthlyHighlightsClick.
        val modifier = Modifier
            .fillMaxWidth()
            .topRoundedCornerShape(radius = AtherSpacing.medium)
            .bottomRoundedCornerShape(radius = AtherSpacing.medium)
            .paint(
                painterResource(id = R.drawable.highlights_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(horizontal = AtherSpacing.large)
            .noRippleClickable(onClick = monthlyHighlightsClick)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The month string is inserted as the format argument of the highlights title.
            Text(
                text = stringResource(R.string.month_ride_highlights, it),
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.headline1Med
            )
            // Color.Unspecified keeps the chevron drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(com.obbetia.designsystem.R.drawable.ic_chevron_right),
                contentDescription = "",
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
private fun LifetimeRideHighlightsView(
    lifeTimeRideData: List<OdoSavingCardContent>?,
    totalOdo: String,
    currencyCode: String,
    timeSaving: String,
    onEventSent: (event: HomeContract.Event) -> Unit,
    poiId: Long?
) {
    // The heading appears whenever the list is non-null, but the cards need at least one item. For
    // example, emptyList() gives a heading with no cards, while null gives neither.
    lifeTimeRideData?.let { list ->
        RideStatsHeading(
            modifier = Modifier.padding(vertical = AtherSpacing.large),
            heading = stringResource(R.string.your_lifetime_ride_stats)
        )
        if (list.isNotEmpty()) {
            OdoSavingCardController(
                list = list,
                odo = totalOdo,
                countryCode = currencyCode,
                saving = timeSaving
            ) {
                onEventSent.invoke(HomeContract.Event.OnCalculateSavingClick)
            }
        }
    }
    // This spacer and the view-all row are outside the let, so they show even when
    // lifeTimeRideData is null.
    VerticalSpacer(height = AtherSpacing.large)
    // A tap sends ViewAllHighlightsClick with isPreviousRide = false and the recent ride's ID,
    // which can be null.
    AtherListItem.WithTrailingIcon(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                shape = AtherRadius.medium
            )
            .padding(horizontal = AtherSpacing.medium)
            .requiredHeight(height = AtherSpacing.xxHuge),
        headlineContent = AtherListItemInfo(
            title = stringResource(R.string.view_all_rides_stats),
            titleStyle = AtherTypography.body2Med.copy(
                color = AtherColorTokens.Text.primaryOnDark
            )
        ),
        trailingIcon = R.drawable.ic_arrow,
        onClick = {
            onEventSent.invoke(
                HomeContract.Event.ViewAllHighlightsClick(isPreviousRide = false, recentRideId = poiId)
            )
        }
    )
}

@Composable
fun RecentRideCardView(
    rideStatsData: RecentRideData,
    pair: Pair<RideCrumb, RideCrumb>?,
    scooterName: String?,
    basicScooterInfo: BasicScooterInfo,
    onEventSent: (event: HomeContract.Event) -> Unit
) {
    // This scope is tied to the card's composition, so a share capture running in it is cancelled
    // when the card leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    var showShareDialog by remember { mutableStateOf(false) }
    var captureBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // The one map instance is both displayed by RideViewWithPolyline and snapshotted by
    // shareRideImage, so the shared image shows the map the user sees.
    val map = rememberAtherMap(
        scooter = basicScooterInfo,
        loadRideStats = true,
    )
    // Map capture size and paddings depend on whether the badge row is shown
    val mapHeightPx :Int
    // Exactly one of the two paddings is set to 20dp in pixels by the branch below; the other
    // stays 0.
    var mediumPadding = 0
    var bottomPadding = 0
    // With badges, the capture height is 260dp and mediumPadding is 20dp. Without badges, it is
    // 280dp and bottomPadding is 20dp. At 3x density, 260dp is about 780 px.
    if (rideStatsData.badgesList.isNullOrEmpty().not()) {
        mapHeightPx = 260.dp.toPx()
        mediumPadding = 20.dp.toPx()
    } else {
        mapHeightPx = 280.dp.toPx()
        bottomPadding = 20.dp.toPx()
    }
    VerticalSpacer(height = AtherSpacing.xLarge)
    RideStatsHeading(heading = stringResource(R.string.your_recent_ride))
    VerticalSpacer(height = AtherSpacing.large)
    RideViewWithPolyline(
        scooter = basicScooterInfo,
        pair = pair,
        rideStatsData = rideStatsData,
        onRideDetailsClicked = { onEventSent(HomeContract.Event.RideStoriesClick) },
        onShareRideClicked = {
            if (rideStatsData.polylineDetails.hasPolylineData()) {
                // The loading indicator is raised before the coroutine starts and is lowered only
                // by the finally block in shareRideImage, which also runs on timeout or
                // cancellation.
                onEventSent(HomeContract.Event.ShowLoadingProgress(true))
                coroutineScope.launch {
                    shareRideImage(
                        map,
                        mapHeightPx,
                        mediumPadding,
                        bottomPadding,
                        onEventSent,
                        { captureBitmap = it },
                        { showShareDialog = it }
                    )
                }
            } else {
                // With no route there is nothing to capture, so the dialog opens at once.
                // captureBitmap is then normally null, and the share card has no map image.
                showShareDialog = true
            }
            logAnalyticEvent(
                eventName = "home_recent_ride_share",
                eventType = EventType.CLICKED
            )
        },
        atherMap = map,
        showEfficiencySheet = {
            onEventSent(
                HomeContract.Event.ShowEfficiencySheet(it)
            )
        })
    VerticalSpacer(height = AtherSpacing.large)
    // This row sends the same event as the lifetime row, but with isPreviousRide = true and this
    // ride's ID.
    AtherListItem.WithTrailingIcon(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentDark,
                shape = AtherRadius.medium
            )
            .padding(horizontal = AtherSpacing.medium)
            .requiredHeight(height = AtherSpacing.xxHuge),
        headlineContent = AtherListItemInfo(
            title = stringResource(R.string.view_previous_rides),
            titleStyle = AtherTypography.body2Med.copy(
                color = AtherColorTokens.Text.primaryOnDark
            )
        ),
        trailingIcon = R.drawable.ic_arrow,
        onClick = {
            onEventSent(
                HomeContract.Event.ViewAllHighlightsClick(isPreviousRide = true, recentRideId = rideStatsData.rideID)
            )
        }
    )
    // ShareRideData is rebuilt on each recomposition while the dialog is open, so it picks up
    // captureBitmap as soon as the capture sets it.
    if (showShareDialog)
        // On dismiss, the bitmap is recycled and its reference cleared before the flag drops, so a
        // later share starts from null instead of reusing a recycled bitmap.
        ShareViewDialog(
            rideData = ShareRideData(
                polylineDetails = rideStatsData.polylineDetails,
                scooterName = basicScooterInfo.getScooterDisplayName(scooterName),
                tagsData = rideStatsData.badgesList,
                rideMetricDetails = rideStatsData.rideMetricDetails,
                rideStartDateTime = pair?.first?.time,
                rideSnap = captureBitmap
            ),
            basicScooterInfo = basicScooterInfo,
            onDismiss = {
                captureBitmap?.recycle()
                captureBitmap = null
                showShareDialog = false
            }
        )
    // Keyed to Unit, this effect is set up once; its onDispose recycles any bitmap still held when
    // the card leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            captureBitmap?.recycle()
        }
    }
}

@Composable
fun RideViewWithPolyline(
    scooter: BasicScooterInfo,
    pair: Pair<RideCrumb, RideCrumb>?,
    rideStatsData: RecentRideData,
    onRideDetailsClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    atherMap: AtherMap,
    showEfficiencySheet: (needCreditTag: Boolean) -> Unit
) {
    var showMapView by remember { mutableStateOf(false) }
    var showMetricViewAnimation by remember {
        mutableStateOf(false)
    }
    // This latch turns true the first time the recent ride is reported as expanded and never turns
    // false again.
    var triggerAnimation by remember {
        mutableStateOf(false)
    }
    // This latch is set once the user opens the efficiency sheet from the tooltip, and it keeps
    // the sparkle off for the rest of this composition.
    var hideMetricViewAnimation by remember {
        mutableStateOf(false)
    }
    // Shown one second after the animation starts; it also switches the metric panel's corner
    // shape.
    var showToolTip by remember {
        mutableStateOf(false)
    }
    // The effect restarts whenever either key changes. For example, if expanded is true,
    // showMetricAnimation is true and the hide latch is false, the animation shows and the tooltip
    // follows one second later.
    LaunchedEffect(key1 = (rideStatsData.showMetricAnimation), key2 = rideStatsData.recentRideExpanded) {
        // Because triggerAnimation is latched, a later collapse does not stop the animation from
        // showing when showMetricAnimation changes again.
        if (triggerAnimation.not() && rideStatsData.recentRideExpanded)
            triggerAnimation = true
        showMetricViewAnimation =
            (rideStatsData.showMetricAnimation && triggerAnimation && hideMetricViewAnimation.not())
        if (showMetricViewAnimation) {
            // If either key changes during this second, the effect is cancelled and this run never
            // shows the tooltip.
            delay(1000L)
            showToolTip = true
        }
    }
    // With the MMI map type, the map appears 500 ms later; with other types, it appears as soon as
    // this effect runs.
    LaunchedEffect(key1 = Unit) {
       if (atherMap.mapType == AtherMapType.MMI)
            delay(500)
        showMapView = true
    }
    // The route check picks the layout: a map with overlays here, or the plain card in the else
    // branch.
    if (rideStatsData.polylineDetails.hasPolylineData()) {
        Box(
            modifier = Modifier.topRoundedCornerShape(radius = AtherSpacing.small),
            contentAlignment = Alignment.TopStart
        ) {
            if (showMapView) {
                // The !! on polylineDetails relies on the hasPolylineData check above. The second
                // MapPadding argument is 210dp with badges and 160dp without; the others are fixed
                // at 20, 20 and 200dp.
                PolylineMapView(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(580.dp)
                        .clip(AtherRadius.medium),
                    scooter = scooter,
                    polylineDetails = rideStatsData.polylineDetails!!,
                    atherMap = atherMap,
                    padding = MapPadding(
                        20.dp.toPx(),
                        (if (rideStatsData.badgesList.isNullOrEmpty().not())
                            210.dp
                        else 160.dp).toPx(),
                        20.dp.toPx(),
                        200.dp.toPx()
                    )
                )
            }
            else {
                // Shimmer placeholder until the map is shown
                Row(
                    modifier = Modifier
                        .shimmer()
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .height(580.dp)
                        .clip(AtherRadius.medium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                }
            }
            // Composed after the map in the same Box, so the location and badge panel is drawn on
            // top of the map at its top edge.
            LocationAndBadgeView(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .background(
                        AtherColorTokens.Surface.Default.primaryAccentDark,
                        AtherRadius.medium
                    ),
                pair = pair,
                rideStatsData = rideStatsData
            )
            // The metric panel and the tooltip are anchored to the bottom of the Box, over the
            // lower part of the map.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AtherSpacing.medium,
                        end = AtherSpacing.medium,
                        bottom = AtherSpacing.large
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The panel's modifier is kept in state so that the effect below can swap it when
                // the tooltip appears or hides.
                var updatedModifier by remember {
                    mutableStateOf(
                        Modifier
                            .background(
                                AtherColorTokens.Surface.Default.primaryDark,
                                AtherRadius.medium
                            )
                            .padding(AtherSpacing.large)
                    )
                }
                // This follows showToolTip. When the tooltip hides, the panel goes back to rounded
                // corners on all sides.
                LaunchedEffect(key1 = showToolTip) {
                    // While the tooltip shows, only the bottom corners are rounded, so the panel's
                    // top edge meets the tooltip drawn directly above it.
                    updatedModifier = if (showToolTip) {
                        Modifier
                            .bottomRoundedCornerShape(radius = AtherSpacing.small)
                            .background(AtherColorTokens.Surface.Default.primaryDark)
                            .padding(AtherSpacing.large)
                    } else {
                        Modifier
                            .background(
                                AtherColorTokens.Surface.Default.primaryDark,
                                AtherRadius.medium
                            )
                            .padding(AtherSpacing.large)
                    }
                }
                AnimatedVisibility(visible = showToolTip, enter = slideIn, exit = slideOut) {
                    EfficiencyToolTipView(
                        showEfficiencySheet = {
                            showEfficiencySheet(it)
                            hideMetricViewAnimation = true
                            showMetricViewAnimation = false
                            showToolTip = false
                        }
                    )
                }
                // The two callbacks are passed by position, in the order onRideDetailsClicked,
                // then onShareRideClicked.
                RideMetricAndViewRideDetailBtnView(
                    modifier = updatedModifier,
                    data = rideStatsData,
                    showMetricViewAnimation = showMetricViewAnimation,
                    onRideDetailsClicked, onShareRideClicked
                )
            }

        }
    }
    else
        RideViewWithoutPolyline(
            pair = pair,
            rideStatsData = rideStatsData,
            showMetricViewAnimation = showMetricViewAnimation,
            onRideDetailsClicked = onRideDetailsClicked,
            onShareRideClicked = onShareRideClicked,
            showEfficiencySheet = {
                showEfficiencySheet(it)
                showMetricViewAnimation = false
            }
        )
}

@Composable
internal fun EfficiencyToolTipView(
    modifier: Modifier = Modifier,
    showEfficiencySheet: (needCreditTag: Boolean) -> Unit
) {
    // The text takes weight 1f, which keeps the info icon pinned at the row's end at its small
    // size.
    Row(
        modifier = modifier
            .animateSizeDampingRatioNoBouncy()
            .background(AtherColorTokens.Text.RideInsights.efficiency)
            .padding(AtherSpacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.efficiency_tool_tip),
            modifier = Modifier.weight(1f),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline3Med
        )
        HorizontalSpacer(width = AtherSpacing.small)
        // Only the info icon reacts to taps, and it always passes true as needCreditTag.
        Icon(
            R.drawable.ic_circle_info,
            modifier = Modifier
                .size(AtherSpacing.medium)
                .noRippleClickable { showEfficiencySheet(true) }
        )
    }
}

@Composable
private fun RideMetricAndViewRideDetailBtnView(
    modifier: Modifier,
    data: RecentRideData,
    showMetricViewAnimation: Boolean,
    onRideDetailsClicked: () -> Unit,
    onShareRideClicked: () -> Unit
) {
    // The outer Box gets a plain Modifier, while the styled modifier goes to the inner Column, so
    // the Lottie sparkle can overlay the panel's top-end corner.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier =modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MetricViewData(
                details = data.rideMetricDetails,
            )
            ViewRideButton(
                modifier = Modifier.padding(top = AtherSpacing.xLarge),
                onRideDetailsClicked,
                onShareRideClicked
            )
        }
        // Int.MAX_VALUE iterations keep the sparkle looping for as long as showMetricViewAnimation
        // stays true.
        if (showMetricViewAnimation)
            LottieView(
                rawRes = com.obbetia.designsystem.R.raw.efficiency_sparkliing,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(72.dp),
                iteration = Int.MAX_VALUE
            )
    }
}

@Composable
fun RideViewWithoutPolyline(
    pair: Pair<RideCrumb, RideCrumb>?,
    rideStatsData: RecentRideData,
    showMetricViewAnimation: Boolean,
    onRideDetailsClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    showEfficiencySheet: (Boolean) -> Unit
) {
    // This layout has its own tooltip flags; only the animation flag comes from
    // RideViewWithPolyline.
    var showToolTip by remember { mutableStateOf(false) }
    // Once the user opens the sheet from the tooltip, this latch hides both the tooltip and the
    // sparkle for the rest of the composition.
    var hideToolTip by remember { mutableStateOf(false) }

    // The tooltip appears one second after the animation flag turns true. If the flag turns false
    // within that second, the effect is cancelled; after that, only hideToolTip hides the tooltip.
    LaunchedEffect(key1 = showMetricViewAnimation) {
        if (showMetricViewAnimation) {
            delay(1000L)
            showToolTip = true
        }
    }
    Column(
        modifier = Modifier
            .border(
                width = 2.dp,
                AtherColorTokens.Stroke.primaryDark,
                RoundedCornerShape(AtherSpacing.small)
            )
            .background(
                AtherColorTokens.Surface.Default.primaryDark,
                AtherRadius.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LocationAndBadgeView(
            modifier = Modifier.background(
                AtherColorTokens.Surface.Default.primaryAccentDark,
                AtherRadius.medium
            ),
            pair = pair,
            rideStatsData = rideStatsData
        )
        // The visibility check needs both flags, because showToolTip itself is never reset by a
        // later change of the animation flag.
        AnimatedVisibility(
            visible = showToolTip && hideToolTip.not(),
            enter = slideIn,
            exit = slideOut
        ) {
            EfficiencyToolTipView(
                showEfficiencySheet = {
                    showEfficiencySheet(it)
                    hideToolTip = true
                    showToolTip = false
                }
            )
        }
        // The sparkle stops once the user has dismissed the tooltip, even if the parent still
        // reports the animation as on.
        RideMetricAndViewRideDetailBtnView(
            modifier = Modifier.padding(AtherSpacing.medium),
            data = rideStatsData,
            showMetricViewAnimation = showMetricViewAnimation && hideToolTip.not(),
            onRideDetailsClicked = onRideDetailsClicked,
            onShareRideClicked = onShareRideClicked
        )
    }
}


@Composable
private fun ViewRideButton(
    modifier: Modifier = Modifier,
    onRideDetailsClicked: () -> Unit,
    onShareRideClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the details row take all the width left after the fixed-size share
        // button.
        AtherListItem.WithTrailingIcon(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentDark,
                    shape = AtherRadius.medium
                )
                .padding(horizontal = AtherSpacing.medium)
                .requiredHeight(height = AtherSpacing.xxHuge),

            headlineContent = AtherListItemInfo(
                title = stringResource(R.string.view_ride_details),
                titleStyle = AtherTypography.body2Med.copy(
                    color = AtherColorTokens.Text.primaryOnDark
                )
            ),
            trailingIcon = R.drawable.ic_arrow,
            onClick = onRideDetailsClicked
        )

        // clickable comes first in the chain, so the tap area includes the start padding. The
        // background is sized to xxHuge and the icon is inset by 15dp inside it.
        AtherImage(
            resId = R.drawable.ic_share,
            modifier = Modifier
                .clickable {
                    onShareRideClicked()
                }
                .padding(start = AtherSpacing.xSmall)
                .size(AtherSpacing.xxHuge)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentDark,
                    shape = AtherRadius.small
                )
                .padding(15.dp),
        )
    }
}

@Composable
fun LocationAndBadgeView(
    modifier: Modifier,
    pair: Pair<RideCrumb, RideCrumb>?,
    rideStatsData: RecentRideData
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Start and end locations and times come from the pair's first and second crumbs; with a
        // null pair, only the badges can show.
        pair?.let { crumbPair ->
            LocationRideView(
                modifier = Modifier
                    .padding(vertical = AtherSpacing.xLarge),
                startLocation = crumbPair.first.location,
                startTime = crumbPair.first.time,
                endLocation = crumbPair.second.location,
                endTime = crumbPair.second.time
            )
        }
        // The divider and badge cards appear only for a non-empty badge list, the same condition
        // that picks the capture height and the map padding.
        if (rideStatsData.badgesList.isNullOrEmpty().not()) {
            HorizontalDivider(color = AtherColorTokens.Stroke.RideInsights.primary)
            BadgeCardView(tripTagsData = rideStatsData.badgesList)
        }
    }
}

/**
 * Snapshot of the ride map for the share card (cut to [mapHeightPx] when the map is taller), then
 * lowers the loading indicator and opens the share dialog; on every path, also when no snapshot
 * arrives within 5 s (the card then shows without a map image). The paddings are those the map
 * was laid out with for the capture.
 */
private suspend fun shareRideImage(
    map: AtherMap,
    mapHeightPx: Int,
    mediumPadding: Int,
    bottomPadding: Int,
    onEventSent: (HomeContract.Event) -> Unit,
    onBitmap: (Bitmap?) -> Unit,
    onShowDialog: (Boolean) -> Unit,
) {
    // The finally block lowers the loading indicator whether the snapshot arrives, times out or
    // the coroutine is cancelled.
    val snapshot = try {
        // This yields null if the map has not called back within 5000 ms, and the coroutine
        // continues without an image.
        kotlinx.coroutines.withTimeoutOrNull(5_000) {
            // The isActive check stops a late snapshot callback from resuming a continuation that
            // the timeout has already cancelled.
            kotlinx.coroutines.suspendCancellableCoroutine<Bitmap> { cont ->
                map.getMapSnapshot { if (cont.isActive) cont.resumeWith(Result.success(it)) }
            }
        }
    } finally {
        onEventSent(HomeContract.Event.ShowLoadingProgress(false))
    }
    val bitmap = snapshot?.let {
        // Only the top rows are kept, at full width, when mapHeightPx is between 1 and the height
        // minus 1. For example, a 1740 px snapshot with mapHeightPx 780 becomes 780 px tall, while
        // a 700 px snapshot is kept unchanged.
        if (mapHeightPx in 1 until it.height) Bitmap.createBitmap(it, 0, 0, it.width, mapHeightPx) else it
    }
    // The bitmap, or null after a timeout, is stored before the dialog flag is set, so the
    // dialog's ShareRideData is built with it.
    onBitmap(bitmap)
    onShowDialog(true)
}
