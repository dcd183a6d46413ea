package com.obbetia.connectedplatformlib.gridcore

/**
 * Provides different [ConnectorTypes]
 * @param type type of connector
 */
enum class ConnectorTypes(val type : String) {
    /**
     * The type string is the value matched against connector data, not the enum name.
     */
    KW33AC("3_pin_connector"),
    KW3DC("ather_connector")
}
