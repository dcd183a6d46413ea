package com.obbetia.designsystem.components.auth

import androidx.compose.ui.graphics.Color

import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * Configuration options for the OTP text field.
 *
 * Holds the length, enabled state, background, error message and read-only state of the OTP input field.
 *
 * ### Examples
 *
 * #### Standard 6-Digit OTP
 * ```kotlin
 * OTPTextFieldOptions(
 *     otpLength = 6,
 *     enabled = true
 * )
 * ```
 *
 * #### 4-Digit OTP
 * ```kotlin
 * OTPTextFieldOptions(
 *     otpLength = 4
 * )
 * ```
 *
 * #### Disabled State
 * ```kotlin
 * OTPTextFieldOptions(
 *     enabled = false
 * )
 * ```
 *
 * #### Read-Only Display
 * ```kotlin
 * OTPTextFieldOptions(
 *     readOnly = true
 * )
 * ```
 *
 * #### With Error State
 * ```kotlin
 * OTPTextFieldOptions(
 *     errorMessage = "Invalid verification code"
 * )
 * ```
 *
 * #### Custom Background
 * ```kotlin
 * OTPTextFieldOptions(
 *     background = Color(0xFFF5F5F5)
 * )
 * ```
 *
 * @property otpLength Length of the OTP. Defaults to 5.
 * @property enabled Whether the field is enabled. Defaults to `true`.
 * @property background Background color of the input field.
 *   Defaults to [AtherColorTokens.Surface.Default.primaryLight].
 * @property errorMessage Validation error message, or `null` when there is no error. Defaults to `null`.
 * @property readOnly Whether the field is read-only. Defaults to `false`.
 */
data class OTPTextFieldOptions(
    val otpLength: Int = 5,
    val enabled: Boolean = true,
    val background: Color = AtherColorTokens.Surface.Default.primaryLight,
    val errorMessage: String? = null,
    val readOnly: Boolean = false
)
