/*
 * Holds one immutable snapshot of a headset's connection, battery, audio and permission state,
 * with defaults standing for no device and a disconnected link. Typed device views are derived
 * from the model at construction, so copy() with a new device recomputes them.
 */
package com.obbetia.halo.ui.connectedDevice.models

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.HALO
import com.zalnelia.bluconnect.device.HALOBit
import com.zalnelia.bluconnect.device.HALOBitOta
import com.zalnelia.bluconnect.device.HALOOta
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Volume

data class HaloData(
    val device: BluArmorDevice? = null,

    val battery: Int = 0,
    val batteryState: Battery.BatteryState? = null,
    val chargingState: Battery.ChargingState? = null,

    val connectionStatus: HaloState = HaloState.DISCONNECTED,

    val volume: Int = 0,
    val equalizerSetting: Volume.EqualizerBassBoost = Volume.EqualizerBassBoost.REGULAR,

    val chitChatStatus: Boolean = false,

    val deviceDetails: DeviceInfo.DeviceDetails = DeviceInfo.DeviceDetails(
        "", "", BluArmorModel.NO_DEVICE, "", "", "", "", "", ""
    ),

    val intentData: String = "",

    val hasNearbyPermission: Boolean = true,
    val hasLocationPermission: Boolean = true

) {
    /**
     * True exactly when halo below is non-null; a null device gives false.
     */
    val isHaloPro = device?.model == BluArmorModel.HALO


    /**
     * Each cast runs only when the model matches, so at most one of these four views is non-null,
     * and all are null without a device.
     */
    val halo = if (device?.model == BluArmorModel.HALO)
        device as HALO
    else null

    val haloOta = if (device?.model == BluArmorModel.HALO_OTA)
        device as HALOOta
    else null

    val haloBit = if (device?.model == BluArmorModel.HALO_BIT)
        device as HALOBit
    else null

    val haloBitOta = if (device?.model == BluArmorModel.HALO_BIT_OTA)
        device as HALOBitOta
    else null
}
