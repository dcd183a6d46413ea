/*
 * Party identifiers, each carrying its string code as type.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class PartyID(val type: String) {
    ATH("ATH"),
    HMC("HMC")
}
