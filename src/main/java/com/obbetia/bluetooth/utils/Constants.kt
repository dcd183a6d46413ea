/*
 * Holds shared string constants, with a nested object grouping content descriptions.
 */
package com.obbetia.bluetooth.utils

object Constants {

    object ContentDescription {
        const val IMAGE_DESCRIPTION = "image description"
    }
    const val IS_BT_ON = "is_bt_on"
}
