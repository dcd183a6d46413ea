/*
 * A closed set of device classes, each keyed by a text label that build() turns back into its
 * object.
 */
package com.zalnelia.bluconnect.device

sealed class BluArmorDeviceClass(val label: String) {

    data object RIDEGRID : BluArmorDeviceClass("RIDEGRID")
    data object RIDELYNK : BluArmorDeviceClass("RIDELYNK")

    companion object {
        /**
         * Matches the label exactly and case-sensitively, so any other label, such as "ridegrid"
         * or an empty string, throws IllegalArgumentException.
         */
        fun build(label: String): BluArmorDeviceClass {
            return when (label) {
                RIDEGRID.label -> RIDEGRID
                RIDELYNK.label -> RIDELYNK
                else -> throw IllegalArgumentException(
                    "Invalid class of device. Unlikely to happen, " +
                            "unless database has been tempered externally"
                )
            }
        }
    }
}
