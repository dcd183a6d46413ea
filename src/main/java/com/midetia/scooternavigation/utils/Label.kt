/*
 * Label strings; IS_SAVED is spelled the same as Place's isSaved property.
 */
package com.midetia.scooternavigation.utils

object Label {
    const val IS_SAVED: String = "isSaved"
}
