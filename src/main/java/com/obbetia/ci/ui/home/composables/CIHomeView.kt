/*
 * Builds the charging home screen as one vertically scrolling column: an optional banner carousel,
 * an optional pending-payment carousel, a neighbourhood-charger section, a public-charger map and
 * a charging-history entry. All content comes from CIHomeContract.State, and most callbacks become
 * CIHomeContract.Event values passed to onEvent; the banner link instead opens its URL through
 * LocalUriHandler and logs an analytics event. The neighbourhood section appears above the map
 * when hasListOfChargers is true and below it otherwise, so it is drawn exactly once. Every scan
 * action first checks chargingData.charging and sends ScanOnGoingChargingDialog instead of
 * starting a new scan.
 */
package com.obbetia.ci.ui.home.composables

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.isIncognitoMode
import com.obbetia.connectedplatformlib.helpers.isEmptyString
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.ci.ANCKnowMoreWidget
import com.obbetia.designsystem.components.ci.AncItem
import com.obbetia.designsystem.components.ci.CIBanner
import com.obbetia.designsystem.components.ci.ChargerHeader
import com.obbetia.designsystem.components.ci.CustomCardOptions
import com.obbetia.designsystem.components.ci.CustomCardView
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.map.IncognitoMapView
import com.obbetia.designsystem.components.map.MapWidget
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.designsystem.components.utils.getChargingDisplayTime
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.rememberAtherMap
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/**
 * Stateless apart from three remembered heights used to even out carousel cards; the caller owns
 * state and handles every event.
 */
