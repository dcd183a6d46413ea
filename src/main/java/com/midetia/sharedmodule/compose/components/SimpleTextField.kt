/*
 * A single-line Material text field drawn as a white, shadowed box with no underline indicator.
 * The caller owns the text and gets every edit through onValueChange.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SimpleTextField(
    modifier: Modifier = Modifier,
    value: String,
    elevation: Dp = 7.dp,
    onValueChange: (String) -> Unit
) {

    // The shadow follows the theme's small shape, and its elevation defaults to 7 dp.
    val customModifier = modifier
        .shadow(
            elevation,
            MaterialTheme.shapes.small
        )

    // Transparent indicator colours hide the underline whether the field is focused or not.
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White,
        disabledLabelColor = Color.White,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )

    // The field shows only `value`, so typing has no visible effect unless the caller passes the
    // new text back in.
    TextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = customModifier,
        singleLine = true,
        maxLines = 1,
        colors = colors
    )
}

@SharedPreview(
    name = "SimpleTextField"
)
@Composable
private fun SimpleTextFieldPreview() {
    PreviewBox {
        SimpleTextField(value = "", onValueChange = {})
    }
}
