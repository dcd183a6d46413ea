/*
 * Result of asking a peripheral for its MAC address: either the address or an error.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

sealed class NrfMacResponseState {
    data class MacAddress(val macAddress: String) : NrfMacResponseState()
    data object Error : NrfMacResponseState()
}