@Composable
fun CIHomeView(
    modifier: Modifier,
    state: CIHomeContract.State,
    onEvent: (CIHomeContract.Event) -> Unit
) {
    // Tallest measured pending-payment card so far; it is used as the minimum height for every
    // card in that carousel, so all cards end up the same height.
    var pendingPaymentCardsHeight by remember { mutableStateOf(0.dp) }
    // Tallest measured recent-charger card; the trailing scan widget uses it as a minimum height
    // but never raises it.
    var ancCardsHeight by remember { mutableStateOf(0.dp) }
    // Tallest measured banner. Like the other two heights, it only ever grows during this
    // composition's lifetime.
    var ciBannersHeight by remember { mutableStateOf(0.dp) }
    // Needed to convert the pixel sizes reported by onGloballyPositioned into dp before comparing
    // them with the stored heights.
    val localDensity = LocalDensity.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AtherColorTokens.Background.neutral)
            .padding(AtherSpacing.medium, AtherSpacing.xLarge),
    ) {
        // CI Banner Section
        if (state.appBannerDetailsList.isNotEmpty()) {
            // Read inside the non-empty branch, so the handler is only fetched when banners exist.
            val uriHandler = LocalUriHandler.current
            // A single banner fills the pager width; with two or more, each page is a fixed 300dp
            // so several cards can share the width.
            val pageSize =
                if (state.appBannerDetailsList.size == 1) PageSize.Fill else PageSize.Fixed(300.dp)
            // The page count is a lambda, so the pager follows changes to the list size without
            // recreating its state.
            val pagerState = rememberPagerState(pageCount = { state.appBannerDetailsList.size })
            HorizontalPager(
                state = pagerState,
                pageSize = pageSize,
                pageSpacing = AtherSpacing.medium,
                verticalAlignment = Alignment.Top,
            ) { index ->
                val appBannerDetails = state.appBannerDetailsList[index]
                // The height ratchet works like this: if page 0 measures 180dp and page 1 measures
                // 220dp, ciBannersHeight becomes 220dp and page 0 is recomposed with heightIn(min
                // = 220dp), so all banners match the tallest one.
                CIBanner(
                    modifier = Modifier
                        .onGloballyPositioned { layoutCoordinates ->
                            if (with(localDensity) { layoutCoordinates.size.height.toDp() } > ciBannersHeight) {
                                // This write changes state and triggers recomposition, and it only
                                // happens when the measured height is strictly larger, so the
                                // heights settle instead of looping.
                                ciBannersHeight = with(localDensity) { layoutCoordinates.size.height.toDp() }
                            }
                        }
                        .heightIn(min = ciBannersHeight),
                    bannerData = appBannerDetails,
                    onKnowMoreClick = {
                        when (isEmptyString(state.appBannerDetailsList[index].link_url_android)) {
                            // The link is opened and the click is logged only when isEmptyString
                            // reports false for the Android link; otherwise the click does
                            // nothing.
                            false -> {
                                // The URL is opened directly here and never reaches onEvent.
                                uriHandler.openUri(state.appBannerDetailsList[index].link_url_android)
                                logAnalyticEvent(
                                    eventName = "charging_tab_know_more",
                                    eventType = EventType.CLICKED,
                                )
                            }

                            else -> {}
                        }
                    },
                )
            }
            VerticalSpacer(height = AtherSpacing.xLarge)
        }
        // CI Payment Pending Section
        if (state.paymentPendingList.isNotEmpty()) {
            // Same sizing rule as the banners: one card fills the width, more than one gives fixed
            // 300dp pages.
            val pageSize =
                if (state.paymentPendingList.size == 1) PageSize.Fill else PageSize.Fixed(300.dp)
            // The payment list has its own pager state, so scrolling it is independent of the
            // banner carousel.
            val pagerState = rememberPagerState(pageCount = { state.paymentPendingList.size })
            HorizontalPager(
                state = pagerState,
                pageSize = pageSize,
                pageSpacing = AtherSpacing.medium,
                verticalAlignment = Alignment.Top,
            ) { index ->
                CustomCardView(
                    modifier = Modifier
                        .onGloballyPositioned { layoutCoordinates ->
                            if (with(localDensity) { layoutCoordinates.size.height.toDp() } > pendingPaymentCardsHeight) {
                                // Same grow-only height rule as the banners, applied to
                                // pendingPaymentCardsHeight.
                                pendingPaymentCardsHeight = with(localDensity) { layoutCoordinates.size.height.toDp() }
                            }
                        }
                        .heightIn(min = pendingPaymentCardsHeight),
                    options = CustomCardOptions(
                        icon = R.drawable.ic_payment_pending,
                        title = buildAnnotatedString {
                            // The title is the entry's message, wrapped as an AnnotatedString
                            // because CustomCardOptions takes one.
                            append(state.paymentPendingList[index].message)
                        },
                        subText = "",
                        buttonText = "Pay ₹" + state.paymentPendingList[index].amount,
                        showButton = true,
                    ),
                    verticalAlignment = Alignment.Top,
                    onButtonClick = {
                        val paymentPending = state.paymentPendingList[index]
                        if (paymentPending.podType == "PUBLIC"
                            && !paymentPending.paymentOrderID.isNullOrEmpty()
                            && !paymentPending.amount.isNullOrEmpty()
                        ) {
                            // This is the public-charger path: it is taken only when podType is
                            // exactly "PUBLIC" and both the order ID and the amount are non-empty.
                            // The bundle flags the payment as public and carries the order ID and
                            // amount.
                            val bundle = Bundle()
                            bundle.putBoolean("publicPayment", true)
                            bundle.putString("paymentOrderId", paymentPending.paymentOrderID)
                            bundle.putString("paymentAmount", paymentPending.amount)
                            onEvent(
                                CIHomeContract.Event.PublicPaymentPayButtonClicked(
                                    bundle = bundle,
                                ),
                            )
                        } else {
                            // Any entry that fails the public check, including a PUBLIC entry
                            // missing its order ID or amount, is tried here as a session payment.
                            // If sessionUUID is also null or empty, the click sends no event.
                            if (!paymentPending.sessionUUID.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("sessionUUId", paymentPending.sessionUUID)
                                onEvent(
                                    CIHomeContract.Event.SemiPrivatePaymentPayButtonClicked(
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }
                    },
                )
            }
            VerticalSpacer(height = AtherSpacing.xLarge)
        }

        // CI Nearby List Section
        if (state.hasListOfChargers) {
            // This header and list are drawn only when hasListOfChargers is true; the else case at
            // the bottom draws the same header with an introductory widget instead.
            ChargerHeader(
                headerText = stringResource(id = R.string.ci_lev_ather_neighbourhood_chargers),
                color = Color.Unspecified,
            )
            VerticalSpacer(height = AtherSpacing.small)

            // Charging status
            if (state.chargingData.charging) {
                // The in-progress row appears only while chargingData.charging is true. Its
                // description formats hours and minutes through getChargingDisplayTime into the
                // time-remaining string.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.background(
                        color = AtherColorTokens.Surface.Charging.primaryLight,
                        shape = AtherRadius.medium,
                    ),
                ) {
                    AtherListItem.WithTrailingIcon(
                        modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
                        headlineContent = AtherListItemInfo(
                            title = stringResource(com.obbetia.ci.R.string.ci_charging_in_progress),
                            titleStyle = AtherTypography.headline2Med,
                            description = stringResource(
                                id = com.obbetia.ci.R.string.ci_time_remaining_text,
                                getChargingDisplayTime(
                                    state.chargingData.hours,
                                    state.chargingData.minutes,
                                ),
                            ),
                            descriptionStyle = AtherTypography.headline3Reg.copy(color = AtherColorTokens.Text.primaryOnLight),
                            leadingIcon = R.drawable.charge,
                            leadingIconTintColor = AtherColorTokens.Text.primaryOnLight,
                        ),
                        trailingIcon = R.drawable.ic_right_arrow_20,
                        onClick = {
                            onEvent(
                                CIHomeContract.Event.GoToOnGoingCharging,
                            )
                        },
                    )
                }
                VerticalSpacer(height = AtherSpacing.small)
            }

            // This subtitle shows whenever hasListOfChargers is true, even when
            // semiPrivateRecentList is empty and no carousel follows it.
            Text(
                text = stringResource(id = R.string.ci_lev_recently_used_chargers),
                style = AtherTypography.headline3Reg,
                color = AtherColorTokens.Text.secondary,
            )

            VerticalSpacer(height = AtherSpacing.medium)

            if (state.semiPrivateRecentList.isNotEmpty()) {
                // A fixed width is used even for a single recent charger, because the pager always
                // has an extra trailing page.
                val pageSize = PageSize.Fixed(300.dp)
                // One page is added for the scan widget. For example, with 2 recent chargers there
                // are 3 pages: indices 0 and 1 show AncItem, and index 2 shows ANCKnowMoreWidget.
                val pagerState = rememberPagerState(pageCount = { state.semiPrivateRecentList.size + 1 })
                HorizontalPager(
                    state = pagerState,
                    pageSize = pageSize,
                    pageSpacing = AtherSpacing.medium,
                    verticalAlignment = Alignment.Top,
                ) { index ->
                    if (index == state.semiPrivateRecentList.size) {
                        // The trailing widget has no onGloballyPositioned, so it follows
                        // ancCardsHeight but does not affect it.
                        ANCKnowMoreWidget(
                            modifier = Modifier
                                .width(300.dp)
                                .heightIn(min = ancCardsHeight),
                            title = stringResource(R.string.ci_lev_scan_to_new_charge),
                            primaryBtnText = stringResource(R.string.ci_lev_scan_to_charge),
                            type = ButtonType.FILLED,
                            onKnowMoreClick = {
                                onEvent(
                                    CIHomeContract.Event.KnowMoreViewClicked,
                                )
                            },
                            onScanClick = {
                                if (state.chargingData.charging) {
                                    // While a session is charging, scanning is redirected to a
                                    // dialog instead of opening the scanner.
                                    onEvent(CIHomeContract.Event.ScanOnGoingChargingDialog)
                                } else {
                                    // An empty Bundle is sent because this scan starts without a
                                    // preselected charger.
                                    onEvent(
                                        CIHomeContract.Event.ScanChargeViewClicked(
                                            bundle = Bundle(),
                                        ),
                                    )
                                }
                            },
                        )
                    } else {
                        // Tapping a recent charger uses the same charging check as the scan button
                        // and also sends an empty bundle, so no data from the item is passed on.
                        AncItem(
                            modifier = Modifier
                                .onGloballyPositioned { layoutCoordinates ->
                                    if (with(localDensity) { layoutCoordinates.size.height.toDp() } > ancCardsHeight) {
                                        // Only these cards raise ancCardsHeight, which then sets
                                        // the minimum height for both the cards and the trailing
                                        // widget.
                                        ancCardsHeight = with(localDensity) { layoutCoordinates.size.height.toDp() }
                                    }
                                }
                                .width(300.dp)
                                .heightIn(min = ancCardsHeight),
                            item = state.semiPrivateRecentList[index],
                            onClick = {
                                if (state.chargingData.charging) {
                                    onEvent(CIHomeContract.Event.ScanOnGoingChargingDialog)
                                } else {
                                    onEvent(
                                        CIHomeContract.Event.ScanChargeViewClicked(
                                            bundle = Bundle(),
                                        ),
                                    )
                                }
                            },
                        )
                    }
                }
            }
            // This spacer closes the hasListOfChargers section, so it is skipped along with that
            // section.
            VerticalSpacer(height = AtherSpacing.xLarge)
        }

        // CI Map Section
        ChargerHeader(
            headerText = stringResource(id = R.string.ci_lev_ather_public_fast__chargers),
            color = AtherColorTokens.Icons.success,
        )

        VerticalSpacer(height = AtherSpacing.small)
        // The map area always reserves 132 to 316dp and is clipped to rounded corners, even when
        // no scooter is present and the box stays empty.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .clip(AtherRadius.medium)
                .heightIn(min = 132.dp, max = 316.dp),
        ) {
            // When state.scooter is null, neither the incognito view nor the map is drawn.
            state.scooter?.let {
                // When isIncognitoMode returns true, a placeholder replaces the live map; tapping
                // it sends OnIncognitoMapClicked.
                if (it.isIncognitoMode()) {
                    IncognitoMapView(
                        onIncognitoMapClicked = { onEvent(CIHomeContract.Event.OnIncognitoMapClicked) },
                    )
                } else {
                    // The map needs basicScooterInfo as well as scooter; if basicScooterInfo is
                    // null, nothing is drawn here.
                    state.basicScooterInfo?.let { basicScooterInfo ->
                        val atherMap = rememberAtherMap(scooter = basicScooterInfo)
                        Timber.d("Ather Map Type is ${atherMap.mapType}")
                        // Camera-idle callbacks forward only the radius, as OnFetchMarkers, and
                        // ignore the other two values. The markers that come back arrive through
                        // state.publicChargers as gridMarkers.
                        MapWidget(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.Center),
                            showEasyNav = false,
                            navStatus = state.navStatusType,
                            hasNavigationAccess = basicScooterInfo.hasNavigationAccess,
                            scooter = basicScooterInfo,
                            scooterLocation = state.scooterLocation,
                            userLocation = state.userLocation,
                            atherMap = atherMap,
                            gridMarkers = state.publicChargers,
                            onNavStatus = { onEvent(CIHomeContract.Event.ChargerNearbyClicked) },
                            onSearchClick = { onEvent(CIHomeContract.Event.MapSearchClick) },
                            onMapClick = { onEvent(CIHomeContract.Event.AtherMapClick) },
                            onCameraIdle = { _, radiusMeters, _ ->
                                onEvent(
                                    CIHomeContract.Event.OnFetchMarkers(
                                        radius = radiusMeters,
                                    ),
                                )
                            },
                            onMapLoaded = { map -> onEvent(CIHomeContract.Event.OnMapLoaded(map)) },
                        )
                    }
                }
            }
        }

        // This spacer always separates the map from whatever follows it.
        VerticalSpacer(height = AtherSpacing.xLarge)

        // This is the fallback placement of the neighbourhood section, used when there is no
        // charger list; it shows an introductory widget in place of the carousel.
        if (!state.hasListOfChargers) {
            ChargerHeader(
                headerText = stringResource(id = R.string.ci_lev_ather_neighbourhood_chargers),
                color = Color.Unspecified,
            )

            VerticalSpacer(height = AtherSpacing.small)

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A fixed 202dp height is used here, because there are no sibling cards to match.
                // The scan action follows the same charging check as above.
                ANCKnowMoreWidget(
                    modifier = Modifier
                        .height(height = 202.dp),
                    title = stringResource(id = R.string.ci_lev_charge_title),
                    primaryBtnText = stringResource(id = R.string.ci_lev_scan_qr_btn_txt),
                    type = ButtonType.OUTLINE,
                    onKnowMoreClick = { onEvent(CIHomeContract.Event.KnowMoreViewClicked) },
                    onScanClick = {
                        if (state.chargingData.charging) {
                            onEvent(CIHomeContract.Event.ScanOnGoingChargingDialog)
                        } else {
                            onEvent(
                                CIHomeContract.Event.ScanChargeViewClicked(
                                    bundle = Bundle(),
                                ),
                            )
                        }
                    },
                )
            }

            VerticalSpacer(height = AtherSpacing.xLarge)
        }

        // The charging-history entry is always shown at the bottom, whatever the state.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.small,
            ),
        ) {
            // The click sends chargingSessionHistoryPWAUrl from state to the handler; this view
            // does not open the URL itself.
            AtherListItem.WithTrailingIcon(
                modifier = Modifier
                    .padding(vertical = AtherSpacing.medium, horizontal = AtherSpacing.medium),
                headlineContent = AtherListItemInfo(
                    title = stringResource(id = R.string.ci_charging_history),
                    titleStyle = AtherTypography.headline2Reg,
                    leadingIcon = null,
                ),
                trailingIcon = R.drawable.ic_right_arrow_20,
                onClick = {
                    onEvent(CIHomeContract.Event.ChargingHistoryButtonClicked(state.chargingSessionHistoryPWAUrl))
                },
            )
        }
    }
}

/**
 * The preview puts the scooter and user at the same coordinates, with zero as the float paired
 * with the user location. It sets hasListOfChargers so the upper neighbourhood section renders,
 * and uses a default ChargingData.
 */
@Preview
@Composable
private fun CIHomePreview() {
    AppTheme {
        // onEvent is a no-op, so interactions in the preview have no effect.
        CIHomeView(
            modifier = Modifier,
            state = CIHomeContract.State.initialState.copy(
                scooterLocation = LatLng(37.7749, -122.4194),
                userLocation = Pair(LatLng(37.7749, -122.4194), 0f),
                chargingData = ChargingData(),
                hasListOfChargers = true,
            ),
            onEvent = {},
        )
    }
}
