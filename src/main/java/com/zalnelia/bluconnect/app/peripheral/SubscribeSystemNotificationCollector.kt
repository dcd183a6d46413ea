/*
 * Turns each Result holding a status-bar notification into a partial state for the downstream
 * collector, and on success may also queue WhatsApp messages for voice read-out or send an
 * auto-reply. Failures become Error states, while progress and success both yield NoChange, so the
 * state only changes on failure. The preference flags are read from app.sdkPrefDataSource on every
 * emission, so a changed setting applies to the next notification.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.WhatsAppVoiceNotificationMsg
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.utils.BluStatusBarNotification
import com.zalnelia.bluconnect.utils.WhatsAppMsgNotification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

class SubscribeSystemNotificationCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>,
    private val app: PeripheralApp
) : FlowCollector<Result<BluStatusBarNotification>> {

    override suspend fun emit(result: Result<BluStatusBarNotification>) {
        // Exactly one partial state is emitted per upstream Result, whichever branch runs.
        val partialState = when (result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)

            is Result.Progress -> {
                val currentProgress = result.currentProgress
                val maxProgress = result.maxProgressValue
                val notification = result.value
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                val notification = result.value
                Timber.e("subscribeSystemNotification: ${notification is WhatsAppMsgNotification} ${app.sdkPrefDataSource.whatsappAutoRead}")

                // Auto-read is checked first, so when both auto-read and auto-reply are on,
                // messages are queued and no reply is sent. For example, a notification with three
                // messages yields three voice messages that share its sender and actions.
                if(notification is WhatsAppMsgNotification
                    && app.sdkPrefDataSource.whatsappAutoRead) {
                    val messages = notification.messages
                    val msgList = messages.map {
                        WhatsAppVoiceNotificationMsg(
                            sender = notification.sender,
                            message = it.message,
                            time = it.time, actions = notification.actions
                        )
                    }
                    // The queue request goes back into the app's intent pipeline as a one-item
                    // flow rather than being handled here.
                    app.attachIntents(flowOf(PeripheralContractor.Intent.QueueVoiceNotification(
                        ArrayList<VoiceNotificationMsg>(msgList)
                    )))
                }
                else if(notification is WhatsAppMsgNotification
                    && app.sdkPrefDataSource.whatsappAutoReply
                    && !app.whatsAppMessageAutoRepliedTo.contains(notification.sender)) {
                    val messages = notification.messages
                    val msgList = messages.map {
                        WhatsAppVoiceNotificationMsg(
                            sender = notification.sender,
                            message = it.message,
                            time = it.time, actions = notification.actions
                        )
                    }

                    // Auto-reply only once per sender
                    msgList.firstOrNull()?.reply(app.context, app.sdkPrefDataSource.whatsappDefaultMsg)
                    // Recording the sender makes the contains check fail for that sender from then
                    // on, so later notifications from them get no further reply.
                    app.whatsAppMessageAutoRepliedTo.add(msgList.firstOrNull()?.sender ?: "")
                }

                PeripheralContractor.PartialState.NoChange
            }
        }
        collector.emit(partialState)
    }
}
