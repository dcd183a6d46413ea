/*
 * Shows banners in a horizontally swiping pager with one BannerCard per page, then a large
 * vertical gap. Taps on a card or its trailing icon are passed up unchanged, with the page index
 * and the banner. Cards whose source reads vehicle_service in any letter case are flagged for the
 * service indicator.
 */
package com.obbetia.home.ui.home.composables.firebaseCard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerCardList(
    modifier: Modifier = Modifier,
    hidden: Boolean,
    fireBaseBannerList: List<BannerData>,
    onBannerCardCLicked: (Int, BannerData) -> Unit,
    onTrailingIconClicked: (Int, BannerData) -> Unit,
) {
    // The state is remembered outside the visibility check, so the current page survives hiding
    // and showing. The count lambda rereads the list size, so the page count follows list changes.
    val pagerState = rememberPagerState(pageCount = { fireBaseBannerList.size })

    // When hidden is true or the list is empty, neither the pager nor the spacer is emitted.
    if (!hidden && fireBaseBannerList.isNotEmpty()) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = AtherSpacing.medium),
            pageSpacing = AtherSpacing.xSmall
        ) { page ->
            // Service banners get the Koto indicator
            val kotoIndicator = fireBaseBannerList[page].source.lowercase() == "vehicle_service"

            // The caller's modifier goes to each card, not to the pager. A source of
            // "Vehicle_Service" lowercases to a match and sets the flag.
            BannerCard(
                modifier = modifier,
                fireBaseData = fireBaseBannerList[page],
                isVehicleServiceCard = kotoIndicator,
                index = page,
                onBannerCardCLicked = onBannerCardCLicked,
                onTrailingIconClicked = onTrailingIconClicked,
            )
        }
        VerticalSpacer(AtherSpacing.large)
    }
}


@Preview
@Composable
private fun BannerCardListPreview() {
    AppTheme {
        val fireBaseBannerCardModel = BannerData(
            title = BannerData.TextConfigModel(color = "18191A", text = "Firebase banner title"),
            description = BannerData.TextConfigModel(
                color = "18191A",
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do."
            ),
        )

        // Two identical items give the pager a second page to swipe to.
        BannerCardList(
            fireBaseBannerList = listOf(fireBaseBannerCardModel, fireBaseBannerCardModel),
            modifier = Modifier.padding(AtherSpacing.medium),
            hidden = false,
            onBannerCardCLicked = { _, _ -> },
            onTrailingIconClicked = { _, _ -> }
        )
    }
}
