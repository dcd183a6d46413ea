package com.zalnelia.bluconnect.exception

/**
 * Bluetooth is off or unavailable, so no helmet can be reached.
 */
class BluetoothInactiveException(message: String = "Bluetooth is not active") : Exception(message)
