package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * A paired Halo helmet as remembered in the session. isHALO marks the Halo (pro) model; the Halo
 * Bit is the other one.
 */
@Serializable
data class HaloInfo(
    val isHALO: Boolean = false,
    val bluetoothDevice: BluetoothDeviceInfo? = null,
    val serialNo: String = "",
    val firmwareVersion: String = "",
    val haloColor: HaloColor = HaloColor.GRAY,
    val tooltips: List<TooltipInfo> = listOf(TooltipInfo(id = 1, shown = false)),
) {
    val isHaloPro: Boolean
        get() = isHALO
}
