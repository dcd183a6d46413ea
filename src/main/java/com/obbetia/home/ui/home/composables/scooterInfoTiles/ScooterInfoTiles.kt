/*
 * Builds the home screen's swipeable scooter tile carousel, a reusable tile that shows an icon or
 * an animation with an optional caption, and the page indicator beneath the carousel.
 * ScooterInfoTiles counts its pages from the scooter's TPMS support and the Halo widget flag,
 * drives a HorizontalPager with that count, and wraps the pager in a tooltip whose visibility
 * comes from stored Halo tooltip data. User actions leave only through the onEventSent callback as
 * HomeContract events, and the only state held here is the remembered pager state.
 * ScooterCardIndicatorView receives the same page count and current page, so its dots follow the
 * pager.
 */
package com.obbetia.home.ui.home.composables.scooterInfoTiles

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.isTPMSEnabled
import com.obbetia.designsystem.components.common.ArrowDirection
import com.obbetia.designsystem.components.common.ArrowPosition
import com.obbetia.designsystem.components.common.ShimmerSkeletonView
import com.obbetia.designsystem.components.common.TooltipPosition
import com.obbetia.designsystem.components.common.TooltipProperties
import com.obbetia.designsystem.components.common.TooltipView
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.lottie.LottieView
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.R
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles.HaloStatusCard
import com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles.ScooterSettings
import com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles.TPMSCard

/**
 * Shows the carousel only when loading has finished and config data is present; otherwise a
 * shimmer placeholder takes its place.
 */
@Composable
fun ScooterInfoTiles(
    state: HomeContract.State,
    data: HomeContract.ScooterConfigData?,
    onEventSent: (HomeContract.Event) -> Unit,
    showModelName: Boolean,
    tyrePressureText: AnnotatedString,
    isLoading: Boolean,
) {
    // Comparing with true makes a null scooter, or a null result, count as TPMS being off.
    val isTPMSEnabled = state.scooter?.isTPMSEnabled() == true
    val isHaloWidgetEnabled = state.showHaloWidget
    // The settings page is always shown; TPMS and Halo pages are optional
    val totalPages = 1 + (if (isTPMSEnabled) 1 else 0) + (if (isHaloWidgetEnabled) 1 else 0)
    // For example, TPMS on and Halo off gives 1 + 1 + 0 = 2 pages, and both on gives 3.
    val pagerState = rememberPagerState(pageCount = { totalPages })

    // Tooltip entries are looked up by the current page index. A missing list, a missing entry
    // (such as page 2 when only two entries exist) or an entry already marked shown all give
    // false.
    val tooltipVisible =
        state.storedHaloData?.tooltips?.getOrNull(pagerState.currentPage)?.shown?.not() ?: false
    if (isLoading.not() && data != null) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The model name title and its large spacer appear together, so hiding the title also
            // removes the gap above the pager.
            if (showModelName) {
                Text(
                    text = stringResource(R.string.base_variant_my_model_name, data.modelName),
                    modifier =
                        Modifier.padding(
                            start = AtherSpacing.medium,
                            top = AtherSpacing.medium,
                        ),
                    style = AtherTypography.title1Med,
                    color = AtherColorTokens.Text.primaryOnLight,
                )

                VerticalSpacer(height = AtherSpacing.large)
            }

            // The tooltip also needs the current page to be below 2, so the third page never shows
            // one whatever the stored data says. On dismiss the page is sent 1-based: dismissing
            // on page 0 sends TrackHaloTooltip(1).
            TooltipView(
                tooltipProperties =
                    TooltipProperties(
                        arrowPosition = ArrowPosition.CENTER,
                        arrowDirection = ArrowDirection.RIGHT,
                        tooltipPosition =
                            if (pagerState.currentPage == 0) {
                                TooltipPosition.CENTER_END

                            } else {
                                TooltipPosition.CENTER_START
                            },
                    ),
                showTooltip = (tooltipVisible && pagerState.currentPage < 2),
                onDismiss = {
                    onEventSent(HomeContract.Event.TrackHaloTooltip(pagerState.currentPage + 1))
                },
                mainContent = {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.aspectRatio(1.7446809f),
                        contentPadding =
                            PaddingValues(
                                horizontal = AtherSpacing.medium,
                            ),
                        pageSpacing = AtherSpacing.xSmall,
                    ) { page ->
                        when (page) {
                            // Page 0 is always the settings tile, matching the one page counted
                            // unconditionally in totalPages.
                            0 -> ScooterSettings(state, onEventSent, data)
                            // Page 1 holds the Halo card when the Halo widget is enabled and the
                            // TPMS card otherwise. If neither feature is on, totalPages is 1 and
                            // the pager never asks for this page.
                            1 -> {
                                if (isHaloWidgetEnabled) {
                                    HaloStatusCard(
                                        state = state,
                                        onEventSent = onEventSent,
                                    )

                                    val haloData = state.storedHaloData
                                    // The event tags the Halo as "halo" with its lowercased colour
                                    // name when isHaloPro is true, and otherwise as "halo_bit"
                                    // with colour "bit". The serial number is null when there is
                                    // no connected Halo or it has no device details.
                                    logAnalyticEvent(
                                        eventName = "halo_home_halo_status_swiped",
                                        customParam =
                                            hashMapOf(
                                                "user_type" to "ather_owner",
                                                "halo_type" to (if (haloData?.isHaloPro == true) "halo" else "halo_bit"),
                                                "color" to (if (haloData?.isHaloPro == true) haloData.haloColor.name.lowercase() else "bit"),
                                                "serial_number" to state.connectedHalo?.deviceDetails?.srNo,
                                            ),
                                    )
                                } else {
                                    if (isTPMSEnabled) {
                                        TPMSCard(state, onEventSent, tyrePressureText)
                                    }
                                }
                            }

                            // A third page only exists when both features are enabled, so TPMS is
                            // always the last page in that case.
                            2 -> {
                                if (isHaloWidgetEnabled && isTPMSEnabled) {
                                    TPMSCard(state, onEventSent, tyrePressureText)
                                }
                            }
                        }
                    }
                },
                tooltipContent = {
                    Text(
                        text =
                            when (pagerState.currentPage) {
                                // The first page prompts a swipe toward the Halo status, and every
                                // other page shows the manage-Halo prompt.
                                0 -> stringResource(R.string.swipe_left_to_view_halo_status)
                                else -> stringResource(R.string.tap_to_manage_your_halo)
                            },
                        style = AtherTypography.body3Reg,
                    )
                },
            )

            // The indicator is hidden when the settings tile is the only page.
            if (totalPages > 1) {
                VerticalSpacer(height = AtherSpacing.xSmall)
                ScooterCardIndicatorView(count = totalPages, currentPage = pagerState.currentPage)
            }
        }
    } else {
        // Fixed-height placeholder shown while isLoading is true or while no config data has
        // arrived yet.
        ShimmerSkeletonView(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium)
                    .height(150.dp),
        )
    }
}

