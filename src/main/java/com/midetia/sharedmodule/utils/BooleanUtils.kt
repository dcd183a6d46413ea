package com.midetia.sharedmodule.utils

/**
 * Returns the value of this nullable Boolean or false if null.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Returns the value of this nullable Boolean or true if null.
 */
fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Receiver form of isEmptyString: true for null, "" and the text "null".
 */
@JvmName("isEmptyStringOf")
fun String?.isEmptyString(): Boolean = isEmptyString(this)
