package com.obbetia.base

/**
 * Connection state of the scooter-dashboard BLE link, as kept in the session.
 */
enum class BLEState {
    CONNECTED,
    DISCONNECTED,
}
