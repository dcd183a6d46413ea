/*
 * Holds one tyre sensor reading: pressure, temperature, battery and tyre flags.
 */
package com.obbetia.appbrewery.blueberry.data

data class TPMSDataModel(
    var pressure: Double? = null,
    var temperature: Double? = null,
    var battery: Double? = null,
    var isFrontTyre: Boolean? = false,
    var isTreel: Boolean = false
)