/**
 * A clickable tile with a tooltip anchored to its end. It shows a drawable icon or a Lottie
 * animation, plus an optional caption strip pinned to the bottom.
 */
@Composable
fun InfoTiles(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    @RawRes lottieResId: Int? = null,
    additionalData: String = "",
    additionalDataBackgroundColor: Color,
    textColor: Color,
    showTooltip: Boolean,
    tooltipMsg: String,
    onClick: () -> Unit,
) {
    // The tooltip's arrow sits at its start and points left toward the tile, and it dismisses
    // itself after the configured duration.
    TooltipView(
        modifier = modifier.fillMaxWidth(),
        tooltipProperties =
            TooltipProperties(
                arrowPosition = ArrowPosition.START,
                autoDismissDuration = 3000,
                arrowDirection = ArrowDirection.LEFT,
                tooltipPosition = TooltipPosition.CENTER_END,
                backgroundColor = AtherColorTokens.Surface.Default.primaryLight,
                overlayColor = AtherColorTokens.Surface.Default.primaryAccentDark.copy(alpha = 0.8f),
            ),
        showTooltip = showTooltip,
        tooltipContent = {
            Box(
                modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
            ) {
                Text(text = tooltipMsg, modifier = Modifier.padding(AtherSpacing.medium), style = AtherTypography.headline3Reg)
            }
        },
    ) {
        // Clicks anywhere on the tile call onClick with no ripple feedback.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(500.dp)
                    .noRippleClickable(onClick),
        ) {
            // When both an icon and a Lottie resource are given, the icon wins and the animation
            // is skipped. With neither, only the caption can appear. Color.Unspecified leaves the
            // drawable's own colours untinted.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.Unspecified,
                )
            } else if (lottieResId != null) {
                LottieView(
                    rawRes = lottieResId,
                    modifier = Modifier.width(140.dp).fillMaxHeight(),
                )
            }

            // isNotBlank means both the empty default and whitespace-only text leave out the
            // caption strip and its background.
            if (additionalData.isNotBlank()) {
                Text(
                    text = additionalData,
                    modifier =
                        Modifier
                            .background(additionalDataBackgroundColor)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(vertical = AtherSpacing.xxSmall),
                    style = AtherTypography.caption1Reg,
                    textAlign = TextAlign.Center,
                    color = textColor,
                )
            }
        }
    }
}

/**
 * Draws one marker per page: a wide black pill for the current page and a small tinted dot for
 * each other page.
 */
@Composable
fun ScooterCardIndicatorView(
    modifier: Modifier = Modifier,
    count: Int,
    currentPage: Int,
) {
    // The outer row only centres the markers across the full width. The caller's modifier is
    // applied to the inner LazyRow, not to this row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        LazyRow(
            modifier = modifier.height(5.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, count 3 with currentPage 1 draws dot, pill, dot. A currentPage outside
            // 0 until count leaves every marker a dot.
            items(count) { iteration ->
                if (iteration == currentPage) {
                    Row(
                        modifier =
                            Modifier
                                .width(22.dp)
                                .height(5.dp)
                                .background(
                                    color = Color.Black,
                                    shape = AtherRadius.full,
                                ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) { }
                } else {
                    Image(
                        painter = painterResource(id = com.obbetia.designsystem.R.drawable.ic_ellipse_8),
                        contentDescription = "dots",
                        colorFilter = ColorFilter.tint(color = AtherColorTokens.Surface.Default.secondary),
                        modifier = Modifier.size(5.dp),
                    )
                }
            }
        }
    }
}

/**
 * Previews the loaded state with the initial home state and a model name. Because showModelName is
 * false, no title row is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun ScooterInfoTilesPreview() {
    AppTheme {
        ScooterInfoTiles(
            state = HomeContract.State.initialState,
            data =
                HomeContract.ScooterConfigData(
                    modelName = "450S",
                ),
            {},
            showModelName = false,
            AnnotatedString(""),
            isLoading = false,
        )
    }
}
