/*
 * Renders a deprecated filter chip from a ChipData, which supplies the label, the optional leading
 * and trailing icons, and the selected state. The chip keeps no state of its own. A click hands
 * the same ChipData back to the caller, who must supply new data for the selection to change. Only
 * the unselected colours are overridden, and the outline is removed. The preview shows the theme
 * with no chip inside.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.components.models.ChipData
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography


@Deprecated(
    message = "use MapChip or easy nav for map and for other use StatusChip",
    replaceWith = ReplaceWith(
        "MapChip(\n" +
                "modifier = Modifier,\n" +
                "label = \"\",\n" +
                "leadingIcon = null,\n" +
                "trailingIcon =null,\n" +
                "onClick = {}\n" +
                ")", "com.obbetia.designsystem.components.map", "androidx.compose.ui"
    )
)
@Composable
fun AtherChip(
    modifier: Modifier = Modifier,
    shape: Shape =AtherRadius.small,
    chipData: ChipData,
    onSelected: (ChipData) -> Unit,

    ) {
    // Selection is read only from the data, so clicking does not toggle the chip unless the caller
    // passes an updated ChipData.
    val colorStyle = chipData.isSelected
    // Only the unselected container, label and icon colours are set here; all selected-state
    // colours keep the FilterChipDefaults values.
    val chipColor = FilterChipDefaults.filterChipColors(
        containerColor = AtherColorTokens.Surface.Default.secondaryAccent,
        labelColor = AtherColorTokens.Text.primaryOnLight,
        iconColor = AtherColorTokens.Icons.primaryOnLight
    )

    FilterChip(
        selected = colorStyle,
        onClick = { onSelected(chipData) },
        label = {
            Text(
                text = chipData.label, style = AtherTypography.headline2Reg
            )
        },
        shape = shape,
        modifier = modifier,
        leadingIcon = {
            if (chipData.leadingIcon != null)
            Icon(
                painter = painterResource(id = chipData.leadingIcon),
                contentDescription = "Done"
            )
        },
        trailingIcon = {
            if (chipData.trailingIcon != null)
            Icon(
                painter = painterResource(id = chipData.trailingIcon),
                contentDescription = "Done"
            )
        },
        colors = chipColor,
        border = null,
    )
}


@Preview
@Composable
private fun AtherChipPreview() {
    // The theme wrapper has no content, so this preview shows no chip.
    AppTheme {

    }
}
