/*
 * Builds the design system's Compose buttons: a full button with optional icons, sub text and
 * loading spinner, a text or underlined link button, and vertical or horizontal groups of buttons
 * built from stored ButtonParams. Private color and modifier helpers map ButtonType, ButtonSize
 * and the enabled state to theme tokens, minimum heights, shapes and borders. Button passes these
 * to OutlinedButton, and TextButton passes them to a clickable Column. Each of the two keeps a
 * remembered flag that a click clears; when debouncing is on, a LaunchedEffect keyed on the flag
 * restores it after 500 ms, so repeated taps inside that window are dropped. The group functions
 * parse the stored type and size strings into enums and call Button once per entry, reporting the
 * clicked ButtonType.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.testTag
import com.obbetia.common.datastore.models.ButtonParams
import com.obbetia.common.datastore.models.SheetButtonOptions
import com.obbetia.designsystem.components.utils.getContext
import com.obbetia.designsystem.components.utils.getDrawableResourceID
import com.obbetia.designsystem.theme.AtherRadius
import kotlinx.coroutines.delay
/**
 * Lays out the inside of Button. It is called from OutlinedButton's content lambda, so the
 * optional leading icon, the text column and the optional trailing icon become siblings in that
 * button's row, in that order.
 */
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
    // The leading icon and its gap are emitted only when an id is given, so a text-only button has
    // no spacing before the label.
    leadingIcon?.let {
        Icon(
            painter = painterResource(id = leadingIcon),
            contentDescription = "Leading Icon",
            modifier = Modifier.size(iconSize),
            tint = leadingIconColor
        )
        HorizontalSpacer(spacing)
    }

    // The main label and the optional secondary line are stacked and centered horizontally, so a
    // sub text sits under the label rather than beside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = AtherTypography.body2Med
        )
        // The XSmall gap is added only together with the secondary text, so a button without sub
        // text keeps its single-line height.
        secondaryText?.let {
            VerticalSpacer(AtherSpacing.XSmall)
            Text(
                text = it,
                style = AtherTypography.caption1Reg,
                color = AtherColorTokens.Text.secondary
            )
        }
    }
    // The gap comes before the icon here, mirroring the leading side. The trailing icon is drawn
    // at a fixed 16 dp, while the leading icon uses iconSize.
    trailingIcon?.let {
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
    // Only the disabled state overrides the color. A disabled outline always uses the disabled
    // stroke token, whatever border color the caller passed.
    return if (!enabled) AtherColorTokens.Stroke.disabled else this
}

/**
 * Gets the container color based on the button type.
 * @param buttonType The type of button.
 * @return The container color.
 */
