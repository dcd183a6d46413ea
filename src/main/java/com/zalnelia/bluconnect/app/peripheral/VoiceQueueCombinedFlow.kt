/*
 * Combines three result flows, read by position as audio focus, voice notification state and
 * dialer state, and on each combined emission picks one of three actions: request audio focus,
 * start reading queued messages, or release focus. While a WhatsApp message is being read, it is
 * also marked as read and, if the preference is on, answered once per sender, tracked in the app's
 * shared set. Each emission yields Result.Success(Unit).
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.WhatsAppVoiceNotificationMsg
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class VoiceQueueCombinedFlow(
	private val flows: Array<Flow<Result<*>>>,
	private val app: PeripheralApp
): Flow<Result.Success<Unit>> {
	override suspend fun collect(collector: FlowCollector<Result.Success<Unit>>) {
		// combine waits until every flow has emitted once, then re-runs this block whenever any of
		// them emits; the array needs at least three flows because indices 0 to 2 are read.
		combine(*flows) {
			with(
				Triple(
					it[0].let { it as? Result.Success<*> }?.value,
					it[1].let { it as? Result.Success<*> }?.value,
					it[2].let { it as? Result.Success<*> }?.value,
				)
			) {
				val (audioFocus, voiceNotificationState, dialerState) = this
				
				val havePendingMessages = voiceNotificationState == VoiceAnnouncement.VoiceNotificationState.MessageQueued
				val isReading = voiceNotificationState is VoiceAnnouncement.VoiceNotificationState.Reading
				// A null dialer state also counts as lower priority, so a failed dialer result
				// does not block reading.
				val inLowerPriorityState = dialerState == Dialer.DialerState.Idle || dialerState == null
				// Any non-Boolean or null focus value is treated as not holding focus.
				val haveAudioFocus = (audioFocus as? Boolean) ?: false
				
				Timber.e(
					"Voice Notification: \n" +
					"audioFocus => $audioFocus\n" +
					"voiceNotificationState => $voiceNotificationState\n" +
					"dialerState => $dialerState\n\n" +
					
					"havePendingMessages => $havePendingMessages\n" +
					"isReading => $isReading\n" +
					"inLowerPriorityState => $inLowerPriorityState\n" +
					"haveAudioFocus => $haveAudioFocus\n\n" +
					
					"havePendingMessages && inLowerPriorityState && !haveAudioFocus => ${havePendingMessages && inLowerPriorityState && !haveAudioFocus}\n" +
					"havePendingMessages && inLowerPriorityState && haveAudioFocus => ${havePendingMessages && inLowerPriorityState && haveAudioFocus}\n" +
					"!havePendingMessages && !isReading && inLowerPriorityState && haveAudioFocus => ${!havePendingMessages && !isReading && inLowerPriorityState && haveAudioFocus}\n"
				)
				
				// At most one branch runs per emission. Example: with MessageQueued, Idle and no
				// focus, focus is requested; once focus arrives as true, the next emission starts
				// reading; once the state is neither queued nor Reading, focus is released.
				if (havePendingMessages && inLowerPriorityState && !haveAudioFocus) {
					// getFocus
					app.audioFocusCtrl.gainAudioFocus()
				} else if(havePendingMessages && inLowerPriorityState && haveAudioFocus) {
					// initReading
					app.voiceNotificationCtrl.initReading()
				} else if(!havePendingMessages && !isReading && inLowerPriorityState && haveAudioFocus) {
					// giveFocus
					app.audioFocusCtrl.releaseAudioFocus()
				}
				
				if(isReading) {
					// This cast lets the following lines use voiceNotificationMsg; isReading has
					// already confirmed the type.
					voiceNotificationState as VoiceAnnouncement.VoiceNotificationState.Reading
					when (voiceNotificationState.voiceNotificationMsg) {
						is WhatsAppVoiceNotificationMsg -> {
							voiceNotificationState.voiceNotificationMsg.markAsRead(app.context)
							
							// Auto reply once per sender if enabled
							if (
								app.sdkPrefDataSource.whatsappAutoReply &&
									!app.whatsAppMessageAutoRepliedTo.contains(voiceNotificationState.voiceNotificationMsg.sender)
							) {
								voiceNotificationState.voiceNotificationMsg.reply(app.context, app.sdkPrefDataSource.whatsappDefaultMsg)
								// Recording the sender keeps later emissions that see the same
								// Reading state, and later messages from that sender, from
								// replying again.
								app.whatsAppMessageAutoRepliedTo.add(voiceNotificationState.voiceNotificationMsg.sender)
							}
						}
					}
				}
				Result.Success(Unit)
			}
		}.collect(collector)
	}
}
