/*
 * Renders the wallet payment screen. While state.showShimmer is set it draws three fixed-height
 * skeleton placeholders. Otherwise it draws a balance card and a wallet card built from
 * state.walletPointsDetails, then a "how it works" entry. CIPaymentView derives a WalletStatus
 * from the response and maps it to a WalletType with getWalletType, or forces FREE for two
 * campaign status codes. That type then flows through getCustomCardOptions, which picks the icon,
 * colours, title style and button visibility through getWalletCardIcon, getTextStyle and
 * getSpannableString. Every click leaves through onEvent as a CIPaymentContract.Event, and apart
 * from the remembered scroll position nothing here holds state.
 */
package com.obbetia.ci.ui.payment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.ci.R
import com.obbetia.ci.ui.payment.CIPaymentContract
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.ci.BalanceCard
import com.obbetia.designsystem.components.ci.CustomCardOptions
import com.obbetia.designsystem.components.ci.CustomCardView
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ShimmerSkeletonView
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.models.WalletBalanceData
import com.obbetia.designsystem.components.utils.getWalletStatus
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.gridcore.DecemberCarnival
import com.midetia.cosmopolitan.gridcore.WalletStatus

/**
 * The scroll state is remembered across recompositions. Because background comes before padding in
 * the modifier chain, the neutral colour also fills the padded margin.
 */
@Composable
fun CIPaymentView(
    modifier: Modifier,
    state: CIPaymentContract.State,
    onEvent: (CIPaymentContract.Event) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AtherColorTokens.Background.neutral)
                .padding(
                    start = AtherSpacing.medium,
                    end = AtherSpacing.medium,
                    top = AtherSpacing.xLarge,
                    bottom = AtherSpacing.xLarge,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // While loading, only placeholders are drawn. Nothing from walletPointsDetails is read,
        // and HowItWorksView is not shown either.
        if (state.showShimmer) {
            ShimmerSkeletonView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(154.dp),
            )

            VerticalSpacer(AtherSpacing.small)

            ShimmerSkeletonView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(189.dp),
            )

            VerticalSpacer(AtherSpacing.xLarge)

            ShimmerSkeletonView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(66.dp),
            )
        } else {
            // When walletPointsDetails is null both cards are skipped, but the spacer and
            // HowItWorksView below still render. Inside apply, bare names such as balance, limit,
            // used and statusCode are properties of the response.
            state.walletPointsDetails?.apply {
                val walletStatus = getWalletStatus(pointsStatus)
                // An exhausted wallet is pinned to a 0.02 fraction whatever percentage is
                // reported. Otherwise the percentage becomes a fraction, e.g. 80.0 gives 0.8, and
                // a null percentage gives 0.0.
                val pointsPercent =
                    if (walletStatus == WalletStatus.EXHAUSTED) 0.02 else (pointsPercentage?.div(100.0)) ?: 0.0
                BalanceCard(
                    data =
                        WalletBalanceData(
                            balance = (balance) ?: 0.0,
                            minBalance =
                                if (walletStatus == WalletStatus.EXHAUSTED) {
                                    balance ?: 0.0
                                } else {
                                    0.0
                                },
                            maxBalance = limit ?: 0,
                            balancePercentage = pointsPercent,
                            walletType = walletStatus,
                        ),
                )

                VerticalSpacer(AtherSpacing.small)

                // walletType is assigned exactly once in each branch below. title and subTitle are
                // vars because the free-wallet branch may rewrite them, and subTitle stays empty
                // for every non-free wallet.
                val walletType: WalletType
                var title: String
                var subTitle = ""

                // Campaign status codes show the heading as title and the message beneath it
                val isFreeWallet =
                    statusCode?.let { it.equals(DecemberCarnival.DECEMBER_CARNIVAL.type, false) } == true ||
                        statusCode?.let { it.equals(DecemberCarnival.GEN1OR1_5.type, false) } == true
                // The match is case-sensitive because ignoreCase is false. A null statusCode never
                // counts as free.
                if (isFreeWallet) {
                    walletType = WalletType.FREE
                    title = (statusHeading).orEmpty()
                    // If the heading is null or empty, the message is promoted to title and
                    // subTitle stays empty, so the card shows a single line.
                    if (title.isNotEmpty()) {
                        statusMessage?.let {
                            subTitle = it
                        }
                    } else {
                        title = statusMessage.orEmpty()
                    }
                } else {
                    // Non-free wallets ignore statusHeading entirely and show only the message.
                    walletType = getWalletType(walletStatus)
                    title = statusMessage.orEmpty()
                }
                // A null used produces the same "0.0" text as a zero value. This string feeds the
                // "Pay ₹…" button label.
                val amount = used?.toString() ?: "0.0"
                WalletCardView(
                    customCardOptions = getCustomCardOptions(walletType, title, subTitle, amount),
                    onEvent = onEvent,
                )
            }

            VerticalSpacer(AtherSpacing.xLarge)

            HowItWorksView(onEvent)
        }
    }
}

/**
 * Statuses not listed fall through to DEFAULT, the same as LOADED. FREE is never returned here; it
 * comes only from the campaign check in CIPaymentView.
 */
fun getWalletType(walletStatus: WalletStatus): WalletType =
    when (walletStatus) {
        WalletStatus.IN_USE -> WalletType.MEDIUM_BALANCE
        WalletStatus.LOADED -> WalletType.DEFAULT
        WalletStatus.EXHAUSTED -> WalletType.NEGATIVE_BALANCE
        WalletStatus.LOW_BALANCE -> WalletType.LOW_BALANCE
        WalletStatus.RENEWED -> WalletType.PROCESSING
        else -> WalletType.DEFAULT
    }

