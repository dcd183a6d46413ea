package com.zalnelia.bluconnect.app.peripheral.usecase

/**
 * What BluetoothScoCtrl is asked to do: watch the SCO audio state, or open/close the SCO link.
 */
enum class BluetoothScoCtrlAction {
    REGISTER,
    UNREGISTER,
    REQUEST_SCO,
    RELEASE_SCO
}
