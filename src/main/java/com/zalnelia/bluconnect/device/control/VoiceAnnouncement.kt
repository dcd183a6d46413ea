/*
 * Defines how callers queue text or media announcements and follow their progress, either by
 * reading value or by registering a PropertyObserver of VoiceAnnouncementState.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.app.peripheral.usecase.MediaAnnouncementMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.TextAnnouncementMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationMsg
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface VoiceAnnouncement {

    /**
     * The vararg overloads take any number of messages per call, so a batch can be queued at once.
     */
    fun queueMessage(vararg msg: TextAnnouncementMsg)
    fun queueMessage(vararg msg: MediaAnnouncementMsg)
    fun observe(observer: PropertyObserver<VoiceAnnouncementState>)

    sealed class VoiceNotificationState{
        data object Idle: VoiceNotificationState()
        data class Reading(val voiceNotificationMsg: VoiceNotificationMsg, val queueSize:Int): VoiceNotificationState()
        data object MessageQueued: VoiceNotificationState()
    }

    sealed class VoiceAnnouncementState{
        data object Idle : VoiceAnnouncementState()
        data class Reading(val message: VoiceNotificationMsg, val remainingMessages:Int) : VoiceAnnouncementState()

        data object Waiting : VoiceAnnouncementState()
    }

    /**
     * Nullable, so readers must handle null as well as Idle, Reading and Waiting.
     */
    val value : VoiceAnnouncementState?
}
