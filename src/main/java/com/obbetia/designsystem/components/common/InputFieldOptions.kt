/*
 * Bundles every setting of an input field into one immutable value with defaults, so a caller
 * overrides only the options it needs by named arguments or copy().
 */
package com.obbetia.designsystem.components.common

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.obbetia.designsystem.theme.AtherTypography

/**
 * With no arguments this gives an enabled, editable, optional, single-line LARGE text field with
 * no error text, no transformation and Done as the IME action.
 */
data class InputFieldOptions(
    val inputFieldSize: InputFieldSize = InputFieldSize.LARGE,
    val isMandatory: Boolean = false,
    val isCountryCodeField: Boolean = false,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val readOnly: Boolean = false,
    val labelIcon: Int? = null,
    val errorText: String? = null,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Done,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val enableShowErrorCheck: Boolean = false,
    val onDoneImeAction: (() -> Unit)? = null,
    val labelTextStyle: TextStyle = AtherTypography.caption1Reg,
    val textStyle: TextStyle = AtherTypography.headline2Reg
)
