/*
 * Turns Nordic scan results into AdvertisingBluArmorDevice values, taking the model from the first
 * advertised service UUID that BluArmorModel.build maps to anything but NO_DEVICE. refresh
 * rebuilds the device from a newer BluetoothDevice but keeps the earlier model, since that device
 * carries no scan record.
 */
package com.zalnelia.bluconnect.ext

import android.bluetooth.BluetoothDevice
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * There is one anchored alternative per model label, so replace strips at most one prefix, and
 * only from the start of the name.
 */
private val NAME_TAG_REGEX: String = BluArmorModel.entries.joinToString("|") { "^${it.label}_" }

fun ScanResult.getDeviceModel(): BluArmorModel {
    this.scanRecord?.serviceUuids?.map { serviceUuid ->
        BluArmorModel.build(serviceUuid.uuid)
    }?.firstOrNull { it != BluArmorModel.NO_DEVICE }?.let { deviceModel ->
        return deviceModel
    }
    return BluArmorModel.NO_DEVICE
}

internal fun ScanResult.toAdvertisingBluArmor(): AdvertisingBluArmorDevice {
    return AdvertisingBluArmorDevice(
        model = getDeviceModel(),
        deviceName = this.device.name?.replace(NAME_TAG_REGEX.toRegex(), "") ?: "",
        macAddress = this.device.address ?: "00:00:00:00:00:00",
        device = this.device
    )
}

internal fun AdvertisingBluArmorDevice.refresh(bluetoothDevice: BluetoothDevice): AdvertisingBluArmorDevice {
    return AdvertisingBluArmorDevice(
        model = this.model,
        deviceName = bluetoothDevice.name?.replace(NAME_TAG_REGEX.toRegex(), "") ?: "",
        macAddress = bluetoothDevice.address ?: "00:00:00:00:00:00",
        device = bluetoothDevice
    )
}
