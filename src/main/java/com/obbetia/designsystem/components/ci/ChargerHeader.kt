package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Section title of a charger list: a charge icon tinted [color] (Unspecified keeps the icon's own
 * colours) followed by [headerText].
 */
@Composable
fun ChargerHeader(
    headerText: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.ic_charge_20),
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(AtherSpacing.large),
        )
        HorizontalSpacer(width = AtherSpacing.xSmall)
        Text(
            text = headerText,
            style = AtherTypography.headline2Med,
            color = AtherColorTokens.Text.primaryOnLight,
        )
    }
}
