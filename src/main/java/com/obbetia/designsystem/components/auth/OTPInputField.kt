/*
 * Renders a one-time-code entry as a single BasicTextField whose decoration box draws one bordered
 * cell per expected digit, with an optional error row below it. The caller owns the text: an edit
 * is passed up only when it is all digits and no longer than the configured length, and the field
 * always places the caret at the end. Tapping any cell focuses the shared FocusRequester and shows
 * the software keyboard. The keyboard is hidden once the code reaches full length, and focus is
 * cleared when the keyboard closes after having been open.
 */
package com.obbetia.designsystem.components.auth

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.KeyboardState
import com.obbetia.designsystem.components.utils.keyboardAsState
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.shapes
import kotlinx.coroutines.delay

const val DEFAULT_OTP_LENGTH = 5

@Composable
fun OTPTextField(
    modifier: Modifier = Modifier,
    options: OTPTextFieldOptions = OTPTextFieldOptions(),
    value: String,
    onValueChange: (String) -> Unit
) {
    // Destructuring is positional, so these names bind by the componentN order of
    // OTPTextFieldOptions, not by name; reordering that class's properties would silently swap
    // values here.
    val (
        otpLength,
        isEnabled,
        bgColor,
        errorMessage,
        isReadOnly
    ) = options

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val keyboardState = keyboardAsState()
    // Starting at Closed means the first run of the effect below never clears focus, whatever the
    // keyboard's initial state.
    val prevKeyboardState = remember { mutableStateOf(KeyboardState.Closed) }

    // Clear focus once the keyboard goes away after having been open
    LaunchedEffect(keyboardState.value) {
        // The effect restarts only when the keyboard state changes, so a stored Opened means the
        // keyboard has just left the Opened state. The forced clear drops focus even where the
        // focus system would otherwise refuse.
        if (prevKeyboardState.value == KeyboardState.Opened) {
            focusManager.clearFocus(force = true)
        }
        // Stored after the check so the next change is compared against this one.
        prevKeyboardState.value = keyboardState.value
    }

    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The TextFieldValue is rebuilt from the caller's string on each recomposition with the
        // selection pinned to its length, so the caret cannot move into the middle and every
        // insert or delete lands at the end.
        BasicTextField(
            value = TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            ),
            onValueChange = { newValue ->
                val newText = newValue.text
                if (newText.length == otpLength) {
                    // For a length of 5, typing the fifth character hides the keyboard.
                    keyboard?.hide()
                }
                if (newText.length <= otpLength && TextUtils.isDigitsOnly(newText)) {
                    // Overlong input is dropped whole, not truncated: pasting "123456" into a
                    // 5-digit field leaves the value unchanged.
                    onValueChange(newText)
                }
            },
            modifier = modifier
                .heightIn(min = 62.dp)
                .wrapContentWidth()
                .focusRequester(focusRequester),
            enabled = isEnabled,
            readOnly = isReadOnly,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            decorationBox = {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cell index maps to the character at the same index; positions past the
                    // current text render empty.
                    repeat(otpLength) { index ->
                        OtpCell(
                            modifier = Modifier
                                .width(44.dp)
                                .heightIn(min = 62.dp)
                                .background(bgColor, shapes.small)
                                .composed {
                                    // Ripple-less click that ignores repeated taps for a second
                                    val enableAgain = remember { mutableStateOf(true) }
                                    // Works as a one-second tap debounce. A tap sets enableAgain
                                    // to false, which restarts this effect; after 1000 ms it flips
                                    // back to true. When the key is true, the effect exits at
                                    // once.
                                    LaunchedEffect(key1 = enableAgain.value) {
                                        if (enableAgain.value) return@LaunchedEffect
                                        delay(1000)
                                        enableAgain.value = true
                                    }
                                    val interactionSource = remember { MutableInteractionSource() }
                                    // A null indication gives the cell no ripple or press
                                    // highlight.
                                    clickable(
                                        interactionSource = interactionSource,
                                        indication = null
                                    ) {
                                        if (enableAgain.value) {
                                            enableAgain.value = false
                                            // Focus goes to the text field, not the cell, so the
                                            // keyboard's input reaches the shared onValueChange.
                                            // The keyboard controller can be null, in which case
                                            // only focus changes.
                                            focusRequester.requestFocus()
                                            keyboard?.show()
                                        }
                                    }
                                },
                            value = value.getOrNull(index)?.toString().orEmpty(),
                            showCursor = value.length == index,
                            hasError = !errorMessage.isNullOrEmpty()
                        )
                        // A spacer follows every cell, including the last, so the row ends with a
                        // trailing gap.
                        Spacer(modifier = Modifier.size(AtherSpacing.small))
                    }
                }
            }
        )
        // The same non-empty check drives hasError, so red cell borders and this message row
        // always appear together.
        if (!errorMessage.isNullOrEmpty()) {
            VerticalSpacer(height = AtherSpacing.xSmall)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_16),
                    contentDescription = "Error Info Icon",
                    tint = AtherColorTokens.Icons.error
                )
                HorizontalSpacer(width = AtherSpacing.xxSmall)
                Text(
                    text = errorMessage,
                    style = AtherTypography.headline3Reg.copy(
                        color = AtherColorTokens.Text.error
                    )
                )
            }
        }
    }
}

@Composable
fun OtpCell(
    modifier: Modifier = Modifier,
    value: String,
    showCursor: Boolean = false,
    hasError: Boolean
) {
    // An error overrides the fill state; otherwise an empty cell gets the light stroke and a
    // filled cell the secondary stroke.
    val borderColor = if (hasError) {
        AtherColorTokens.Stroke.error
    } else {
        if (value.isEmpty()) {
            AtherColorTokens.Stroke.primaryLight
        } else {
            AtherColorTokens.Stroke.secondary
        }
    }
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shapes.small
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        var text = value
        // The empty cell at the current position shows a cursor symbol
        if (showCursor && value.isEmpty()) {
            LaunchedEffect("cursorSymbol") {
                delay(350)
            }
            // The cursor is a static bar glyph in the next empty cell; with a full code no index
            // equals value.length, so no cell shows it.
            text = "|"
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title3Reg
        )
    }
}

@Composable
@Preview
private fun OTPTextFieldPreview() {
    // With an empty value and default options, this shows every cell empty and the bar in the
    // first cell.
    AppTheme {
        OTPTextField(
            value = "",
            onValueChange = {
            }
        )
    }
}
