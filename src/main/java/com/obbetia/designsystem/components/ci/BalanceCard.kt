/*
 * Renders a wallet balance card from one WalletBalanceData value. The composable first maps
 * data.walletType through a single when into local colours, a chip label, an icon and two flags.
 * It then lays out three parts: a title row with the balance and an optional status chip, a
 * progress bar drawn over a background image, and a row of min and max labels. Nothing is
 * remembered between recompositions, so every value is recomputed from data each time. The private
 * previews below render one card per wallet status.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.ChipColors
import com.obbetia.designsystem.components.common.StatusChip
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.WalletBalanceData
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.cosmopolitan.gridcore.WalletStatus

/**
 * Every colour, label and flag it uses comes either from data or from the when below, so the
 * caller controls the look only through walletType and the numeric fields.
 */
@Composable
fun BalanceCard(
    data: WalletBalanceData
) {
    // Variables
    // Used in Chip
    val walletStatusText: String
    // Holds the chip's fill colour. Like the other vals here, it has no initializer and is
    // assigned exactly once inside the when.
    val chipBgColor: Color
    val chipContentColor: Color
    val chipIconColor: Color?
    val chipBorder: Color
    val hasLoader: Boolean
    // Holds the chip's leading icon. It is null only in the LOADED and IN_USE branch.
    val chipIconResId: Int?
    val chipView: Boolean

    // Used in Progress bar
    val progressBarColor: Color

    // Each branch must assign all nine vals declared above. A new status branch or a new variable
    // therefore has to be set in every branch, or the code will not compile.
    when (data.walletType) {
        WalletStatus.LOW_BALANCE -> {
            walletStatusText = stringResource(R.string.ci_wallet_low_balance)
            chipBgColor = AtherColorTokens.Surface.Default.warning
            chipContentColor = AtherColorTokens.Text.primaryOnLight
            chipBorder = AtherColorTokens.Stroke.warning
            hasLoader = false
            chipIconResId = R.drawable.ic_info_12
            chipIconColor = AtherColorTokens.Icons.primaryOnLight
            progressBarColor = AtherColorTokens.Surface.Default.warningAccent
            chipView = true
        }
        // EXHAUSTED also changes two things further down: the progress track turns transparent and
        // the min label keeps its decimals.
        WalletStatus.EXHAUSTED -> {
            walletStatusText = stringResource(R.string.ci_wallet_negative_balance)
            chipBgColor = AtherColorTokens.Surface.Default.error
            chipContentColor = AtherColorTokens.Text.primaryOnLight
            chipBorder = AtherColorTokens.Stroke.error
            hasLoader = false
            chipIconResId = R.drawable.ic_info_12
            chipIconColor = AtherColorTokens.Icons.primaryOnLight
            progressBarColor = AtherColorTokens.Surface.Default.errorAccent
            chipView = true
        }
        // hasLoader is true only here. At the StatusChip call, takeUnless turns the ic_loading_16
        // id set below into null, so this icon is never passed as leadingIcon.
        WalletStatus.RENEWED -> {
            walletStatusText = stringResource(R.string.ci_wallet_processing)
            chipBgColor = AtherColorTokens.Surface.Default.primaryDark
            chipContentColor = AtherColorTokens.Text.primaryOnDark
            chipBorder = AtherColorTokens.Surface.Default.primaryDark
            hasLoader = true
            chipIconResId = R.drawable.ic_loading_16
            chipIconColor = AtherColorTokens.Icons.secondary
            progressBarColor = AtherColorTokens.Surface.Default.successAccent
            chipView = true
        }
        // Two statuses share one branch. chipView is false, so the chip is skipped and its empty
        // label and null icon and colour are never used.
        WalletStatus.LOADED, WalletStatus.IN_USE -> {
            walletStatusText = ""
            chipBgColor = AtherColorTokens.Surface.Default.primaryDark
            chipContentColor = AtherColorTokens.Text.primaryOnDark
            chipBorder = AtherColorTokens.Surface.Default.primaryDark
            hasLoader = false
            chipIconResId = null
            chipIconColor = null
            progressBarColor = AtherColorTokens.Surface.Default.successAccent
            chipView = false
        }
    }

    // Composables
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.large
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the fixed caption above the amount. Its text does not change with the
                // status.
                Text(
                    text = stringResource(R.string.ci_wallet_available_balance),
                    style = AtherTypography.headline3Reg,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                VerticalSpacer(AtherSpacing.small)
                // Appends the Double balance as Kotlin prints it. For example, 4000.0 shows as the
                // rupee string followed by "4000.0", and -20.0 as "-20.0".
                Text(
                    text = stringResource(R.string.ruppee) + data.balance,
                    style = AtherTypography.title1Med,
                    color = AtherColorTokens.Text.primaryOnLight
                )
            }
            // True for LOW_BALANCE, EXHAUSTED and RENEWED. SpaceBetween pushes the chip to the
            // row's far end, opposite the balance column.
            if (chipView) {
                // leadingIcon is chipIconResId unless hasLoader is set. LOW_BALANCE and EXHAUSTED
                // pass ic_info_12, and RENEWED passes null.
                StatusChip(
                    label = walletStatusText,
                    leadingIcon = chipIconResId.takeUnless { hasLoader },
                    colors = ChipColors(
                        backgroundColor = chipBgColor,
                        labelColor = chipContentColor,
                        iconColor = chipIconColor,
                        borderColor = chipBorder
                    )
                )
            }
        }
        VerticalSpacer(AtherSpacing.xxHuge)

        // Box stacks its children at the top start. The progress bar is declared after the image,
        // so it is drawn over the stretched image. Progress is read straight from
        // balancePercentage as a fraction, so 0.7 fills 70% of the width. For EXHAUSTED the track
        // is transparent, so the unfilled part does not paint over the image.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {

            // Background image
            Image(
                painter = painterResource(R.drawable.ic_tilted_lines_red),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // Progress bar without track gap or stop indicator
            LinearProgressIndicator(
                progress = { data.balancePercentage.toFloat() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(AtherRadius.full),
                color = progressBarColor,
                trackColor = if (data.walletType == WalletStatus.EXHAUSTED) Color.Transparent else AtherColorTokens.Surface.Default.secondaryAccent,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        }

        // Sets the small gap between the bar and the min and max labels.
        VerticalSpacer(AtherSpacing.xSmall)

        // Levels
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // EXHAUSTED keeps the Double text, so -100.0 shows as "-100.0". Every other status
            // truncates with toInt, so 0.0 shows as "0" and 12.9 as "12".
            Text(
                text = stringResource(R.string.ruppee) + if (data.walletType == WalletStatus.EXHAUSTED) data.minBalance.toString() else data.minBalance.toInt().toString(),
                style = AtherTypography.caption1Med,
                color = AtherColorTokens.Text.secondary
            )
            // maxBalance is passed as an Int in every preview, so 4000 prints as "4000" with no
            // decimal part.
            Text(
                text = stringResource(R.string.ruppee) + data.maxBalance,
                style = AtherTypography.caption1Med,
                color = AtherColorTokens.Text.secondary
            )
        }
    }
}

