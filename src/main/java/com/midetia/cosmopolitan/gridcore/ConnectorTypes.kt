/*
 * Pairs each connector constant with the string value it carries.
 */
package com.midetia.cosmopolitan.gridcore

enum class ConnectorTypes(val type: String) {
    KW33AC("3_pin_connector"),
    KW3DC("ather_connector")
}
