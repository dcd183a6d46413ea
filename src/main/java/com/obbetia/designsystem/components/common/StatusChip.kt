/*
 * Renders a status chip on top of Material 3 InputChip, mapping ChipOptions and ChipColors onto
 * its shape, text style, height, colors and border. The enabled and selected flags come from
 * options and are held in remembered state keyed on those values. Each null entry in colors falls
 * back to a theme token chosen for the chip's state, while a set entry is used for every state. A
 * preview shows a selected chip with a trailing caret.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun StatusChip(
    modifier: Modifier = Modifier,
    label: String,
    showCheckmark: Boolean = false,
    leadingIcon: Int? = null,
    leadingIconColor: Color = Color.Unspecified,
    trailingIcon: Int? = null,
    colors: ChipColors,
    options: ChipOptions = ChipOptions()
) {
    // Keyed on options, so later changes to options reset these states
    val isEnabled = remember(options.isEnabled) { mutableStateOf(options.isEnabled) }
    // Selection is never toggled here, since onClick does nothing; the chip follows the state the
    // caller passes.
    val isSelected = remember(options.isSelected) { mutableStateOf(options.isSelected) }

    // Each when here and below is an expression over an enum, so it must cover every entry; adding
    // an entry to CornerRadius or ChipSize fails to compile until these branches are extended.
    val shape = when (options.cornerRadius) {
        CornerRadius.SMALL -> AtherRadius.xSmall
        CornerRadius.FULL -> AtherRadius.full
    }

    val customTypography = when (options.chipSize) {
        ChipSize.SMALL -> AtherTypography.headline3Reg
        ChipSize.MEDIUM -> AtherTypography.headline2Reg
    }

    // The height is fixed per size and pairs with the style above: SMALL gives 20.dp with
    // headline3Reg, MEDIUM gives 36.dp with headline2Reg.
    val customDimension = when (options.chipSize) {
        ChipSize.SMALL -> 20.dp
        ChipSize.MEDIUM -> 36.dp
    }

    // A null backgroundColor gives neutral when idle or disabled, primaryDark when selected and
    // the disabled surface when both. A set field replaces all four, so the chip then looks the
    // same in every state.
    val customColors = InputChipDefaults.inputChipColors(
        containerColor = colors.backgroundColor ?: AtherColorTokens.Background.neutral,
        labelColor = colors.labelColor ?: AtherColorTokens.Text.primaryOnLight,
        leadingIconColor = colors.iconColor ?: AtherColorTokens.Icons.primaryOnLight,
        trailingIconColor = colors.iconColor ?: AtherColorTokens.Icons.primaryOnLight,
        disabledContainerColor = colors.backgroundColor ?: AtherColorTokens.Background.neutral,
        selectedContainerColor = colors.backgroundColor ?: AtherColorTokens.Surface.Default.primaryDark,
        disabledLabelColor = colors.labelColor ?: AtherColorTokens.Text.disabled,
        disabledLeadingIconColor = colors.iconColor ?: AtherColorTokens.Icons.disabled,
        disabledTrailingIconColor = colors.iconColor ?: AtherColorTokens.Icons.disabled,
        selectedLabelColor = colors.labelColor ?: AtherColorTokens.Text.primaryOnDark,
        selectedLeadingIconColor = colors.iconColor ?: AtherColorTokens.Icons.primaryOnDark,
        selectedTrailingIconColor = colors.iconColor ?: AtherColorTokens.Icons.primaryOnDark,
        disabledSelectedContainerColor = colors.backgroundColor ?: AtherColorTokens.Surface.Default.disabled
    )

    // With no borderColor the default InputChip border is used; otherwise that one color is passed
    // for all four border states.
    val customBorder = when (colors.borderColor) {
        null -> InputChipDefaults.inputChipBorder(
            enabled = false,
            selected = false
        )
        else -> InputChipDefaults.inputChipBorder(
            enabled = false,
            selected = false,
            borderColor = colors.borderColor,
            selectedBorderColor = colors.borderColor,
            disabledBorderColor = colors.borderColor,
            disabledSelectedBorderColor = colors.borderColor
        )
    }

    // The fixed height comes before the caller's modifier, so a height set in modifier cannot
    // change it, while the width follows the content.
    val customModifier = Modifier
        .height(customDimension)
        .wrapContentWidth()
        .then(modifier)

    // showCheckmark wins, so when it is true any leadingIcon and leadingIconColor are ignored.
    val leadingIconContent: (@Composable () -> Unit)? = when {
        showCheckmark -> check
        // With the default Color.Unspecified tint, Icon applies no tint and the drawable keeps its
        // own colors instead of the chip's icon color.
        leadingIcon != null -> ({
            Icon(
                painter = painterResource(id = leadingIcon),
                contentDescription = null,
                tint = leadingIconColor
            )
        })
        else -> {
            // Null rather than an empty lambda, so InputChip lays out with no leading icon.
            null
        }
    }

    val trailingIconContent: (@Composable () -> Unit)? = when {
        // No tint is passed here, so the icon takes the content color that the chip provides for
        // its trailing icon.
        trailingIcon != null -> ({
            Icon(
                painter = painterResource(id = trailingIcon),
                contentDescription = null
            )
        })
        else -> {
            null
        }
    }

    InputChip(
        selected = isSelected.value,
        onClick = { },
        label = {
            Text(
                text = label,
                style = customTypography
            )
        },
        modifier = customModifier,
        enabled = isEnabled.value,
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        shape = shape,
        colors = customColors,
        border = customBorder
    )
}

/**
 * Shows an enabled, selected chip with only a trailing caret, since showCheckmark is false and
 * leadingIcon is null.
 */
@Preview("Ather Chip Preview")
@Composable
private fun AtherChipPreview() {
    AppTheme {
        StatusChip(
            label = "Label",
            showCheckmark = false,
            leadingIcon = null,
            trailingIcon = caretRight,
            colors = ChipColors(),
            options = ChipOptions(
                isEnabled = true,
                isSelected = true
            )
        )
    }
}

/** Leading checkmark of a selected chip. */
private val check: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
}

/** Trailing caret used by the preview. */
private val caretRight = R.drawable.ic_arrow_right_16
