/*
 * Queues the requests sent once a connection is acknowledged: one flow of user intents is handed
 * to attachIntents. It opens with a burst of state queries, then spaces out repeat battery and
 * device-info requests, volume-level queries and three raw commands with suspending delays.
 * Because the flow is sequential, each group is emitted only after the previous group and its
 * pause.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlAdditionalActions
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.ext.Bytes
import java.nio.ByteBuffer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The flow is cold, so nothing is emitted until it is collected, and each collection replays the
 * whole sequence from the start.
 */
internal fun PeripheralApp.subscribeConnectionAck() {
    attachIntents(intents = flow<UserIntent> {
        emitAll(
            flowOf<UserIntent>(
                Intent.RequestBattery,
                Intent.RequestDeviceInfo,
                Intent.RequestConnectionInfo,
                Intent.RequestFwAppState,
                Intent.RequestMediaState,
                Intent.RequestDialerState,
                Intent.RequestRideLynkState,
                Intent.RequestRideGridState,

                Intent.RequestVolume,
                Intent.RequestSpeedDialList,
                Intent.RequestSecondPhoneState,
                Intent.RideGridAction(action = RideGridCtrl.RideGridCtrlActions.RequestAudioOverlay),
                Intent.RequestLocationUpdate,
                Intent.RequestSystemNotification,

                )
        )

        // delay suspends only the coroutine collecting this flow, so the groups are spaced by the
        // given milliseconds without blocking a thread.
        delay(500)

        // Battery and device info are requested again here and once more below, so each is sent
        // three times in all.
        emitAll(
            flowOf<UserIntent>(
                Intent.RequestBattery, Intent.RequestDeviceInfo
            )
        )

        delay(500)

        // Phone gain and voice-prompt levels are queried only in this group.
        emitAll(
            flowOf<UserIntent>(
                Intent.VolumeCtrlAdditionalAction(action = VolumeCtrlAdditionalActions.GetPhoneGainLevel),
                Intent.VolumeCtrlAdditionalAction(action = VolumeCtrlAdditionalActions.GetVoicePromptLevel)
            )
        )

        delay(1000)

        emitAll(
            flowOf<UserIntent>(
                Intent.RequestBattery, Intent.RequestDeviceInfo
            )
        )

        delay(500)

        // Raw commands: opcode byte followed by a little-endian 32-bit value
        emit(
            Intent.RequestRawBytes(
                byteArray = Bytes(
                    byteArrayOf(0xb2.toByte()) + ByteBuffer.allocate(4).putInt(0x02).array().apply { reverse() }
                )
            )
        )

        // ByteBuffer writes big-endian, so putInt(0x02) gives 00 00 00 02 and reverse() turns it
        // into 02 00 00 00, making this message b3 02 00 00 00, five bytes.
        emit(
            Intent.RequestRawBytes(
                byteArray = Bytes(
                    byteArrayOf(0xb3.toByte()) + ByteBuffer.allocate(4).putInt(0x02).array().apply { reverse() }
                )
            )
        )

        // Same five-byte layout with opcode b4, emitted after the b3 command has been passed to
        // the collector.
        emit(
            Intent.RequestRawBytes(
                byteArray = Bytes(
                    byteArrayOf(0xb4.toByte()) + ByteBuffer.allocate(4).putInt(0x02).array().apply { reverse() }
                )
            )
        )
    })
}
