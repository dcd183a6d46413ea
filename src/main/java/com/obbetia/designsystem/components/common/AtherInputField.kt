/*
 * Renders a Material3 text field whose text always comes from the caller's String, while cursor,
 * selection and composition are kept locally in a TextFieldValue. Focus and whether the text is
 * empty pick the label style and the border colour through an effect. When
 * clearFocusOnKeyboardHide is set, focus is dropped as the keyboard leaves the Opened state. The
 * second overload turns drawable ids into icon composables and delegates to the first, and the
 * private helpers pick height, colours, error visibility and IME behaviour.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.KeyboardState
import com.obbetia.designsystem.components.utils.keyboardAsState
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens.Icons
import com.obbetia.designsystem.theme.AtherColorTokens.Stroke
import com.obbetia.designsystem.theme.AtherColorTokens.Text
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AtherInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    inputFieldOptions: InputFieldOptions = InputFieldOptions(),
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    clearFocusOnKeyboardHide: Boolean = true
) {
    val focusManager = LocalFocusManager.current
    val keyboardState = keyboardAsState()
    // Starts as Closed, so the first run of the effect below never clears focus.
    val prevKeyboardState = remember { mutableStateOf(KeyboardState.Closed) }

    // Focus is cleared only when the previously recorded state was Opened, so a change away from
    // Opened drops focus. The recorded state is updated afterwards so the next change compares
    // against it.
    if (clearFocusOnKeyboardHide) {
        LaunchedEffect(keyboardState.value) {
            if (prevKeyboardState.value == KeyboardState.Opened) {
                focusManager.clearFocus(true)
            }
            prevKeyboardState.value = keyboardState.value
        }
    }

    // States
    val labelStyle =
        remember { mutableStateOf(AtherTypography.headline2Reg.copy(color = Text.secondary)) }
    // This is a minimum height applied through heightIn, so multi-line content can still grow the
    // field.
    val height = getFieldHeight(inputFieldOptions.inputFieldSize)
    val borderColor = remember { mutableStateOf(Stroke.primaryLight) }
    var isFocused = remember { mutableStateOf(false) }
    var showError = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the current focus and options, so the stored state is
    // never stale.
    showError.value = shouldShowError(isFocused.value,inputFieldOptions.errorText,inputFieldOptions.enableShowErrorCheck)
    // The initial cursor sits at the end of the text, e.g. value "abc" gives TextRange(3, 3). Only
    // the first value is used, because later text comes from `value` in the next line.
    val currentValue =
        remember { mutableStateOf(TextFieldValue(value, TextRange(value.length, value.length))) }
    // The text always comes from the caller. TextFieldValue clamps selection and composition to
    // the new length, e.g. selection 5..5 with value "ab" becomes 2..2.
    val textFieldValue = currentValue.value.copy(text = value)
    // Runs after a successful composition and stores the clamped selection back, so the local
    // state never holds a range beyond the caller's text.
    SideEffect {
        if (textFieldValue.selection != currentValue.value.selection || textFieldValue.composition != currentValue.value.composition) {
            currentValue.value = textFieldValue
        }
    }

    // Restarts whenever the text or the focus changes. For example, an unfocused empty field gets
    // headline2Reg in Text.secondary and a primaryLight border, and typing "a" switches to
    // labelTextStyle and Stroke.secondary.
    LaunchedEffect(key1 = textFieldValue.text, key2 = isFocused.value) {
        val isFocusedOrHasValue = textFieldValue.text.isNotEmpty() || isFocused.value
        labelStyle.value = getLabelStyle(inputFieldOptions.labelTextStyle, isFocusedOrHasValue)
        borderColor.value = getStrokeColor(Stroke.primaryLight, isFocusedOrHasValue)
    }

    // Reset whenever the caller passes a new value. Comparing against it lets selection-only or
    // composition-only edits update currentValue without calling onValueChange.
    val lastValue = remember(value) { mutableStateOf(value) }

    // Reads labelStyle inside the lambda, so a style change recomposes only the label content.
    val defaultLabel: (@Composable () -> Unit)? = if (label != null) {
        {
            TextFieldLabel(
                label,
                labelStyle.value,
                inputFieldOptions.labelIcon,
                inputFieldOptions.isMandatory
            )
        }
    } else null

    // Built separately from the caller's modifier, which wraps the Column instead. The focus
    // callback is what feeds isFocused to the label, border and error logic.
    val combinedModifier = Modifier
        .testTag("textField")
        .onFocusChanged { isFocused.value = it.isFocused }
        .border(1.dp, borderColor.value, AtherRadius.small)
        .heightIn(min = height)
        .fillMaxWidth()

    Column(modifier = modifier.wrapContentHeight()) {
        // isError stays false, so Material never draws its own error styling. Errors are shown
        // only by the row below the field.
        TextField(
            value = textFieldValue,
            onValueChange = { newTextFieldValueState ->
                currentValue.value = newTextFieldValueState
                val hasChanged = lastValue.value != newTextFieldValueState.text
                lastValue.value = newTextFieldValueState.text
                if (hasChanged) {
                    onValueChange(newTextFieldValueState.text)
                }
            },
            modifier = combinedModifier,
            enabled = inputFieldOptions.enabled,
            readOnly = inputFieldOptions.readOnly,
            textStyle = inputFieldOptions.textStyle,
            label = defaultLabel,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = inputFieldOptions.visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = inputFieldOptions.keyboardType,
                imeAction = inputFieldOptions.imeAction
            ),
            keyboardActions = KeyboardActions(
                onAny = {
                    performKeyboardActions(inputFieldOptions.imeAction, focusManager, inputFieldOptions.onDoneImeAction)
                }
            ),
            singleLine = inputFieldOptions.singleLine,
            shape = AtherRadius.small,
            colors = getColors(inputFieldOptions.enabled)
        )

        // Both conditions must hold. A null or empty errorText hides the row even when
        // shouldShowError returns true.
        if (!inputFieldOptions.errorText.isNullOrEmpty() && showError.value) {
            TextFieldErrorText(inputFieldOptions.errorText)
        }
    }
}

@Composable
fun AtherInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    options: InputFieldOptions = InputFieldOptions(),
    onValueChange: (String) -> Unit,
    leadingIconDrawable: Int? = null,
    trailingIconDrawable: Int? = null,
    clearFocusOnKeyboardHide: Boolean = true
) {
    val leadingIcon: @Composable (() -> Unit)? = if (leadingIconDrawable != null) {
        { TextFieldIcons(leadingIconDrawable, "Leading Icon") }
    } else null

    val trailingIcon: @Composable (() -> Unit)? = if (trailingIconDrawable != null) {
        { TextFieldIcons(trailingIconDrawable, "Trailing Icon") }
    } else null

    AtherInputField(
        modifier = modifier,
        value = value,
        label = label,
        inputFieldOptions = options,
        onValueChange = onValueChange,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        clearFocusOnKeyboardHide = clearFocusOnKeyboardHide
    )
}

/**
 * Called through onAny, so every IME action lands here. Only Next and Done have branches, and any
 * other action does nothing.
 */
