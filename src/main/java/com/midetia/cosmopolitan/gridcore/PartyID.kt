/*
 * Party identifiers, each paired with a matching string in type.
 */
package com.midetia.cosmopolitan.gridcore

enum class PartyID(val type: String) {
    ATH("ATH"),
    HMC("HMC")
}