/**
 * The card's two actions map to fixed events, the button to PaymentViewClicked and the details
 * link to SeeDetailsViewClicked. Whether either is visible is decided by the options passed in.
 */
@Composable
fun WalletCardView(
    customCardOptions: CustomCardOptions,
    onEvent: (CIPaymentContract.Event) -> Unit,
) {
    CustomCardView(
        modifier = Modifier,
        options = customCardOptions,
        onButtonClick = {
            onEvent(CIPaymentContract.Event.PaymentViewClicked)
        },
        onDetailsClick = {
            onEvent(CIPaymentContract.Event.SeeDetailsViewClicked)
        },
    )
}

@Composable
fun getCustomCardOptions(
    walletType: WalletType,
    title: String,
    subText: String,
    amount: String,
): CustomCardOptions =
    CustomCardOptions(
        icon = getWalletCardIcon(walletType),
        iconBackgroundColor = if (walletType == WalletType.PROCESSING) AtherColorTokens.Surface.Default.success else AtherColorTokens.Background.neutral,
        title = getSpannableString(title),
        subText = subText,
        buttonText = "Pay ₹$amount",
        detailsText = stringResource(R.string.ci_see_details),
        showButton = walletType == WalletType.LOW_BALANCE || walletType == WalletType.MEDIUM_BALANCE || walletType == WalletType.NEGATIVE_BALANCE,
        showDetailView = walletType == WalletType.LOW_BALANCE || walletType == WalletType.MEDIUM_BALANCE || walletType == WalletType.NEGATIVE_BALANCE,
        titleStyle = getTextStyle(walletType),
    )

/**
 * The whole list item is a single click target that emits HowToUseButtonClicked. It sits on a
 * light primary surface with medium corner radius.
 */
@Composable
fun HowItWorksView(onEvent: (CIPaymentContract.Event) -> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium,
                ).padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
        contentAlignment = Alignment.TopStart,
    ) {
        AtherListItem.WithTrailingIcon(
            modifier = Modifier.padding(vertical = 5.dp),
            headlineContent =
                AtherListItemInfo(
                    title = stringResource(id = R.string.how_it_works),
                    description = stringResource(id = R.string.understand_how_payments_works),
                    leadingIcon = DesignSystemR.drawable.ic_container,
                ),
            trailingIcon = DesignSystemR.drawable.ic_info_icon,
            onClick = {
                onEvent(CIPaymentContract.Event.HowToUseButtonClicked)
            },
        )
    }
}

/**
 * This when has no else branch, so adding a WalletType value stops compilation until it is mapped
 * here and in getWalletCardIcon. FREE gets the smaller caption style, and the three balance types
 * share the larger headline2 style.
 */
fun getTextStyle(walletViewType: WalletType): TextStyle =
    when (walletViewType) {
        WalletType.DEFAULT -> AtherTypography.headline3Reg
        WalletType.PROCESSING -> AtherTypography.headline3Reg
        WalletType.FREE -> AtherTypography.caption1Reg
        WalletType.MEDIUM_BALANCE, WalletType.LOW_BALANCE, WalletType.NEGATIVE_BALANCE -> AtherTypography.headline2Reg
    }

/**
 * Returns a drawable resource id. The three balance types share one icon, while DEFAULT,
 * PROCESSING and FREE each get their own.
 */
fun getWalletCardIcon(walletViewType: WalletType): Int =
    when (walletViewType) {
        WalletType.DEFAULT -> DesignSystemR.drawable.ic_charge
        WalletType.PROCESSING -> DesignSystemR.drawable.ic_tick_mark_black
        WalletType.FREE -> DesignSystemR.drawable.ic_gift
        WalletType.MEDIUM_BALANCE, WalletType.LOW_BALANCE, WalletType.NEGATIVE_BALANCE -> DesignSystemR.drawable.ic_grid_balance_icon
    }

/**
 * Splits on the "~4min" marker and rebuilds the text with the marker bolded. For example, "Ready
 * in ~4min now" becomes "Ready in " plus a bold "~4min" plus " now". A marker at the very end
 * leaves an empty second part. Text without the marker is wrapped unchanged with no styling.
 */
fun getSpannableString(subTitle: String): AnnotatedString =
    if (subTitle.contains("~4min")) {
        val mainTitle = subTitle.split("~4min")
        buildAnnotatedString {
            append(mainTitle[0])
            withStyle(
                style =
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
            ) {
                append("~4min")
            }
            append(mainTitle[1])
        }
    } else {
        buildAnnotatedString {
            append(subTitle)
        }
    }

/**
 * Preview with showShimmer false so both cards render from a sample response. onEvent is a no-op,
 * so clicks do nothing here.
 */
@Composable
@Preview
fun CIPaymentScreenViewPreview() {
    AppTheme {
        CIPaymentView(
            modifier = Modifier,
            state =
                CIPaymentContract.State(
                    balance = "0.0",
                    showShimmer = false,
                    walletPointsDetails =
                        GetWalletPointsResponse(
                            balance = 0.0,
                            limit = 150,
                            used = 0.0,
                            statusCode = "gen1_0_60",
                            statusHeading = "Inactive",
                            pointsStatus = "low_balance",
                            pointsPercentage = 80.0,
                            statusMessage = "Credits are inactive. Top up to start using CI.",
                        ),
                ),
            onEvent = {},
        )
    }
}
