/*
 * Reads the active ride grid group and all saved groups and stores them in the view state. It then
 * turns chit-chat and music sharing on or off through events, depending on the stored active
 * group.
 */
package com.obbetia.halo.ui.connectedDevice

import com.zalnelia.bluconnect.device.HALO
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event.Halo.ToggleChitChat
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event.Halo.ToggleMusicSharing

/**
 * Loads the active and all ride grid groups, updates the state and syncs
 * chit-chat and music sharing with the active private group.
 */
internal class HaloEventsSync(private val device: HALO?, private val model: HaloConnectedViewModel) {
    suspend fun run() {
        val currentActiveGroup = device?.rideGridGroupDataSource?.getActiveGroup()
        val groups = model.getAllGroups(device)

        // Only a private active group is kept. A non-private group becomes null here, which makes
        // the else branch switch both features off.
        model.setState {
            copy(
                savedGroups = groups,
                currentActiveGroup = currentActiveGroup?.takeIf { it.privateGroup }
            )
        }
        if (model.viewState.value.currentActiveGroup != null) {
            if (!model.viewState.value.chitChatStatus) {
                model.setEvent(ToggleChitChat(true))
            }
            // An event is sent only when the data source reports false. A null device gives null
            // rather than false, so no event is sent.
            if (device?.rideGridGroupDataSource?.isMusicSharingEnabled == false) {
                model.setEvent(ToggleMusicSharing(true))
            }
        } else {
            model.setEvent(ToggleChitChat(false))
            model.setEvent(ToggleMusicSharing(false))
        }
        model.logHaloEvent("halo_connected_status", hashMapOf("connection_type" to "success"))
    }
}
