package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.device.control.Volume

/**
 * The volume config the helmet stores: level, dynamic mode (0/1), volume boost index and
 * equalizer index, one byte each.
 */
fun Volume.VolumeLevel.byteArray(): ByteArray = byteArrayOf(
    volumeLevel.toByte(),
    (if (dynamicMode) 1 else 0).toByte(),
    volumeBoost.index.toByte(),
    equalizerBassBoost.index.toByte()
)

/**
 * The level held in a volume config given as hex (its first byte); 0 when empty.
 */
fun Volume.VolumeLevel.Companion.volumeLevel(volumeConfigHex: String): Int =
    if (volumeConfigHex.length < 2) 0 else volumeConfigHex.substring(0, 2).toInt(16)

/**
 * Highest volume step the helmet takes.
 */
internal const val MAX_VOLUME_LEVEL = 15

/**
 * The level raised by one step per riding-speed band above walking pace, capped at the maximum.
 */
fun Volume.VolumeLevel.build(speedMph: Int): Volume.VolumeLevel =
    copy(volumeLevel = (volumeLevel + RidingSpeed.valueOf(speedMph).index).coerceAtMost(MAX_VOLUME_LEVEL))