private fun Color.getContainerColor(buttonType: ButtonType): Color {
    // FILLED buttons paint the given background. Every other type gets a transparent container, so
    // only its border or text shows.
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
    // Button passes the disabled surface token in as the receiver. FILLED keeps it, and other
    // types stay transparent while disabled, matching getContainerColor.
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
    // FILLED sits on a colored background, so it uses the on-dark text token. All other types use
    // the on-light token.
    return when (buttonType) {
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
    // Only a minimum height is set, so content such as a sub text line can make the button taller.
    return when (buttonSize) {
        // SMALL also wraps its width to its content. MEDIUM and LARGE leave the width to the
        // caller's modifier, for example the fillMaxWidth added in CreateButtonsGroup.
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

    // drawBehind measures the size after the bottom padding that follows it, so the underline
    // drawn at size.height sits XxSmall below the text instead of touching it. The 1 dp stroke is
    // converted to pixels for the current density.
    TextButtonType.LINK_BUTTON -> this
        .wrapContentSize()
        .drawBehind {
            drawLine(
                color = linkStrokeColor,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx()
            )
        }
        .padding(bottom = AtherSpacing.XxSmall)
}

/**
 * This and the two helpers below are TextButton defaults, each switching between an active token
 * and the disabled token on the enabled flag.
 */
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
    // Example: safeClick true, enableAgain false (a click was handled within the last 500 ms) and
    // enabled true give (false || false) && true = false, so the click is ignored. With safeClick
    // false, enableAgain does not matter and only enabled decides.
    return (!safeClick || enableAgain) && enabled
}

@Preview(device = "spec:width=800dp,height=360dp,dpi=240,orientation=portrait")
@Composable
private fun AtherLinkButtonPreview() {
    AppTheme {
    }
}

object AtherButtons {
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        options: ButtonOptions = ButtonOptions(),
        subText: String? = null,
        onClick: () -> Unit,
    ) {
        // Destructuring is positional: each name takes the component at that position in
        // ButtonOptions. Reordering that class's properties would give these variables different
        // values, without a compile error wherever the types still match.
        val (buttonType, buttonSize, contentColor, backgroundColor, borderColor, leadingIcon, trailingIcon, leadingIconColor, trailingIconColor, isEnabled, isLoading, shouldDebounce) = options
        // This flag survives recomposition. False means a click was just handled, and further
        // clicks are ignored while debouncing until the effect below resets it.
        val enableButton = remember { mutableStateOf(true) }
        var iconSize: Dp = AtherSpacing.none
        var iconSpacing: Dp = AtherSpacing.none
        // The net result is enable = !isLoading && isEnabled. A loading button is always disabled;
        // otherwise the caller's isEnabled decides.
        var enable = !isLoading

        if (enable){
            enable = isEnabled
        }

        // After a click, the button accepts clicks again only once 500 ms have passed
        if (shouldDebounce == true) {
            // The effect is keyed on the flag, so it restarts each time a click sets the flag to
            // false; it then waits 500 ms and sets the flag back to true. When the flag is already
            // true, the effect ends at once. If the button leaves composition during the wait, the
            // coroutine is cancelled with it.
            LaunchedEffect(enableButton.value) {
                if (enableButton.value == true) return@LaunchedEffect
                delay(500)
                enableButton.value = true
            }
        }

        // SMALL gets smaller icons and a tighter gap. MEDIUM and LARGE share the same icon metrics
        // and differ only in minimum height.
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

        val buttonModifier: Modifier = modifier.getButtonModifier(buttonSize)
        val buttonShape: RoundedCornerShape = getButtonShape(buttonSize)

        // The enabled state is passed in so that an outlined button's border switches to the
        // disabled stroke along with the rest of the button.
        val border:BorderStroke ? = getBorder(buttonType, borderColor, enable)
        // outlinedButtonColors is used for every type, FILLED included, because the container
        // helper supplies the fill. Disabled content always uses the disabled text token.
        val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
            containerColor = backgroundColor.getContainerColor(buttonType),
            contentColor = contentColor,
            disabledContainerColor = AtherColorTokens.Surface.Default.disabled.getDisabledContainerColor(buttonType),
            disabledContentColor = AtherColorTokens.Text.disabled
        )

        OutlinedButton(
            onClick = {
                if (shouldDebounce == false || enableButton.value == true) {
                    enableButton.value = false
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
                    // While loading, a spinner replaces the label and icons, and the button is
                    // also disabled through enable.
                    Progress(size = AtherSpacing.large)
                } else {
                    ButtonContent(
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        leadingIconColor = leadingIconColor,
                        trailingIconColor = trailingIconColor,
                        iconSize = iconSize,
                        spacing = iconSpacing,
                        text = text,
                        secondaryText = subText
                    )
                }
            }
        )
    }

    /**
     * Only OUTLINE gets a 1 dp stroke. For other types, null makes OutlinedButton draw no border.
     */
    private fun getBorder(buttonType:ButtonType, borderColor: Color, isEnabled: Boolean): BorderStroke? {
        return if (buttonType == ButtonType.OUTLINE ) {
            BorderStroke(1.dp,borderColor.getBorderColor(isEnabled))
        } else {
            null
        }
    }

    private fun getButtonShape(buttonSize:ButtonSize): RoundedCornerShape {
        // SMALL buttons use the fully rounded radius, which gives a pill shape. MEDIUM and LARGE
        // use the medium corner radius.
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
        // This starting value is always replaced by the exhaustive when below. iconSize is a val
        // that each branch of the same when assigns exactly once.
        var textSize = AtherTypography.headline2Med

        val enableButton = remember { mutableStateOf(true) }
        // After a click, the button accepts clicks again only once 500 ms have passed
        if (options.safeClick == true) {
            LaunchedEffect(enableButton.value) {
                if (enableButton.value == true) return@LaunchedEffect
                delay(500)
                enableButton.value = true
            }
        }

        // Each size sets typography and icon size together: SMALL uses headline3 with small icons,
        // MEDIUM headline2 with medium icons, and LARGE headline1 with large icons.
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

        // TEXT_BUTTON only wraps its content. LINK_BUTTON also draws the underline in
        // options.linkStrokeColor.
        val buttonModifier = modifier.getTextButtonModifier(buttonType, options.linkStrokeColor)

        // clickable comes before the type modifier, so the tap area covers the underline padding
        // too. The enabled option is not passed to clickable; it is checked inside the callback
        // through isClickable, so a disabled text button still takes the tap but does nothing.
        Column(
            modifier = Modifier
                .clickable(onClick = {
                    if (isClickable(
                            options.safeClick,
                            enableButton.value,
                            options.enabled
                        )
                    ) {
                        // The flag is cleared even when safeClick is off, but isClickable ignores
                        // it in that case.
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
                // The text color from options.contentColor is merged into the style chosen for the
                // size, so color and size are set independently.
                Text(
                    text = text,
                    style = textSize.copy(color = options.contentColor)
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
        // Stacks the group at full width, with a small gap between buttons.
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
        // Each button gets weight 1f from this RowScope, so the buttons split the width equally.
        // For example, two buttons each take (row width minus the small gap) divided by two.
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
        // A null list renders nothing.
        list?.forEach {
            val buttonOptions: SheetButtonOptions = it.buttonOptions
            // valueOf needs the stored string to match an enum constant name exactly, including
            // case. Any other value throws IllegalArgumentException during composition.
            val type = ButtonType.valueOf(buttonOptions.buttonType)
            val size = ButtonSize.valueOf(buttonOptions.buttonSize)
            // Only the type, size, icons and isLoading come from the stored options; colors,
            // enabled and debouncing keep the ButtonOptions defaults. Icon names are turned into
            // drawable ids, and a null name leaves that icon out. A click reports only the parsed
            // type, so onButtonClick cannot tell apart two entries of the same type.
            Button(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("ButtonView"),
                text = "${it.title}",
                options = ButtonOptions(
                    type, buttonSize = size,
                    leadingIcon = buttonOptions.leadingIconName?.let { leadingIconName ->
                        leadingIconName.getDrawableResourceID(getContext())
                    },
                    trailingIcon = buttonOptions.trailingIconName?.let { trailingIconName ->
                        trailingIconName.getDrawableResourceID(getContext())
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
