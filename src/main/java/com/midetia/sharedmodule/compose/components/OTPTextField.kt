/*
 * A digit-only code entry: one BasicTextField holds the whole code, and its decorationBox draws it
 * as a row of boxes, one per position, each rendered by OtpCell. Typed text is filtered here and
 * passed up through onValueChange, so the caller owns the value. Tapping any box focuses the field
 * and shows the keyboard. OtpCell blinks a cursor in the box whose index equals the current text
 * length.
 */
package com.midetia.sharedmodule.compose.components

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used as the number of boxes and the maximum accepted length when otpLength is not passed.
 */
const val DEFAULT_OTP_LENGTH = 5

@Composable
fun OTPTextField(
    otpLength: Int = DEFAULT_OTP_LENGTH,
    enabled: Boolean = true,
    value: String,
    onValueChange: (String) -> Unit,
    background: Color = MaterialTheme.colors.surface,
    isError: Boolean = false
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // The TextFieldValue is rebuilt from value on every recomposition, with the selection at the
    // end, so the caret stays at the end and edits can only append or delete there.
    BasicTextField(
        value = TextFieldValue(
            value,
            selection = TextRange(value.length)
        ),
        onValueChange = { textFieldValue ->
            val text = textFieldValue.text
            if (text.length == otpLength) {
                // The keyboard is hidden as soon as the new text reaches otpLength. This happens
                // before the check below, which drops text that is longer than otpLength or
                // contains a non-digit, leaving the caller's value unchanged. For example, with
                // length 5, pasting "123456" is ignored.
                keyboardController?.hide()
            }
            if (text.length <= otpLength && TextUtils.isDigitsOnly(text)) onValueChange(text)
        },
        modifier = Modifier
            .height(60.dp)
            .wrapContentWidth()
            .focusRequester(focusRequester),
        enabled = enabled,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        decorationBox = { textField ->
            Row(
                Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With value "12" and otpLength 5, boxes 0 and 1 show "1" and "2", box 2 holds the
                // blinking cursor, and boxes 3 and 4 are empty.
                for (i in 0 until otpLength) {
                    val cornerRadius = 10f
                    // When isError is true, every box gets an error-coloured border. Otherwise the
                    // border is drawn transparent.
                    val borderColor = if (isError) MaterialTheme.colors.error else Color.Transparent
                    val fieldModifier = Modifier
                        .width(44.dp)
                        .height(60.dp)
                        .background(background, RoundedCornerShape(cornerRadius.dp))
                        .composed {
                            // The composed block lets remember run inside the modifier. Clicks
                            // show no ripple because indication is null.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                focusRequester.requestFocus()
                                keyboardController?.show()
                            }
                        }
                        .border(1.dp, borderColor, RoundedCornerShape(cornerRadius.dp))

                    // Only the box at index value.length shows the cursor, so a full code shows no
                    // cursor at all.
                    OtpCell(
                        modifier = fieldModifier,
                        value = value.getOrNull(i)?.toString() ?: "",
                        isCursorVisible = value.length == i
                    )

                    // A spacer follows every box, including the last one.
                    Spacer(modifier = Modifier.size(12.dp))
                }

            }
        },
    )
}

@Composable
fun OtpCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds the cursor glyph, which alternates between empty and "|".
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }
    // Blinks the cursor by toggling its symbol every 350 ms while this cell holds the cursor.
    LaunchedEffect(key1 = cursorSymbol, isCursorVisible) {
        // The effect is keyed on cursorSymbol, so each toggle restarts it and schedules the next
        // toggle 350 ms later. This keeps the loop going while this box has the cursor.
        if (isCursorVisible) {
            coroutineScope.launch {
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }
    // A box holding the cursor shows the blink symbol instead of its digit.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = {
            val textToShow = if (isCursorVisible) cursorSymbol else value
            Text(
                textToShow,
                modifier = Modifier
                    .align(Alignment.Center),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        })
}

@MultiThemePreviews
@Composable
private fun OTPTextFieldPreview() {
    // The preview shows two digits entered, so the third box displays the cursor.
    PreviewBox(modifier = Modifier.background(Color.White)) {
        OTPTextField(value = "12", onValueChange = {},)
    }
}
