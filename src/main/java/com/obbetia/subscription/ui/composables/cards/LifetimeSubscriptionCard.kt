/*
 * Draws a dark, rounded card for a lifetime subscription. A header row holds the caller's title
 * beside a gradient chip, followed by a description and a link-style button. The card keeps no
 * state, and all text except the title comes from string resources. Clicking the button passes the
 * caller's URL back through onBenefitsClick, so what happens next is up to the caller. A private
 * preview shows the card inside AppTheme with sample arguments.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.Gradients
import com.obbetia.designsystem.theme.AppTheme

/**
 * The title is an AnnotatedString so callers can style parts of it. benefitsUrl is never read
 * while drawing; it is only handed to onBenefitsClick when the button is pressed.
 */
@Composable
fun LifetimeSubscriptionCard(
    title: AnnotatedString,
    benefitsUrl: String,
    onBenefitsClick: (String) -> Unit
) {
    // Background comes before padding in the modifier chain, so the rounded fill covers the padded
    // area too. Swapping the two would leave the padding outside the fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AtherColorTokens.Surface.Default.primaryDark,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Padding comes before weight, so the end gap is taken out of the title's own share of
            // the row rather than added to it.
            Text(
                text = title,
                modifier = Modifier
                    .padding(end = AtherSpacing.small)
                    .weight(1f),
                color = AtherColorTokens.Text.primaryOnDark,
                style = AtherTypography.headline1Med,
            )
            // The title and the chip both use weight(1f), so the row's width is split evenly
            // between them. In a 300dp-wide row each gets 150dp, and SpaceBetween has no spare
            // space to hand out. The fill and the border use the same fully rounded shape, so they
            // line up.
            Row(
                modifier = Modifier
                    .background(
                        brush = Gradients.chipGradient,
                        shape = AtherRadius.full
                    )
                    .border(
                        width = 1.dp,
                        brush = Gradients.chipBorderGradient,
                        shape = AtherRadius.full
                    )
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon's tint and the label's color below both use the warning tone, so the
                // chip reads as one element.
                Icon(
                    painter = painterResource(id = R.drawable.ic_stars_18),
                    contentDescription = "home icon",
                    modifier = Modifier.padding(start = AtherSpacing.small),
                    tint = AtherColorTokens.Icons.warning
                )
                // Visible overflow lets a label that is wider than the chip's half of the row draw
                // past its bounds instead of being cut off or shortened.
                Text(
                    text = stringResource(com.obbetia.subscription.R.string.subs_free_for_lifetime),
                    modifier = Modifier.padding(
                        horizontal = AtherSpacing.small,
                        vertical = AtherSpacing.small
                    ),
                    color = AtherColorTokens.Text.warning,
                    overflow = TextOverflow.Visible,
                    style = AtherTypography.headline2Reg,
                )

            }
        }
        VerticalSpacer(height = AtherSpacing.medium)
        // The description spans the card's full width below the header, with equal spacing above
        // and below it.
        Text(
            text = stringResource(com.obbetia.subscription.R.string.subs_lifetime_free_desc),
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.body3Reg
        )
        VerticalSpacer(height = AtherSpacing.medium)

        // The click lambda captures benefitsUrl from the current composition, so a new URL passed
        // in on recomposition is the one that gets forwarded.
        AtherButtons.TextButton(
            text = stringResource(com.obbetia.subscription.R.string.view_benefits),
            options = TextButtonOptions(
                buttonType = TextButtonType.LINK_BUTTON,
                buttonSize = ButtonSize.SMALL,
                contentColor = AtherColorTokens.Text.primaryOnDark,
                linkStrokeColor = AtherColorTokens.Stroke.primaryLight
            ),
            onClick = {
                onBenefitsClick(benefitsUrl)
            }
        )
    }
}

@Composable
private fun LifetimeCardPreview() {
    // AppTheme supplies the theme context that the card's tokens are drawn in.
    AppTheme {
        // The preview reuses the lifetime label as the title, wrapped in AnnotatedString to fit
        // the parameter type.
        LifetimeSubscriptionCard(
            title = AnnotatedString(stringResource(com.obbetia.subscription.R.string.subs_free_for_lifetime)),
            benefitsUrl = "",
            onBenefitsClick = {}
        )
    }
}