// Previews
@Preview(name = "Mid battery", showBackground = true)
@Composable
private fun BalanceCardPreview() {
    // Each preview wraps the card in AppTheme before rendering it.
    AppTheme {
        // LOADED takes the no-chip branch. The bar fills 70% even though balance equals
        // maxBalance, because the fill comes only from balancePercentage.
        BalanceCard(
            data = WalletBalanceData(
                walletType = WalletStatus.LOADED,
                balance = 4000.0,
                minBalance = 0.0,
                maxBalance = 4000,
                balancePercentage = 0.7
            )
        )
    }
}

/**
 * balancePercentage is passed as is and is never derived from balance and maxBalance. Here 50.0 of
 * 4000 still draws a half-filled warning-coloured bar with the info chip.
 */
@Preview(name = "Low balance", showBackground = true)
@Composable
private fun BalanceCardPreview1() {
    AppTheme {
        BalanceCard(
            data = WalletBalanceData(
                walletType = WalletStatus.LOW_BALANCE,
                balance = 50.0,
                minBalance = 0.0,
                maxBalance = 4000,
                balancePercentage = 0.5
            )
        )
    }
}

/**
 * Shows the error chip, a min label of "-100.0" and a balance of "-20.0". At 0.0 the bar draws no
 * fill over the transparent track.
 */
@Preview(name = "Negative balance", showBackground = true)
@Composable
private fun BalanceCardPreview2() {
    AppTheme {
        BalanceCard(
            data = WalletBalanceData(
                walletType = WalletStatus.EXHAUSTED,
                balance = -20.0,
                minBalance = -100.0,
                maxBalance = 4000,
                balancePercentage = 0.0
            )
        )
    }
}

/**
 * IN_USE shares the LOADED branch, so no chip appears and the bar fills 90%.
 */
@Preview(name = "Balance in use", showBackground = true)
@Composable
private fun BalanceCardPreview3() {
    AppTheme {
        BalanceCard(
            data = WalletBalanceData(
                walletType = WalletStatus.IN_USE,
                balance = 4000.0,
                minBalance = 0.0,
                maxBalance = 4000,
                balancePercentage = 0.9
            )
        )
    }
}

/**
 * Shows the processing chip in dark colours. hasLoader is true, so the chip gets no leading icon.
 */
@Preview(name = "Balance processing", showBackground = true)
@Composable
private fun BalanceCardPreview4() {
    AppTheme {
        BalanceCard(
            data = WalletBalanceData(
                walletType = WalletStatus.RENEWED,
                balance = 3800.0,
                minBalance = 0.0,
                maxBalance = 4000,
                balancePercentage = 0.7
            )
        )
    }
}
