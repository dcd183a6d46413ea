/*
 * OTP validity window: 10 * 60 evaluates to 600, and no unit is stated.
 */
package com.midetia.margarita.constants

internal const val OTP_EXPIRY_TIME: Int = 10 * 60
