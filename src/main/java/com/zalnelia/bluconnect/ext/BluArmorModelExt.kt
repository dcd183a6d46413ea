package com.zalnelia.bluconnect.ext

import android.bluetooth.BluetoothDevice
import com.zalnelia.bluconnect.BluArmorModel
import java.util.UUID

/**
 * Service UUID a helmet advertises: the BluStar serial base with the model code in the last byte
 * and 0x80 in the byte before it when the helmet is in OTA mode.
 */
val BluArmorModel.advertisedServiceUuid: UUID
    get() = UUID(
        ADVERTISED_UUID_MSB,
        (ADVERTISED_UUID_LSB and 0xFFFFL.inv()) or
            ((if (ota) 0x80L else 0L) shl 8) or (code.toLong() and 0xFFL)
    )

private val ADVERTISED_BASE = UUID.fromString("74686562-6c75-6172-6d6f-722e636f0000")
private val ADVERTISED_UUID_MSB = ADVERTISED_BASE.mostSignificantBits
private val ADVERTISED_UUID_LSB = ADVERTISED_BASE.leastSignificantBits

/**
 * The model advertising this service UUID, or NO_DEVICE.
 */
fun BluArmorModel.Companion.build(uuid: UUID): BluArmorModel =
    BluArmorModel.entries.firstOrNull { it != BluArmorModel.NO_DEVICE && it.advertisedServiceUuid == uuid }
        ?: BluArmorModel.NO_DEVICE

/**
 * The application-mode model with this board code, or NO_DEVICE.
 */
fun BluArmorModel.Companion.build(code: Byte): BluArmorModel =
    BluArmorModel.entries.firstOrNull { !it.ota && it.code == code } ?: BluArmorModel.NO_DEVICE

/**
 * The model whose label is the name or its leading tag ("HALO_1234" is HALO), or NO_DEVICE.
 */
fun BluArmorModel.Companion.build(name: String?): BluArmorModel {
    if (name == null) return BluArmorModel.NO_DEVICE
    return BluArmorModel.entries.firstOrNull { it.label == name }
        ?: BluArmorModel.entries.filter { !it.ota && it != BluArmorModel.NO_DEVICE }
            .firstOrNull { name.startsWith("${it.label}_") }
        ?: BluArmorModel.NO_DEVICE
}

/**
 * Drops a leading model tag ("HALO_Rider" becomes "Rider").
 */
fun BluArmorModel.Companion.trimPrefix(name: String): String {
    val tag = BluArmorModel.entries.filter { it != BluArmorModel.NO_DEVICE }
        .map { "${it.label}_" }
        .filter { name.startsWith(it) }
        .maxByOrNull { it.length }
    return if (tag == null) name else name.removePrefix(tag)
}

/**
 * The MAC address with the colons removed.
 */
val BluetoothDevice.macAddressWithoutDelimiter: String
    @JvmName("macAddressWithoutDelimiterProperty") get() = (address ?: "").replace(":", "")

fun BluetoothDevice.macAddressWithoutDelimiter(): String = macAddressWithoutDelimiter

@JvmName("macAddressWithoutDelimiterOf")
fun macAddressWithoutDelimiter(device: BluetoothDevice): String = device.macAddressWithoutDelimiter
