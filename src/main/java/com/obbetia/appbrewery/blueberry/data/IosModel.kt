/*
 * Immutable pair of two strings, deviceName and libVersion, compared by value.
 */
package com.obbetia.appbrewery.blueberry.data

data class IosModel(
    val deviceName: String,
    val libVersion: String
)
