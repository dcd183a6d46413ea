/*
 * Draws a full-width banner row with an icon followed by one text block, styled from the theme's
 * colour, radius, spacing and type tokens. Content is start-aligned and centred vertically, and a
 * preview shows it with the default warning colours.
 */
package com.obbetia.designsystem.components.ci

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Callers pass a drawable resource id and its content description; the three colours default to
 * the warning text, stroke and surface tokens, so only another variant needs to set them.
 */
@Composable
fun InformationBanner(
    @DrawableRes iconRes: Int,
    infoBannerIconDesc: String,
    title: String,
    textColor: Color = AtherColorTokens.Text.primaryOnLight,
    borderColor: Color = AtherColorTokens.Stroke.warning,
    backgroundColor: Color = AtherColorTokens.Surface.Default.warning
) {
    // Border and background share the small radius shape so the outline follows the fill's
    // corners; padding comes last, so it insets only the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = borderColor,
                shape = AtherRadius.small
            )
            .background(
                color = backgroundColor,
                shape = AtherRadius.small
            )
            .padding(AtherSpacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = infoBannerIconDesc
        )
        HorizontalSpacer(AtherSpacing.small)
        // The headline style is copied so the colour parameter and a fixed 14.4 sp line height
        // replace the token's own values.
        Text(
            text = title,
            style = AtherTypography.headline3Reg.copy(
                color = textColor,
                lineHeight = 14.4.sp
            )
        )
    }
}

@Preview
@Composable
private fun InformationBannerPreview() {
    // Uses the default colours and passes an empty icon description.
    InformationBanner(
        R.drawable.ic_exclamation_20,
        "",
        "Enter your location’s name in the search bar to check if there is an Ather Neighbourhood charger available there.",
    )
}
