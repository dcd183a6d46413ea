/*
 * Fixed accessibility description strings for icons.
 */
package com.obbetia.subscription.util

object ContentDescription {
    const val INFO_ICON = "info icon"
    const val HOME_ICON = "home icon"
}
