/*
 * Applies a music sharing toggle to the helmet's ride grid, then stores the requested status in
 * the view state.
 */
package com.obbetia.halo.ui.connectedDevice

import com.zalnelia.bluconnect.device.HALO
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event.Halo.ToggleMusicSharing
import kotlinx.coroutines.delay

/**
 * Encapsulates the ToggleMusicSharing event handling.
 */
internal class MusicSharingToggle(private val event: ToggleMusicSharing, private val device: HALO?, private val model: HaloConnectedViewModel) {
    suspend fun run() {
        device?.rideGrid?.let {
            // The ride grid is turned on first only when enabling music sharing while chit-chat is
            // off.
            if (event.status && !model.viewState.value.chitChatStatus) {
                it.turnOn()
            }
            delay(1000)
            it.toggleMusicSharing(event.status)
        }
        model.setState { 
            copy(
                musicSharingStatus = event.status
            )
        }
    }
}
