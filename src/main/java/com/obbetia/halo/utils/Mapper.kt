/*
 * Builds the stored HaloInfo from connected-device data. The device is cast by its model to reach
 * its Bluetooth device, and the serial number and firmware version come from deviceDetails.
 */
package com.obbetia.halo.utils

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.device.HALO
import com.zalnelia.bluconnect.device.HALOBit
import com.zalnelia.bluconnect.device.HALOBitOta
import com.zalnelia.bluconnect.device.HALOOta
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.common.datastore.models.toBluetoothDeviceInfo
import com.obbetia.halo.ui.connectedDevice.models.HaloData

fun HaloData.toHaloInfo(): HaloInfo {

    // A null or unlisted model leaves halo null, so bluetoothDevice is null.
    val halo = when (this.device?.model) {
        BluArmorModel.HALO -> this.device as HALO
        BluArmorModel.HALO_OTA -> this.device as HALOOta
        BluArmorModel.HALO_BIT -> this.device as HALOBit
        BluArmorModel.HALO_BIT_OTA -> this.device as HALOBitOta
        else -> null
    }

    // isHALO is false for HALO_OTA and both bit models.
    return HaloInfo(
        isHALO = this.device?.model == BluArmorModel.HALO,
        bluetoothDevice = halo?.bluetoothDevice?.toBluetoothDeviceInfo(),
        serialNo = this.deviceDetails.srNo,
        firmwareVersion = this.deviceDetails.firmwareApplicationVersion,
    )
}
