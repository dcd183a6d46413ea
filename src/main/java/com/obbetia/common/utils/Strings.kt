/*
 * Groups String helpers for checking phone numbers, emails and country codes, masking phone
 * numbers, URL encoding, SHA-256 hex hashing, case changes and URL extraction. The functions share
 * no state; maskPhoneNumber depends on the no-argument isValidPhoneNumber check.
 */
package com.obbetia.common.utils

import androidx.core.util.PatternsCompat
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.regex.Pattern

private val URL_CHARACTER_ENCODING = Charsets.UTF_8.name()

/**
 * The literal text "null" counts as null-like, as do null and blank strings.
 */
fun String?.isNullLike() = this.isNullOrBlank() || this == "null"

/**
 * Gives "" when there is no dot; "a.tar.gz" gives "gz".
 */
fun String.extension() = substringAfterLast('.', "")

fun String.isValidPhoneNumber() = stringIsDigitsOnly() && length == 10

fun String.isValidEmail() = this.matches(PatternsCompat.EMAIL_ADDRESS.toRegex())

fun String.stringIsDigitsOnly(): Boolean {
    for (i in 0 until length) {
        if (!Character.isDigit(get(i))) return false
    }
    return true
}

/**
 * Take input string to check that it consists of exactly [mobileNumberLength] digits (0-9)
 *
 * @return boolean - true if it contains only digits of the given length
 */
fun String.isValidPhoneNumber(mobileNumberLength: Int): Boolean {
    return Pattern.compile("^\\d{$mobileNumberLength}\$").matcher(this).matches()
}

/**
 * Take input string to check that the countycode is having + at start
 * @return boolean - true if having
 */
fun String.isValidCountyCode(): Boolean {
    // One plus followed by one to three digits: "+91" matches, "91" and "+1234" do not.
    return Pattern.compile("^(\\+{1}\\d{1,3})\$").matcher(this).matches()
}

/**
 * Blank input gives null; otherwise non-digits are dropped, so "(98) 76" yields "9876".
 */
fun String.getDigitsOrNull(): String? = if (isBlank()) null else filter { it.isDigit() }

fun String.maskPhoneNumber(): String {
    // Throws IllegalStateException unless the string is exactly ten digits.
    check(isValidPhoneNumber()) {
        "Not a valid phone number"
    }

    // Indices 2 through 7 become '*', one pass each: "9876543210" becomes "98******10".
    return (2..7).fold(this) { masked, index ->
        masked.mapIndexed { i, c -> if (i != index) c else '*' }.joinToString(separator = "")
    }
}

fun String.isAllLetters(): Boolean {
    for (c in this) {
        if (!c.isLetter()) return false
    }
    return true
}

fun String.encode(): String = URLEncoder.encode(this, URL_CHARACTER_ENCODING)

fun String.decode(): String = URLDecoder.decode(this, URL_CHARACTER_ENCODING)

fun String.sha256(): String {
    val algo = "SHA-256"
    return MessageDigest
        .getInstance(algo)
        .digest(toByteArray())
        .fold("") { str, it -> str + "%02x".format(it) }
}

fun String?.isEnabled() = this == "1"

fun String?.isOn() = this == "on"

fun String?.orZero() = this ?: "0"

fun String?.orNotAvailable() = this ?: "--"

fun String.toTitleCase(): String {
    return this.mapIndexed { i, char ->
        if (char.isLowerCase() && (i == 0 || this[i - 1].isWhitespace())) char.titlecase() else char.toString()
    }.joinToString("")
}

fun String.toCamelCase(): String {
    return this.lowercase().replaceFirstChar { it.uppercase() }
}

fun String.extractUrl(): String? {
    val url =
        "(https?://)?[a-zA-Z]{2,}(\\.[a-zA-Z]{2,})+(/\\S*)?"
    // Only the first match is returned, or null when none exists.
    return url.toRegex()
        .findAll(this)
        .map { it.value }
        .toList()
        .firstOrNull()
}

fun String.extractUrlEndPoint(): String {
    return this.substringAfterLast("/", "")
}

/**
 * Add comma and return whole list into string
 * @return String
 */
fun List<String>.joinWithLowerCaseAndComma(): String {
    // The last item also gets ", ", so ["A","B"] gives "a, b, ".
    return this.joinToString(separator = "") { "${it.lowercase()}, " }
}
