/*
 * Maps two connector constants to the connector type strings held in type.
 */
package com.obbetia.connectedplatformlib.constants

internal enum class ConnectorTypes(val type: String) {
    KW33AC("3_pin_connector"), KW3DC("ather_connector")
}
