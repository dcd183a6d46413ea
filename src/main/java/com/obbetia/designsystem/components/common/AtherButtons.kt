package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
private fun ButtonContent(
    leadingIcon: Int?,
    trailingIcon: Int?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    iconSize: Dp,
    spacing: Dp,
    text: String,
    secondaryText: String? = null
) {
    // The leading icon and its spacer appear together, so a null icon leaves no leftover gap
    // before the text.
    leadingIcon?.let {
        Icon(
            painter = painterResource(id = leadingIcon),
            contentDescription = "Leading Icon",
            modifier = Modifier.size(iconSize),
            tint = leadingIconColor
        )
        HorizontalSpacer(spacing)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = AtherTypography.body2Med
        )
        secondaryText?.let {
            // The extra gap is added only when secondary text exists, so single-line buttons keep
            // their height.
            VerticalSpacer(AtherSpacing.XSmall)
            Text(
                text = it,
                style = AtherTypography.caption1Reg,
                color = AtherColorTokens.Text.secondary
            )
        }
    }
    trailingIcon?.let {
        // The spacer comes before the trailing icon, mirroring the leading side, so spacing only
        // appears between text and an icon that exists.
        HorizontalSpacer(spacing)
        Icon(
            painter = painterResource(id = trailingIcon),
            contentDescription = "Trailing Icon",
            modifier = Modifier.size(16.dp),
            tint = trailingIconColor
        )
    }
}

/**
 * Gets the border color based on the enabled state.
 * @param enabled Indicates if the button is enabled.
 * @return The resolved border color.
 */
private fun Color.getBorderColor(enabled: Boolean): Color {
    // Any disabled state replaces the border with the disabled stroke, whatever color the receiver
    // had.
    return if (!enabled) AtherColorTokens.Stroke.disabled else this
}

/**
 * Gets the container color based on the button type.
 * @param buttonType The type of button.
 * @return The container color.
 */
private fun Color.getContainerColor(buttonType: ButtonType): Color {
    return when (buttonType) {
        ButtonType.FILLED -> this
        else -> Color.Transparent
    }
}

/**
 * Gets the disabled container color based on the button type.
 * @param buttonType The type of button.
 * @return The disabled container color.
 */
private fun Color.getDisabledContainerColor(buttonType: ButtonType): Color {
    // Only filled buttons keep a container color when disabled; every other type stays
    // transparent.
    return when (buttonType) {
        ButtonType.FILLED -> this
        else -> Color.Transparent
    }
}

/**
 * Gets the default content color based on the button type.
 * @param buttonType The type of button.
 * @return The default content color.
 */
internal fun getDefaultContentColor(buttonType: ButtonType): Color {
    return when (buttonType) {
        // Filled buttons sit on a colored container, so their text uses the on-dark color; the
        // others use on-light.
        ButtonType.FILLED -> AtherColorTokens.Text.primaryOnDark
        else -> AtherColorTokens.Text.primaryOnLight
    }
}

/**
 * Gets the modifier for the button based on its size.
 * @param buttonSize The size of the button.
 * @return The modifier for the button.
 */
internal fun Modifier.getButtonModifier(buttonSize: ButtonSize): Modifier {
    return when (buttonSize) {
        // Small buttons wrap their width; medium and large keep whatever width the caller's
        // modifier gives.
        ButtonSize.SMALL -> this
            .heightIn(min = AtherSpacing.XHuge)
            .wrapContentWidth()

        ButtonSize.MEDIUM -> this
            .heightIn(min = AtherSpacing.XxHuge)

        ButtonSize.LARGE -> this
            .heightIn(min = 56.dp)
    }
}

/**
 * Gets the modifier for the text button based on its type.
 * @param buttonType The type of text button.
 * @param linkStrokeColor The color of the underline drawn for link buttons.
 * @return The modifier for the text button.
 */
private fun Modifier.getTextButtonModifier(
    buttonType: TextButtonType,
    linkStrokeColor: Color
): Modifier = when (buttonType) {

    TextButtonType.TEXT_BUTTON -> this
        .wrapContentSize()

    TextButtonType.LINK_BUTTON -> this
        .wrapContentSize()
        .drawBehind {
            // The stroke width is converted from 1dp at draw time so the underline keeps the same
            // visual thickness on every screen density.
            drawLine(
                color = linkStrokeColor,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
        .padding(bottom = AtherSpacing.XxSmall)
}

fun getDefaultTextButtonContentColor(enabled: Boolean) = when (enabled) {
    true -> AtherColorTokens.Text.primaryOnLight
    false -> AtherColorTokens.Text.disabled
}

fun getDefaultTextButtonLinkStrokeColor(enabled: Boolean) = when (enabled) {
    true -> AtherColorTokens.Stroke.primaryDark
    false -> AtherColorTokens.Stroke.disabled
}

fun getDefaultTextButtonIconColor(enabled: Boolean) = when (enabled) {
    true -> AtherColorTokens.Icons.primaryOnLight
    false -> AtherColorTokens.Icons.disabled
}

/**
 * Helper function to determine if a component is clickable based on click settings.
 * @param safeClick Indicates if safe click is enabled.
 * @param enableAgain Indicates if the component can be clicked again after being disabled.
 * @param enabled Indicates if the component is enabled.
 * @return True if the component is clickable, false otherwise.
 */
internal fun isClickable(safeClick: Boolean, enableAgain: Boolean, enabled: Boolean): Boolean {
    // Safe click blocks clicks until enableAgain turns true; without safe click only enabled
    // matters, and a disabled component is never clickable.
    return (!safeClick || enableAgain) && enabled
}

@Preview(device = "spec:width=800dp,height=360dp,dpi=240,orientation=portrait")
@Composable
private fun AtherLinkButtonPreview() {
    AppTheme {
    }
}
