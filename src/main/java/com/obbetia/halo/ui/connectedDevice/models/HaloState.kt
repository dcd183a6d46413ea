/*
 * Connection phases held in HaloData.connectionStatus, which defaults to DISCONNECTED.
 */
package com.obbetia.halo.ui.connectedDevice.models

enum class HaloState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
