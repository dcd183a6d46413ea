/*
 * Defines one shared text constant for a generic error message.
 */
package com.peldedex.utils

const val SOMETHING_WENT_WRONG = "Something went wrong"
