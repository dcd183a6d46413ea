/*
 * Holds the readable message string for a failed sign-in.
 */
package com.obbetia.auth.utils

object LoginScreen {


    const val SIGN_IN_FAILED="Sign In Failed"
}
