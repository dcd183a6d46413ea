/*
 * Draws a full-width footer strip for a subscription card: a column with a bottom-rounded shape,
 * filled with a background colour, holding one padded row with an optional tinted icon and a
 * title. The colours, title style, corner radius and icon description all come from a
 * SubscriptionCardFooterOptions value. Callers restyle the footer by passing a different options
 * object; the modifier only adds to the layout.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.annotation.DrawableRes

import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.utils.bottomRoundedCornerShape
import com.obbetia.designsystem.theme.AtherSpacing

@Composable
fun SubscriptionCardFooter(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String,
    options: SubscriptionCardFooterOptions,
    ) {
    // The caller's modifier is chained with then after the corner shape, width, height and
    // background, so its padding or size changes act inside the coloured area rather than
    // replacing it.
    Column(
        modifier = Modifier
            .bottomRoundedCornerShape(options.bottomRoundedCornerRadius)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = options.cardBackGroundColor)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    AtherSpacing.medium
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no iconRes, both the image and its spacer are skipped, so the title starts
            // right at the row's padding.
            if (iconRes != null) {
                Image(
                   painter = painterResource(iconRes),
                    contentDescription = options.iconDesc,
                    colorFilter = ColorFilter.tint(options.iconColor)
                )
                HorizontalSpacer(AtherSpacing.xSmall)
            }

            // weight(1f) gives the title all the width left after the icon and spacer, so a long
            // title wraps inside the row instead of pushing past its end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = options.titleColor,
                style = options.titleStyle
            )
        }
    }
}
