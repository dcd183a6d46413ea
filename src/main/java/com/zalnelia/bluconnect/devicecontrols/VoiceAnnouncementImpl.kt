/*
 * Sends voice announcements to the peripheral and turns the peripheral's notification state into
 * the announcement state exposed to callers. Media and text messages both pass through one private
 * queue method, which gathers them into a single QueueVoiceNotification intent. transform then
 * maps incoming VoiceNotificationState values onto VoiceAnnouncementState.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaAnnouncementMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.TextAnnouncementMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationMsg
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement.VoiceAnnouncementState
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement.VoiceNotificationState
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import timber.log.Timber

@DeviceScope
class VoiceAnnouncementImpl @Inject constructor(private val intentInterface: IntentInterface) :
    VersatileProperty<VoiceNotificationState, VoiceAnnouncementState>(VoiceAnnouncementState.Idle),
    VoiceAnnouncement {

    /**
     * There are two overloads because vararg parameters of different element types need separate
     * signatures. Both spread their arguments into queue.
     */
    override fun queueMessage(vararg msg: MediaAnnouncementMsg) {
        queue(*msg)
    }

    override fun queueMessage(vararg msg: TextAnnouncementMsg) {
        queue(*msg)
    }

    /**
     * With zero messages, an intent carrying an empty list is still sent.
     */
    private fun queue(vararg msg: VoiceNotificationMsg) {
        // This logs the message count at error level on every call, including normal use.
        Timber.e("queue ${msg.size}")
        intentInterface.sendIntent(
            PeripheralContractor.Intent.QueueVoiceNotification(msg.toList().toCollection(ArrayList()))
        )
    }


    /**
     * The when has no else branch, so adding a new VoiceNotificationState variant stops
     * compilation until it is mapped here. For example, Reading(msg, 3) becomes Reading(msg, 3),
     * and MessageQueued becomes Waiting.
     */
    override fun transform(value: VoiceNotificationState): VoiceAnnouncementState {
        return when (value) {
            VoiceNotificationState.Idle -> VoiceAnnouncementState.Idle
            VoiceNotificationState.MessageQueued -> VoiceAnnouncementState.Waiting
            is VoiceNotificationState.Reading -> VoiceAnnouncementState.Reading(
                value.voiceNotificationMsg,
                value.queueSize
            )
        }
    }


}
