/*
 * A 40 character limit and two validation messages, for phone and email.
 */
package com.obbetia.auth.utils

object SignupScreen {


    const val CHAR_LIMIT = 40


    const val INVALID_NUMBER_MESSAGE =
        "Please enter a valid phone number"


    const val INVALID_EMAIL_MESSAGE = "Please enter a valid email address"

}
