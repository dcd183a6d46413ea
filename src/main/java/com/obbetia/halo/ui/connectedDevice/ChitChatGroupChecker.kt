package com.obbetia.halo.ui.connectedDevice

import com.zalnelia.bluconnect.data.RideGridGroup
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event.Halo.ToggleChitChat

/**
 * Encapsulates group checking logic for automatically disabling ChitChat when
 * any non-private group is active.
 */
internal class ChitChatGroupChecker(private val model: HaloConnectedViewModel) {
    fun check(updatedGroups: List<RideGridGroup>) {
        // Only an active non-private group disables chit-chat. An empty list or private-only
        // groups leave it unchanged.
        if (updatedGroups.any { !it.privateGroup && it.active }) {
            model.setEvent(ToggleChitChat(false))
        }
    }
}
