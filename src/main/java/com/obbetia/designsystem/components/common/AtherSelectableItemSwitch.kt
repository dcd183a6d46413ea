/*
 * Renders a horizontal segmented switch: a rounded track holding one tappable option per list
 * entry, drawn by the private SelectableItem composable. The public composable keeps the selected
 * index in remembered state, seeded from initialSelection. It compares that index with each
 * option's position to pick the highlighted one. On a tap it stores the new index, then forwards
 * the index and option to the caller. Each item shows an optional icon followed by its name. Its
 * background and text weight change with selection.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AtherSelectableItemSwitch(
    options: List<SelectableItem>,
    values: PaddingValues = PaddingValues(
        horizontal = AtherSpacing.small,
        vertical = AtherSpacing.medium
    ),
    shape: Shape = AtherRadius.full,
    itemShape : Shape = AtherRadius.full,
    fill: Boolean = false,
    initialSelection : Int? = null,
    onOptionSelected: (index: Int, option: SelectableItem) -> Unit,
) {
    // Remembered without a key, so initialSelection is read only on first composition; later
    // changes to it do not reset the choice. Null means no option starts highlighted.
    var selection by remember { mutableStateOf<Int?>(initialSelection) }

    // The 4.dp padding insets the items so each highlight sits inside the track's background.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(color = AtherColorTokens.Surface.Default.disabled, shape = shape)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        options.forEachIndexed { index, item ->
            val isSelected = selection?.let {
                index == selection
            }?:false
            // Every item gets weight 1; fill decides whether it must take its whole share or may
            // be narrower. The state is set before the caller's callback runs, so the highlight
            // moves even if the caller does nothing. Tapping the already selected item still fires
            // the callback.
            SelectableItem(
                modifier = Modifier.weight(1f, fill),
                option = item,
                values = values,
                itemShape,
                isSelected,
                onOptionSelected = {
                    selection = index
                    onOptionSelected(index, item)
                }
            )

        }
    }
}


@Composable
private fun SelectableItem(
    modifier: Modifier,
    option: SelectableItem,
    values : PaddingValues,
    shape: Shape,
    selected: Boolean,
    onOptionSelected: (option: SelectableItem) -> Unit
) {
    val backgroundColor =
        if (selected) AtherColorTokens.Surface.Default.primaryLight else Color.Transparent

    Row(
        modifier = modifier
            .background(color = backgroundColor, shape = shape)
            .padding(values)
            .noRippleClickable {onOptionSelected(option)},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With no iconRes, neither the icon nor the spacer is drawn. Unspecified tint keeps the
        // drawable's own colours.
        option.iconRes?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = Color.Unspecified
            )

            // The spacer is added only when text follows, so icon-only items carry no trailing
            // gap.
            if (option.name.isNotBlank()) HorizontalSpacer(AtherSpacing.xSmall)
        }

        Text(
            text = option.name,
            style = if (selected) AtherTypography.headline2Med else AtherTypography.headline2Reg
        )
    }

}


@Preview
@Composable
private fun AtherSelectableItemSwitchPreview() {
    // Shows two options, the second with an icon, and no initial selection.
    AppTheme {

        AtherSelectableItemSwitch(
            options = listOf(
                SelectableItem(name = "Name1"),
                SelectableItem(name = "Name2" , iconRes = R.drawable.ic_info_16)

            ),
            onOptionSelected = { index , option ->

            }
        )
    }
}
