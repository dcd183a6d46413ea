/*
 * Defines how to invoke a voice assistant and track whether it is Idle or Active, by reading value
 * or through a PropertyObserver.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface VoiceAssistant {

    fun invokeAssistant()

    sealed class VoiceAssistantState {
        data object Idle : VoiceAssistantState()
        data object Active : VoiceAssistantState()
    }

    val value: VoiceAssistantState?
    fun observe(observer: PropertyObserver<VoiceAssistantState>)
}
