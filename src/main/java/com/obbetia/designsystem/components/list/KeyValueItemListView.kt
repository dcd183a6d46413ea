/*
 * Renders a vertical list of label/value rows from KeyValueItem entries, with an optional tappable
 * info icon after each label and a divider between rows. The caller supplies both text styles and
 * the click callback, and padding and icon colour have defaults. The preview shows sample data
 * inside AppTheme.
 */
package com.obbetia.designsystem.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Each item gets its own inner Column so its divider sits directly under its row. keyPadding
 * applies only horizontally to the row, and dividerPadding only vertically around the divider.
 */
@Composable
fun KeyValueItemListView(
    modifier: Modifier = Modifier,
    data: List<KeyValueItem>,
    keyStyle: TextStyle,
    valueStyle: TextStyle,
    keyPadding: Dp = AtherSpacing.medium,
    dividerPadding: Dp = AtherSpacing.xLarge,
    infoColor: Color = AtherColorTokens.Icons.primaryOnDark,
    onInfoClicked: (KeyValueItem) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is used only to skip the divider after the final item. Empty data renders an
        // empty outer Column.
        data.forEachIndexed { index, item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Row(
                    modifier = Modifier
                        .padding(horizontal = keyPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.title,
                        style = keyStyle
                    )

                    // The click passes the whole item back, so the caller tells rows apart by the
                    // item itself. Because padding comes before clickable, the xxSmall padding
                    // lies outside the touch area.
                    if (item.showInfoToKey) {
                        Icon(
                            resId = R.drawable.ic_info_16,
                            tint = infoColor,
                            modifier = Modifier
                                .padding(AtherSpacing.xxSmall)
                                .clickable {
                                    onInfoClicked(item)
                                }
                        )
                    }

                    // A null value draws no spacer and no value text, so the row holds only the
                    // label and any icon. An empty string is not null, so it still adds the
                    // spacer, as in the preview's last item.
                    item.value?.let {
                        // The weighted Spacer takes the row's leftover width, pushing the value
                        // text toward the end edge.
                        Spacer(Modifier.weight(1f))

                        Text(
                            text = it,
                            style = valueStyle
                        )
                    }
                }

                // Divider between items, none after the last one
                if (index != data.size - 1) {
                    // The divider colour is fixed here and cannot be set by the caller.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(vertical = dividerPadding),
                        color = AtherColorTokens.Stroke.RideInsights.primary
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun KeyValueItemListViewPreview() {
    // The sample data mixes rows with and without the info icon.
    val data = listOf(
        KeyValueItem(title = "Age", value = "234 Days"),
        KeyValueItem(title = "Total Distance", value = "138km"),
        KeyValueItem(title = "Savings", value = "₹4000", showInfoToKey = true),
        KeyValueItem(title = "Your Green Score", value = "25 trees", showInfoToKey = true),
        KeyValueItem(title = "Expected range", value = "", showInfoToKey = true)
    )
    AppTheme {
        // Only the required arguments are passed, so padding and icon colour use their defaults.
        KeyValueItemListView(
            data = data,
            keyStyle = AtherTypography.headline3Reg.copy(color = AtherColorTokens.Text.primaryOnDark),
            valueStyle = AtherTypography.headline3Reg.copy(color = AtherColorTokens.Text.primaryOnDark),
            onInfoClicked = { _ -> }
        )
    }
}
