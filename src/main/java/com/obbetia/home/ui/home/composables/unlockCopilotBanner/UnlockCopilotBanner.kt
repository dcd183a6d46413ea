/*
 * Renders a card that promotes a subscription: a lock badge, a caption, the title of the current
 * feature, a page indicator, a swipeable image pager and a buy button. Three feature entries, each
 * a title string and a drawable, feed both the pager and the title text, so the text follows
 * pagerState.currentPage. A global positioning callback compares the card's position with the
 * bottom edge of the screen and sets isScrolledOff, which turns on a loop that advances the pager
 * on a timer while the user is not dragging it.
 */
package com.obbetia.home.ui.home.composables.unlockCopilotBanner

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.Duration
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import kotlinx.coroutines.delay
import kotlin.math.abs
import com.obbetia.designsystem.R as DesignSystemR

@Composable
internal fun UnlockCopilotBanner(onClick: (() -> Unit)? = null) {
    // The list is rebuilt on each recomposition; its order sets the page order, and its size is
    // both the pager's page count and the indicator's total.
    val copilotBannerList = listOf(
        CopilotBanner(
            stringResource(R.string.non_subscriber_widget_x),
            DesignSystemR.drawable.ic_non_subscriber_widget_x,
        ),
        CopilotBanner(
            stringResource(R.string.non_subscriber_map),
            DesignSystemR.drawable.ic_non_subscriber_map,
        ),
        CopilotBanner(
            stringResource(R.string.non_subscriber_ride_stats),
            DesignSystemR.drawable.ic_non_subscriber_ride_stats,
        ),
    )
    // Written only by the positioning callback below; read to decide whether the auto-advance
    // effect is composed.
    var isScrolledOff by remember {
        mutableStateOf(false)
    }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = AtherSpacing.medium)
        .background(color = AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium)
    // Keyed on density and configuration so the callback gets fresh screen metrics after a
    // configuration change. Example with a screen height of 2000px and a banner height of 400px: a
    // top at 1700 gives (1700-2000)/400*100 = -75, so true; a top at 1900 gives -25, so false; a
    // top at 2100 is clamped to 0, so false. Once the top moves above the screen the magnitude
    // keeps growing, so the value stays true.
    val onPositioned = remember(
        key1 = density,
        key2 = configuration,
        calculation = {
            {
                layoutCoordinates: LayoutCoordinates ->
                    val y = with(density) {
                        // Screen height is converted from dp to pixels so it shares units with
                        // positionInRoot.
                        configuration.screenHeightDp.dp.toPx()
                    }
                    val positionY = layoutCoordinates.positionInRoot().y
                    val elementHeight = layoutCoordinates.size.height
                    // True once more than half of the banner's height lies above the bottom edge of the screen
                    val percentOffScreen = ((positionY - y).coerceAtMost(0f) / elementHeight) * 100
                    isScrolledOff = abs(percentOffScreen) > 50
            }
        },
    )
    // Position is read after the outer padding and background but before the inner padding, so the
    // measured height includes the inner padding.
    val cardModifier = modifier.onGloballyPositioned(onPositioned)
        .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large)
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The page count is supplied as a lambda that returns the list size, which is three here.
        val pagerState =
            rememberPagerState(
                pageCount = {
                    copilotBannerList.size
                },
            )
        // When isScrolledOff turns false, the effect leaves composition and its coroutine is
        // cancelled, which stops the auto-advance.
        if (isScrolledOff) {
            val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
            // Keyed on isDragged, so each drag start or end cancels the running loop and starts a
            // new effect; the loop only runs while no drag is in progress.
            LaunchedEffect(key1 = isDragged) {
                if (!isDragged) {
                    while (true) {
                        delay(Duration.NO_SUBSCRIBER_PAGE_SCROLL_TIME)
                        // Wraps from the last page back to 0; with three pages the order is 0, 1,
                        // 2, 0.
                        val nextPageIndex = if (pagerState.currentPage >= pagerState.pageCount - 1) {
                            0
                        } else {
                            pagerState.currentPage + 1
                        }
                        // Suspends for the 500 ms tween before the next delay, so each cycle lasts
                        // the delay plus the animation.
                        pagerState.animateScrollToPage(
                            page = nextPageIndex,
                            animationSpec = tween(500),
                        )
                        if (isDragged) {
                            break
                        }
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .background(
                    color = AtherColorTokens.Surface.Default.secondaryAccent,
                    shape = AtherRadius.small,
                )
                .size(AtherSpacing.xxLarge),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(DesignSystemR.drawable.ic_unlock_16),
                contentDescription = null,
                modifier = Modifier.size(AtherSpacing.medium),
            )
        }
        VerticalSpacer(height = AtherSpacing.medium)
        Text(
            text = stringResource(R.string.unlock_smarter_rides_with_ather_connect),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body2Reg,
        )
        VerticalSpacer(height = AtherSpacing.xLarge)
        // currentPage stays within the list's indices because the pager's page count is the list
        // size.
        Text(
            text = copilotBannerList[pagerState.currentPage].title,
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.body1Reg,
        )
        VerticalSpacer(height = AtherSpacing.xLarge)
        // Receives the same currentPage as the title, so the indicator and the title change
        // together.
        IndicatorView(
            pageCount = copilotBannerList.size,
            currentPage = pagerState.currentPage,
        )
        VerticalSpacer(height = AtherSpacing.medium)
        // Each page shows only its image; the matching title is drawn above through currentPage.
        HorizontalPager(
            state = pagerState,
        ) { pageIndex ->
            Image(
                painter = painterResource(id = copilotBannerList[pageIndex].imageBanner),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.buy_ather_connect),
            options = ButtonOptions(
                buttonSize = ButtonSize.MEDIUM,
                trailingIcon = DesignSystemR.drawable.ic_arrow_right_20,
            ),
        ) {
            // The callback is optional; with a null onClick the press does nothing.
            onClick?.invoke()
        }
    }
}

/**
 * Draws one slot per page: the current page as a pill with its 1-based position over the total,
 * and every other page as a dot image. Example: currentPage 1 of 3 shows a dot, "2/3", a dot.
 */
@Composable
private fun IndicatorView(
    pageCount: Int,
    currentPage: Int,
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(count = pageCount) { pageIndex ->
            if (pageIndex == currentPage) {
                Text(
                    text = "${currentPage + 1}/$pageCount",
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryDark,
                            shape = AtherRadius.full,
                        )
                        .height(AtherSpacing.xLarge)
                        .wrapContentHeight()
                        .padding(horizontal = AtherSpacing.xSmall),
                    color = AtherColorTokens.Text.primaryOnDark,
                    style = AtherTypography.headline3Reg,
                )
            } else {
                Image(
                    painter = painterResource(id = DesignSystemR.drawable.ic_ellipse_8),
                    contentDescription = "dots",
                )
            }
        }
    }
}

@Preview
@Composable
private fun UnlockCopilotBannerPreview() {
    // The preview passes no onClick, so the button does nothing here.
    AppTheme {
        UnlockCopilotBanner()
    }
}
