/*
 * Draws a compact chip: a horizontal row with an optional leading icon, a text label and an
 * optional trailing icon, on a rounded, colored background. Every visual value has a design-token
 * default, so callers need only a modifier and a label, as in the preview.
 */
package com.obbetia.designsystem.components.map

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Only modifier and label lack defaults. The icon parameters are drawable resource ids, and null
 * leaves that slot out entirely rather than reserving space for it.
 */
@Composable
fun MapChip(
    modifier: Modifier,
    values: PaddingValues = PaddingValues(
        horizontal = AtherSpacing.small,
        vertical = AtherSpacing.xSmall
    ),
    label: String,
    style: TextStyle = AtherTypography.headline2Reg,
    color: Color = AtherColorTokens.Text.primaryOnLight,
    backgroundColor: Color = AtherColorTokens.Surface.Default.primaryLight,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    shape: RoundedCornerShape = AtherRadius.small,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: the background comes before padding, so the fill covers the padded
    // area, while the click handler comes after padding and so sees only the inset content region.
    // The spacedBy gap goes only between children that are actually emitted, so a label-only chip
    // has no stray gap.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .background(color = backgroundColor, shape = shape)
            .padding(values)
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null content description marks the icon as decorative, so screen readers announce only
        // the label.
        leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
            )
        }

        Text(
            text = label,
            color = color,
            textAlign = TextAlign.Start,
            style = style
        )

        trailingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun MapChipPreview() {
    MapChip(
        modifier = Modifier,
        label = "Home",
        leadingIcon = R.drawable.ic_home_20,
    )
}
