/*
 * Turns each Result carrying an ACL event into a PartialState for the downstream collector. A
 * failure becomes Error with its error, progress becomes NoChange, and a success becomes an
 * AclEvent state holding the event, so exactly one state is emitted for each result.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class AclEventReceiverMapper<T>(
    private val collector: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<Result<AclConnectionObserver.AclEvent>> {

    override suspend fun emit(value: Result<AclConnectionObserver.AclEvent>) {

        // The when is used as an expression with no else branch, so it must cover every Result
        // subtype, and a new subtype needs a branch here.
        val partialState =
            when (value) {
                is Result.Failure -> {
                    BleAppContractor.PartialState.Error(value.error)
                }
                is Result.Progress -> {
                    // TODO : Handle it
                    BleAppContractor.PartialState.NoChange
                }
                is Result.Success -> {
                    // Every successful event is logged at error level before it is mapped.
                    Timber.e("subscribeAclEventReceiver: ${value.value}")
                    // Every branch is empty, so all event kinds, Unknown included, reach the same
                    // AclEvent state below.
                    when (value.value) {
                        is AclConnectionObserver.AclEvent.AclConnect -> {}
                        is AclConnectionObserver.AclEvent.AclDisConnect -> {}
                        AclConnectionObserver.AclEvent.Unknown -> {}
                    }
                    BleAppContractor.PartialState.AclEvent(value.value)
                }
            }
        collector.emit(partialState)
    }

}
