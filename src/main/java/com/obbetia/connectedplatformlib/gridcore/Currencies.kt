package com.obbetia.connectedplatformlib.gridcore

/**
 * Provides different [Currencies] along with their symbols
 * @param type type of currency
 * @param symbol type of currency's symbol
 */
enum class Currencies(val type : String, val symbol : String) {
    /**
     * The type codes are the ISO-style currency identifiers; symbols are for display only.
     */
    India("INR", "₹"),
    Nepal("NP", "रु")
}
