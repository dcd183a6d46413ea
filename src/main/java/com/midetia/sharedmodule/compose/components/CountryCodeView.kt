package com.midetia.sharedmodule.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The editable country code box in front of AtherTextField's phone number field.
 */
@Composable
fun CountryCodeView(
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit,
    countryCode: String?,
    onCountryCodeChange: ((String) -> Unit)?
) {
    BasicTextField(
        value = countryCode ?: "",
        onValueChange = { onCountryCodeChange?.invoke(it) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        modifier = modifier
            .padding(horizontal = 12.dp)
            .onFocusChanged { onFocusChange(it.isFocused) }
    )
}
