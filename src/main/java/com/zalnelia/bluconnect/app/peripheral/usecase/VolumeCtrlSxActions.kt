package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.device.control.Volume

/**
 * Changes to the volume configuration the app sends to the helmet.
 */
sealed class VolumeCtrlSxActions {
    data class ChangeVolumeLevel(val level: Int) : VolumeCtrlSxActions()
    data class ChangeDynamicVolume(val enable: Boolean) : VolumeCtrlSxActions()
    data class ChangeEqBassBoost(val equalizerBassBoost: Volume.EqualizerBassBoost) : VolumeCtrlSxActions()
    data class ChangeVolumeBoost(val volumeBoost: Volume.VolumeBoost) : VolumeCtrlSxActions()
}
