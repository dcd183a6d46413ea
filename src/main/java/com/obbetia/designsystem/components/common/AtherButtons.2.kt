package com.obbetia.designsystem.components.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.common.datastore.models.ButtonParams
import com.obbetia.common.datastore.models.SheetButtonOptions
import com.obbetia.designsystem.components.utils.getContext
import com.obbetia.designsystem.components.utils.getDrawableResourceID
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import kotlinx.coroutines.delay

object AtherButtons {
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        label: String,
        options: ButtonOptions = ButtonOptions(),
        subText: String? = null,
        onClick: () -> Unit,
    ) {
        // Positional destructuring: this order must match the component order of ButtonOptions, or
        // values land in the wrong variables without a compile error when types coincide.
        val (buttonType, buttonSize, contentColor, backgroundColor, borderColor, leadingIcon, trailingIcon, leadingIconColor, trailingIconColor, isEnabled, isLoading, shouldDebounce) = options
        val enableButton = remember { mutableStateOf(true) }
        var iconSize: Dp = AtherSpacing.none
        var iconSpacing: Dp = AtherSpacing.none
        // Loading takes priority over isEnabled: a loading button is always disabled, and only a
        // non-loading button falls back to isEnabled.
        var enable = !isLoading

        if (enable){
            enable = isEnabled
        }

        // After a click, the button accepts clicks again only once 500 ms have passed
        if (shouldDebounce == true) {
            // Keyed on enableButton.value, so the effect restarts each time the flag flips; on the
            // restart that sees true it returns at once, so only a click that set false leads to
            // the 500 ms wait.
            LaunchedEffect(enableButton.value) {
                if (enableButton.value == true) return@LaunchedEffect
                delay(500)
                enableButton.value = true
            }
        }

        // Icon size and spacing depend only on size; MEDIUM and LARGE share the same values.
        when (buttonSize) {
            ButtonSize.SMALL -> {
                iconSize = AtherSpacing.medium
                iconSpacing = AtherSpacing.xxSmall
            }
            ButtonSize.MEDIUM, ButtonSize.LARGE -> {
                iconSize = AtherSpacing.large
                iconSpacing = AtherSpacing.xSmall
            }
        }

        val buttonModifier: Modifier = getButtonModifier(modifier, buttonSize)
        val buttonShape: RoundedCornerShape = getButtonShape(buttonSize)

        // The border colour follows the computed enable, so a loading button also gets the
        // disabled border.
        val border:BorderStroke ? = getBorder(buttonType, borderColor, enable)
        val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
            containerColor = getContainerColor(backgroundColor, buttonType),
            contentColor = contentColor,
            disabledContainerColor = getDisabledContainerColor(AtherColorTokens.Surface.Default.disabled, buttonType),
            disabledContentColor = AtherColorTokens.Text.disabled
        )

        // The click handler runs its debounce check before anything else; clearing enableButton
        // restarts the LaunchedEffect, which re-enables clicks after the delay. With
        // shouldDebounce false the flag is still cleared but no effect ever resets it, which is
        // harmless because the check then ignores it.
        OutlinedButton(
            onClick = {
                if (shouldDebounce == false || enableButton.value == true) {
                    enableButton.value = false
                    // Reached only if the button is clickable while loading; the click is
                    // swallowed and onClick is not called.
                    if (isLoading) {
                        null
                    } else {
                        onClick()
                    }
                }
            },
            modifier = buttonModifier,
            enabled = enable,
            shape = buttonShape,
            colors = colors,
            border = border,
            content = {
                if (isLoading) {
                    // While loading, the spinner replaces the icons, label and subText entirely.
                    Progress(size = AtherSpacing.large)
                } else {
                    ButtonContent(
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        leadingIconColor = leadingIconColor,
                        trailingIconColor = trailingIconColor,
                        iconSize = iconSize,
                        spacing = iconSpacing,
                        label = label,
                        subText = subText
                    )
                }
            }
        )
    }

    /**
     * Only OUTLINE buttons get a 1 dp border; every other type has none.
     */
    private fun getBorder(buttonType:ButtonType, borderColor: Color, isEnabled: Boolean): BorderStroke? {
        return if (buttonType == ButtonType.OUTLINE ) {
            BorderStroke(1.dp,getBorderColor(borderColor, isEnabled))
        } else {
            null
        }
    }

    /**
     * SMALL buttons are fully rounded; MEDIUM and LARGE use the medium radius.
     */
    private fun getButtonShape(buttonSize:ButtonSize): RoundedCornerShape {
        return if (buttonSize == ButtonSize.SMALL) {
            AtherRadius.full
        } else {
            AtherRadius.medium
        }
    }

    @Composable
    fun TextButton(
        modifier: Modifier = Modifier,
        text: String,
        options: TextButtonOptions = TextButtonOptions(),
        onClick: () -> Unit
    ) {

        val buttonType = options.buttonType
        val iconSpacing = AtherSpacing.none
        val iconSize: Dp
        var textSize = AtherTypography.headline2Med

        val enableButton = remember { mutableStateOf(true) }
        // After a click, the button accepts clicks again only once 500 ms have passed
        if (options.shouldDebounce == true) {
            LaunchedEffect(enableButton.value) {
                if (enableButton.value == true) return@LaunchedEffect
                delay(500)
                enableButton.value = true
            }
        }

        // Text style and icon size scale together with size; iconSpacing stays none and the gap
        // between icon and text comes from the fixed spacers below.
        when (options.buttonSize) {
            ButtonSize.SMALL -> {
                textSize = AtherTypography.headline3Med
                iconSize = AtherSpacing.small
            }
            ButtonSize.MEDIUM -> {
                textSize = AtherTypography.headline2Med
                iconSize = AtherSpacing.medium
            }
            ButtonSize.LARGE -> {
                textSize = AtherTypography.headline1Med
                iconSize = AtherSpacing.large
            }
        }

        // clickable is applied before buttonModifier, so the click area includes whatever padding
        // or background buttonModifier adds.
        val buttonModifier = getTextButtonModifier(modifier, buttonType, options.backgroundColor)

        Column(
            modifier = Modifier
                .clickable(onClick = {
                    if (isClickable(
                            options.shouldDebounce,
                            enableButton.value,
                            options.isEnabled
                        )
                    ) {
                        enableButton.value = false
                        onClick()
                    }
                })
                .then(buttonModifier),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically

            ) {
                if (options.leadingIcon != null) {
                    Icon(
                        painter = painterResource(id = options.leadingIcon),
                        contentDescription = "Leading Icon",
                        modifier = Modifier.size(iconSize),
                        tint = options.leadingIconColor
                    )
                    HorizontalSpacer(AtherSpacing.xxSmall)
                }
                Text(
                    text = text,
                    style = textSize.copy(color = options.textColor)
                )
                if (options.trailingIcon != null) {
                    HorizontalSpacer(AtherSpacing.xxSmall)
                    Icon(
                        painter = painterResource(id = options.trailingIcon),
                        contentDescription = "Trailing Icon",
                        modifier = Modifier.size(iconSize),
                        tint = options.trailingIconColor
                    )
                }
            }

        }
    }

    @Composable
    fun VerticalButton(
        list: List<ButtonParams>?,
        onButtonClick: (ButtonType) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ButtonView"),
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.small),
            content = {
                CreateButtonsGroup(list, onButtonClick, Modifier)
            }
        )
    }

    @Composable
    fun HorizontalButton(
        list: List<ButtonParams>?,
        onButtonClick: (ButtonType) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ButtonView"),
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
            verticalAlignment = Alignment.Top,
            content = {
                CreateButtonsGroup(list, onButtonClick, Modifier.weight(1f))
            }
        )
    }

    @Composable
    fun CreateButtonsGroup(
        list: List<ButtonParams>?,
        onButtonClick: (ButtonType) -> Unit,
        modifier: Modifier
    ) {
        // A null list renders nothing; each entry becomes one Button in list order.
        list?.forEach {
            val buttonOptions: SheetButtonOptions = it.buttonOptions
            // valueOf throws IllegalArgumentException if the stored string does not exactly match
            // an enum constant name, so buttonType and buttonSize must use the enum names.
            val type = ButtonType.valueOf(buttonOptions.buttonType)
            val size = ButtonSize.valueOf(buttonOptions.buttonSize)
            Button(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("ButtonView"),
                label = "${it.title}",
                options = ButtonOptions(
                    type, size = size,
                    leadingIcon = buttonOptions.leadingIconName?.let { leadingIconName ->
                        getDrawableResourceID(leadingIconName, getContext())
                    },
                    trailingIcon = buttonOptions.trailingIconName?.let { trailingIconName ->
                        getDrawableResourceID(trailingIconName, getContext())
                    },
                    isLoading = buttonOptions.isLoading
                ),
                subText = it.subText,
                onClick = {
                    onButtonClick(type)
                },
            )
        }
    }
}
