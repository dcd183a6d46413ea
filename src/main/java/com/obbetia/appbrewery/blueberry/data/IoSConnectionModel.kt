/*
 * Value with an integer isConnected field; device model and OS version default to empty strings.
 */
package com.obbetia.appbrewery.blueberry.data

data class IoSConnectionModel(
    val isConnected: Int,
    val deviceModel: String = "",
    val osVersion: String = ""
)
