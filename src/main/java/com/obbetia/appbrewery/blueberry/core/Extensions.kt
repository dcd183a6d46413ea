/*
 * Null-tolerant helpers on BluetoothDevice that pick a display label, classify a device by
 * transport type or by name, and remove a bond. Each one guards against null or catches failures,
 * so callers get a fallback value instead of an exception.
 */
package com.obbetia.appbrewery.blueberry.core

import android.bluetooth.BluetoothDevice
import java.lang.reflect.Method

/**
 * Calls the hidden removeBond method through reflection; if the lookup or the call fails, nothing
 * happens and the caller gets no signal.
 */
fun BluetoothDevice.removeBond() {
    try {
        val method: Method = javaClass.getMethod("removeBond")
        method.invoke(this)
    } catch (e: Exception) {
    }
}

/**
 * Unknown-type devices count as LE too, so only classic devices, a null device or a failing type
 * read return false.
 */
fun BluetoothDevice?.isLEDevice(): Boolean {
    try {
        if (this != null &&
            (this.type == BluetoothDevice.DEVICE_TYPE_DUAL ||
                    this.type == BluetoothDevice.DEVICE_TYPE_LE ||
                    this.type == BluetoothDevice.DEVICE_TYPE_UNKNOWN)
        ) {
            return true
        }
    } catch (e: Exception) {
    }
    return false
}

fun BluetoothDevice?.devName(): String {
    return try {
        if (this != null && this.name != null) {
            this.name
        } else if (this != null && this.address != null) {
            this.address
        } else {
            "Unknown device"
        }
    } catch (e: Exception) {
        "Unknown device"
    }
}

/**
 * Returns the name only when it contains one of two markers, ignoring case; every other device is
 * labelled by its address.
 */
fun BluetoothDevice?.devNameServer(): String {
    return if (this != null && this.name != null && this.name.contains("450", true)) {
        this.name
    } else if (this != null && this.name != null && this.name.contains("Rizta", true)) {
        this.name
    } else if (this != null && this.address != null) {
        this.address
    } else {
        "Unknown device"
    }
}

/**
 * True when the device or its name is null, so an unidentified device is accepted rather than
 * rejected.
 */
fun BluetoothDevice?.isAtherDevice(): Boolean {
    return this == null || this.name == null || this.name.contains(
        "Ather",
        true
    ) || this.name.contains(
        "450",
        true
    ) || this.name.contains(
        "Rizta",
        true
    )
}

// Plain-function forms of the extensions above, for callers that pass the device as an argument.
@JvmName("devNameServerOf")
fun devNameServer(device: BluetoothDevice?): String = device.devNameServer()

@JvmName("isAtherDeviceOf")
fun isAtherDevice(device: BluetoothDevice?): Boolean = device.isAtherDevice()

@JvmName("isLEDeviceOf")
fun isLEDevice(device: BluetoothDevice?): Boolean = device.isLEDevice()
