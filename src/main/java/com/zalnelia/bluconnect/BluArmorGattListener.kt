/*
 * Defines string keys, an action name and three GATT event type codes (read 0, write 1,
 * notification 2) for tagging GATT events.
 */
package com.zalnelia.bluconnect

internal class BluArmorGattListener {
    companion object {
        const val KEY_GATT_ACTION_TYPE = "KEY_GATT_ACTION_TYPE"
        const val KEY_GATT_DATA = "KEY_GATT_DATA"
        const val KEY_GATT_TIME = "KEY_GATT_TIME"
        const val ACTION_GATT = "ACTION_GATT"

        const val GATT_READ = 0
        const val GATT_WRITE = 1
        const val GATT_NOTIFICATION = 2
    }
}
