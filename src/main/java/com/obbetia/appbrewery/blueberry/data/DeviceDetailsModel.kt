/*
 * Describes a device by name, address and type, with optional connection details.
 */
package com.obbetia.appbrewery.blueberry.data

data class DeviceDetailsModel(
    val name:String,
    val address: String,
    val type:Int,
    val connectionModel: ConnectionModel?,
)
