/*
 * Renders one row of a country code picker: the country name followed by its code in a secondary
 * colour, with an arrow at the far end, padded above and below by large spacers. A tap anywhere on
 * the row reports the row's index to the caller, not the code, so the caller maps the index back
 * to its own list. A divider follows every row except the last, judged from index and itemCount.
 */
package com.obbetia.auth.ui.composables.countryCode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * index is read as zero-based; with itemCount 5, only index 4 skips the divider.
 */
@Composable
fun CountryCodeListItemView(
    index: Int,
    itemCount: Int,
    countryCode: String,
    countryName: String,
    onCountryCodeItemClick: (index: Int) -> Unit,
) {
    VerticalSpacer(AtherSpacing.large)

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // The full-width outer row is the tap target, so the arrow and the gaps around the
                // text respond too.
                onCountryCodeItemClick(index)
            }
    ) {
        Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = countryName + " ", style = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp)
            )
            Text(
                text = countryCode,
                style = AtherTypography.headline1Reg.copy(color = AtherColorTokens.Text.secondary, lineHeight = 19.2.sp)
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_right_arrow_20),
            contentDescription = "Right arrow icon",
            modifier = Modifier.size(20.dp)
        )
    }

    VerticalSpacer(AtherSpacing.large)

    // For last item we wont have divider
    if (index != itemCount - 1) {
        HorizontalDivider(Modifier.background(AtherColorTokens.Stroke.primaryLight))
    }
}
