package com.midetia.sharedmodule.utils.extensions

import android.text.TextUtils
import android.util.Patterns

/**
 * Extension method to validate phone number is digit and length is 10
 * @return true if given phone number is valid else false
 */
fun String.isValidPhoneNumber(): Boolean {
    // An empty string passes isDigitsOnly but fails the length check, so it is rejected.
    return TextUtils.isDigitsOnly(this) && this.length == 10
}

/**
 * Extension method to check if the given string is alphabets only.
 * @return true if given string only alphabets else false
 */
fun String.isAllLetters(): Boolean {
    // Returns true for an empty string; spaces and hyphens count as non-letters.
    this.forEach { ch ->
        if (!Character.isLetter(ch)) {
            return false
        }
    }
    return true
}

/**
 * Extension method to check if the given string is Valid Email
 * @return true if given string Email else false
 */
fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.toRegex().matches(this)
}

fun String?.emptyIfNull(): String {
    // Also maps the literal text "null" and whitespace-only strings to "".
    return if (this == null || this.isBlank() || this == "null") ""
    else this
}

/**
 * Extension method to mask the mobile number
 * @return masked mobile number
 */
fun String.maskPhoneNumber(): String {
    if (!this.isValidPhoneNumber()) throw IllegalStateException("Not a valid phone number")
    // Keeps only the last four digits, e.g. "9876543210" becomes "******3210".
    return this.replaceRange(0..5, "******")
}
