/*
 * Pairs each currency constant with a code and a display symbol.
 */
package com.midetia.cosmopolitan.gridcore

enum class Currencies(val type: String, val symbol: String) {
    India("INR","₹"),
    Nepal("NP","रु")
}
