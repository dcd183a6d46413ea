package com.zalnelia.bluconnect.app.peripheral.usecase

import android.location.Location
import com.zalnelia.bluconnect.app.peripheral.macByteStringToString
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid
import com.zalnelia.bluconnect.device.RideGridDevice
import kotlin.math.roundToInt

/**
 * Rounds to the nearest 100, for example 149 → 100 and 150 → 200.
 */
internal fun Int.nearTo100(): Int = (((this.toFloat() / 100.0f).roundToInt()) * 100)

/**
 * Snaps a bearing to 45-degree steps, for example 100 → 90 and -30 → -45.
 */
internal fun Int.nearTo45(): Int = (((this.toFloat() / 45.0f).roundToInt()) * 45)

internal fun RideGridDevice.Companion.build(
    node: Ridegrid.Node,
    rootNode: Int,
    location: Location?,
    nodeLocation: Location?,
): RideGridDevice {
    return RideGridDevice(
        nodeId = node.nodeId,
        name = node.name,
        macAddress = node.macAddress.macByteStringToString(),
        distance = if (location != null && nodeLocation != null) {
            // Distance is in metres rounded to 100. It is -1 when either location is missing.
            location.distanceTo(nodeLocation).roundToInt().nearTo100()
        } else -1,
        lastPingTime = System.currentTimeMillis(),
        directConnection = rootNode in arrayOf(node.childNodeId1, node.childNodeId2, node.childNodeId3),
        bearing = if (location != null && nodeLocation != null) {
            // The bearing can be negative, down to -180, so a -1 here is ambiguous with a real
            // snapped bearing of 0 only by sign.
            location.bearingTo(nodeLocation).roundToInt().nearTo45()
        } else -1,
        location = nodeLocation ?: Location("")
    )
}
