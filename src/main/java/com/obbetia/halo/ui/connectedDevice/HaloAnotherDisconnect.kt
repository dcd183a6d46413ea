package com.obbetia.halo.ui.connectedDevice

import com.zalnelia.bluconnect.device.HALO
import kotlinx.coroutines.delay

/**
 * Encapsulates the AnotherDisconnect flow: turns off the ride grid, disables music sharing
 * and resets chit-chat, music sharing and the active group in the state.
 */
internal class HaloAnotherDisconnect(private val device: HALO?, private val model: HaloConnectedViewModel) {
    suspend fun run() {
        device?.rideGrid?.turnOff()
        // A one-second pause separates turning the ride grid off from the music sharing command.
        delay(1000)
        device?.rideGrid?.toggleMusicSharing(false)
        model.logHaloEvent("halo_another_disconnect_clicked")
        // State is reset even when the device is null and no command was sent.
        model.setState {
            copy(
                chitChatStatus = false,
                musicSharingStatus = false,
                currentActiveGroup = null,
            )
        }
    }
}