private fun performKeyboardActions(
    imeAction: ImeAction,
    focusManager: FocusManager,
    onDoneImeAction: (() -> Unit)?
) {
    when (imeAction) {
        ImeAction.Next -> focusManager.moveFocus(FocusDirection.Down)
        ImeAction.Done -> {
            // Focus is cleared with force before the optional callback runs, so the callback sees
            // the field already unfocused.
            focusManager.clearFocus(true)
            onDoneImeAction?.invoke()
        }
    }
}

/**
 * With the check enabled, the error shows only while unfocused and with a non-blank message:
 * focused gives false, and unfocused with " " also gives false. With the check disabled it returns
 * true, leaving visibility to the errorText test at the call site.
 */
@Composable
private fun shouldShowError(isFocused: Boolean, errorMessage: String?, isError: Boolean): Boolean {
    return if (isError) {
        if (!isFocused) !errorMessage.isNullOrBlank() else false
    } else true
}

/**
 * Draws the label text, a "*" in the error icon colour when the field is mandatory, and an
 * optional 12dp icon after a small spacer.
 */
@Composable
private fun TextFieldLabel(
    labelText: String,
    labelTextStyle: TextStyle,
    labelIcon: Int?,
    isMandatory: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = labelText, style = labelTextStyle)
        if (isMandatory) {
            Text(text = "*", style = labelTextStyle.copy(color = Icons.error))
        }
        if (labelIcon != null) {
            HorizontalSpacer(AtherSpacing.xxSmall)
            Icon(
                painterResource(id = labelIcon),
                contentDescription = "Label Icon",
                Modifier.size(12.dp)
            )
        }
    }
}

/**
 * Shared by both icon slots of the drawable-id overload. It uses the default Icon tint, which the
 * leading and trailing icon colours from getColors then govern.
 */
