/*
 * Renders a labelled text input with an optional country code box to its left, and shows a red
 * border and error text once invalid, non-blank input has been committed. The caller owns the text
 * and its validity, and this code only decides how they look. Focus changes reported by the
 * TextField update remembered focus and dirty flags, which causes a recomposition. Each
 * composition then picks one border width and color from those flags, and the country code box
 * shares that color. Keyboard actions mark the field dirty, then move focus or hide the keyboard.
 */
package com.midetia.sharedmodule.compose.components

import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.midetia.sharedmodule.compose.theme.GrayChateau
import com.midetia.sharedmodule.compose.theme.WhiteSmoke

/**
 * The function validates nothing itself: `isValid` and `value` come from the caller, and
 * `onValueChange` must feed the new text back for typing to show. `errorMessage` defaults to an
 * empty string, so an invalid field without one shows only the red border and an empty caption.
 */
@Suppress("LongParameterList")
@Composable
fun AtherTextField(
    modifier: Modifier = Modifier,
    value: String,
    errorMessage: String = "",
    isValid: Boolean = true,
    label: String,
    maxLines: Int = 1,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    showMandatoryLabel: Boolean = false,
    imeAction: ImeAction = ImeAction.Done,
    showCountryCode: Boolean = false,
    countryCode: String? = null,
    onValueChange: (String) -> Unit,
    onCountryCodeChange: ((String) -> Unit)? = null,
    onDone: (() -> Unit)? = null,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Width of the main field's border, set by the branch below on every composition rather than
    // by event handlers.
    val borderWidth = remember { mutableStateOf(0.dp) }
    // Changed only by the country code box's focus callback, so that box's border follows its own
    // focus while taking its color from `color`.
    val countryCodeBorderWidth = remember { mutableStateOf(0.dp) }
    val color = remember { mutableStateOf(Color.Transparent) }
    // Marks input as committed: it is set when focus leaves with non-blank text or on any IME
    // action, and cleared while the field is focused and not in error.
    val isDirty = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Error state wins even while focused. For example, the user types "ab" and leaves the field:
    // the else branch sets dirty, and the next pass draws a red 1dp border. Refocusing keeps it
    // red until the text turns valid or blank.
    if (!isValid && isDirty.value && value.isNotBlank()) {
        borderWidth.value = 1.dp
        color.value = MaterialTheme.colors.error
    } else if (isFocused.value) {
        // Once focus holds and no error is shown, dirty is cleared, so new invalid text typed now
        // is not flagged until blur or an IME action.
        isDirty.value = false
        borderWidth.value = 1.dp
        color.value = GrayChateau
    } else {
        // Blurring with blank text leaves dirty false, so an empty field never shows the error
        // styling.
        isDirty.value = value.isNotBlank()
        borderWidth.value = 0.dp
        color.value = Color.Transparent
    }

    val shape = MaterialTheme.shapes.small
    // Max intrinsic height gives the row the text field's height, so the country code box's
    // `fillMaxHeight` lines up with it.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showCountryCode) {
            val modifierCountryCode = Modifier
                .fillMaxHeight()
                .border(
                    width = countryCodeBorderWidth.value,
                    color = color.value,
                    shape = shape
                )
            CountryCodeView(
                modifier = modifierCountryCode,
                onFocusChange = {
                    countryCodeBorderWidth.value = if (it) 1.dp else 0.dp
                },
                countryCode = countryCode,
                onCountryCodeChange = onCountryCodeChange
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onPreviewKeyEvent { event ->
                        var flag = false
                        // Acting only on key down keeps one press from being handled twice on key
                        // up. Returning true consumes the event.
                        if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                            // Tab moves focus to the next field and is consumed, so no tab
                            // character reaches the text.
                            if (event.key == Key.Tab) {
                                flag = true
                                focusManager.moveFocus(FocusDirection.Down)
                            } else if (event.key == Key.Enter) {
                                // Enter is swallowed only for single-line fields, so multi-line
                                // fields still receive a newline.
                                flag = singleLine
                            }
                        }
                        flag
                    }
                    .onFocusChanged {
                        // Feeds the branch above, so gaining or losing focus recomposes with a new
                        // border.
                        isFocused.value = it.isFocused
                    }
                    .border(
                        width = borderWidth.value,
                        color = color.value,
                        shape = shape
                    ),
                enabled = enabled,
                textStyle = MaterialTheme.typography.body2,
                label = {
                    Text(
                        buildAnnotatedString {
                            append(label)
                            // The asterisk uses the error color at 12sp and is raised slightly by
                            // the baseline shift, so it reads as a marker next to the label text.
                            if (showMandatoryLabel)
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.colors.error,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                        baselineShift = BaselineShift(0.10f)
                                    )
                                ) {
                                    append("*")
                                }
                        }
                    )
                },
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = !isValid && isDirty.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions {
                    // Any IME action commits the input, so invalid non-blank text shows its error
                    // at once, even if focus stays here.
                    isDirty.value = true
                    // Only Next and Done do more. Other actions, such as Search, just mark the
                    // field dirty.
                    if (imeAction == ImeAction.Next) {
                        focusManager.moveFocus(FocusDirection.Down)
                    } else if (imeAction == ImeAction.Done) {
                        keyboardController?.hide()
                        onDone?.invoke()
                    }
                },
                singleLine = singleLine,
                maxLines = maxLines,
                shape = shape,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = WhiteSmoke,
                    focusedLabelColor = GrayChateau,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    cursorColor = MaterialTheme.colors.onBackground,
                    unfocusedLabelColor = GrayChateau,
                    disabledLabelColor = GrayChateau,
                    errorLabelColor = GrayChateau,
                )
            )
            // Uses the same condition as the red border, so the message and the border appear and
            // disappear together.
            AnimatedVisibility(
                visible = !isValid && isDirty.value && value.isNotBlank()
            ) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

@Preview
@Composable
private fun OnboardingTextFieldPreview() {
    // The preview shows a valid, empty, unfocused field, so neither the border nor the error text
    // appears.
    PreviewBox {
        AtherTextField(
            value = "",
            errorMessage = "Invalid input",
            isValid = true,
            label = "Type here",
            maxLines = 1,
            singleLine = true,
            enabled = true,
            placeholder = { Text("Placeholder") },
            keyboardType = KeyboardType.Text,
            showMandatoryLabel = false,
            imeAction = ImeAction.Done,
            showCountryCode = false,
            countryCode = null,
            onValueChange = {},
            onCountryCodeChange = null,
            onDone = {},
            modifier = Modifier.padding(16.dp)
        )
    }
}
