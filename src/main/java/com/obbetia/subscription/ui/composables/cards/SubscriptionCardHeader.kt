/*
 * Renders a subscription card's header row: a title on the left and a status chip on the right.
 * The status enum is first mapped to a localized label and a pair of chip colors. The row is then
 * laid out so that the title absorbs the spare width. The chip keeps its natural size at the
 * trailing edge.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.components.common.ChipColors
import com.obbetia.designsystem.components.common.StatusChip
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.subscription.R
import com.obbetia.subscription.models.SubscriptionStatus

@Composable
fun SubscriptionCardHeader(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    status: SubscriptionStatus
) {

    val text: String
    val colors: ChipColors

    // Each branch must assign both vals, so this `when` has to cover every status. A new enum
    // value will not compile until it gets a branch here. INACTIVE and FUTURE share the same
    // inactive label and colors.
    when (status) {
        SubscriptionStatus.ACTIVE -> {
            text = stringResource(R.string.active)
            colors = ChipColors(
                backgroundColor = AtherColorTokens.Surface.Default.success,
                labelColor = AtherColorTokens.Text.success
            )
        }

        SubscriptionStatus.INACTIVE, SubscriptionStatus.FUTURE->{
            text = stringResource(R.string.inactive)
            colors = ChipColors(
                backgroundColor = AtherColorTokens.Surface.Default.primaryAccentLight,
                labelColor = AtherColorTokens.Text.secondary
            )
        }
        SubscriptionStatus.EXPIRED -> {
            text = stringResource(R.string.expired)
            colors = ChipColors(
                backgroundColor = AtherColorTokens.Surface.Default.error,
                labelColor = AtherColorTokens.Text.error
            )
        }
        SubscriptionStatus.EXPIRES_SOON -> {
            text = stringResource(R.string.expiring_soon)
            colors = ChipColors(
                backgroundColor = AtherColorTokens.Surface.Default.warning,
                labelColor = AtherColorTokens.Text.warning
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = AtherSpacing.small).weight(1f),
            text = title,
            style = AtherTypography.headline1Med
        )
        StatusChip(modifier = Modifier, label = text, colors = colors)
    }
}

@Preview
@Composable
private fun SubscriptionHeaderPreview() {
    AppTheme {
        // The preview shows only the chip in its active colors, not the full header.
        StatusChip(label = "Active", colors = ChipColors(backgroundColor = AtherColorTokens.Surface.Default.success, labelColor = AtherColorTokens.Text.success))
    }

}