@Composable
private fun TextFieldIcons(iconId: Int, contentDescription: String) {
    Icon(
        painterResource(id = iconId),
        contentDescription = contentDescription,
    )
}

/**
 * A spacer followed by an untinted-content info icon in the error colour and the message in
 * headline3Reg. The icon has no content description, so only the text is read out.
 */
@Composable
private fun TextFieldErrorText(text: String) {
    VerticalSpacer(AtherSpacing.xxSmall)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(id = R.drawable.ic_info_20),
            contentDescription = null,
            tint = Icons.error
        )
        HorizontalSpacer(AtherSpacing.xxSmall)
        Text(
            text = text, style = AtherTypography.headline3Reg.copy(color = Text.error)
        )
    }
}

/**
 * The inactive style is fixed and ignores the caller's options, so only the active state can be
 * customised.
 */
private fun getLabelStyle(activeStyle: TextStyle, hasFocusOrValue: Boolean): TextStyle {
    return if (hasFocusOrValue) {
        activeStyle
    } else {
        AtherTypography.headline2Reg.copy(color = Text.secondary)
    }
}

/**
 * LARGE uses a fixed 56dp, SMALL a spacing token, and CUSTOM carries its own height.
 */
private fun getFieldHeight(inputFieldSize: InputFieldSize): Dp {
    return when (inputFieldSize) {
        is InputFieldSize.CUSTOM -> inputFieldSize.height
        InputFieldSize.LARGE -> 56.dp
        InputFieldSize.SMALL -> AtherSpacing.xxHuge
    }
}

/**
 * The caller supplies only the inactive colour. The active colour is always Stroke.secondary.
 */
private fun getStrokeColor(defaultColor: Color, hasFocusOrValue: Boolean): Color {
    return if (hasFocusOrValue) Stroke.secondary else defaultColor
}

@Composable
private fun AtherTextFieldPreview() {
    AppTheme {

    }
}

/**
 * All container and indicator colours are transparent because the border comes from the modifier.
 * The disabled slots differ from the enabled ones only when isActive is false, which is the only
 * case in which TextField uses them.
 */
@Composable
private fun getColors(isActive: Boolean) = TextFieldDefaults.colors(
    focusedTextColor = Text.primaryOnLight,
    unfocusedTextColor = Text.primaryOnLight,
    disabledTextColor = if (isActive) Text.primaryOnLight else Text.disabled,
    errorTextColor = Text.primaryOnLight,
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    disabledContainerColor = Color.Transparent,
    errorContainerColor = Color.Transparent,
    cursorColor = Text.primaryOnLight,
    errorCursorColor = Text.primaryOnLight,
    selectionColors = null,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent,
    focusedLeadingIconColor = Icons.primaryOnLight,
    unfocusedLeadingIconColor = Icons.primaryOnLight,
    disabledLeadingIconColor = if (isActive) Icons.primaryOnLight else Icons.disabled,
    errorLeadingIconColor = Icons.primaryOnLight,
    focusedTrailingIconColor = Icons.primaryOnLight,
    unfocusedTrailingIconColor = Icons.primaryOnLight,
    disabledTrailingIconColor = if (isActive) Icons.primaryOnLight else Icons.disabled,
    errorTrailingIconColor = Icons.primaryOnLight,
    focusedLabelColor = Text.secondary,
    unfocusedLabelColor = Text.secondary,
    disabledLabelColor = if (isActive) Text.secondary else Stroke.secondary,
    errorLabelColor = Text.secondary,
    focusedPlaceholderColor = Text.primaryOnLight,
    unfocusedPlaceholderColor = Text.primaryOnLight,
    disabledPlaceholderColor = if (isActive) Text.primaryOnLight else Text.disabled,
    errorPlaceholderColor = Text.primaryOnLight,
    focusedSupportingTextColor = Text.error,
    unfocusedSupportingTextColor = Text.error,
    disabledSupportingTextColor = Text.error,
    errorSupportingTextColor = Text.error,
    focusedPrefixColor = Text.primaryOnLight,
    unfocusedPrefixColor = Text.primaryOnLight,
    disabledPrefixColor = if (isActive) Text.primaryOnLight else Text.disabled,
    errorPrefixColor = Text.primaryOnLight,
    focusedSuffixColor = Text.primaryOnLight,
    unfocusedSuffixColor = Text.primaryOnLight,
    disabledSuffixColor = if (isActive) Text.primaryOnLight else Text.disabled,
    errorSuffixColor = Text.primaryOnLight,
)
