/*
 * Holds two fixed accessibility label strings for on-screen elements.
 */
package com.obbetia.account.utils

object ContentDescription {
    const val USER_ICON = "user icon"
    const val ATHER_TAG = "ather tag"
}
