package com.obbetia.halo.ui.connectedDevice

import com.obbetia.halo.ui.connectedDevice.models.HaloData

/**
 * Encapsulates the state update logic for Halo data (equalizer, chit-chat, session info).
 */
internal class HaloDataStateUpdater(private val model: HaloConnectedViewModel) {
    fun update(data: HaloData) {
        // Rider name is re-read from the session on every update. Device values overwrite the
        // selected equalizer and chit-chat status.
        model.setState { copy(userName = model.sessionManager.userSession.firstName, helmetData = data, equalizerSettings = data.equalizerSetting, chitChatStatus = data.chitChatStatus) }
    }
}
