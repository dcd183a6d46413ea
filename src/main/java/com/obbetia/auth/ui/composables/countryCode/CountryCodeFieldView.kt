package com.obbetia.auth.ui.composables.countryCode

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.auth.R
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius

@Composable
fun CountryCodeFieldView(
    modifier: Modifier = Modifier,
    countryCode: String,
    readOnly: Boolean = false,
    onClick: () -> Unit,
) {
    val placeholder = stringResource(R.string.country)
    // The field is read-only on every call; this composable never varies it.
    val options = InputFieldOptions(
        readOnly = true
    )
    // onValueChange is a no-op, so the shown text only changes when the caller passes a new
    // countryCode. Taps reach the caller through noRippleClickable unless readOnly is set.
    AtherInputField(
        modifier = modifier
            .border(1.dp, AtherColorTokens.Stroke.secondary, AtherRadius.small)
            .noRippleClickable { if (!readOnly) onClick() },
        value = countryCode,
        label = placeholder,
        options = options,
        onValueChange = {},
        trailingIconDrawable = com.obbetia.designsystem.R.drawable.ic_arrow_down_16
    )
}

@Preview(showBackground = true)
@Composable
private fun CountryCodeFieldPreview() {
    AppTheme {
        // Previews with an empty countryCode and a click that does nothing.
        CountryCodeFieldView(countryCode = "", onClick = { })
    }
}
