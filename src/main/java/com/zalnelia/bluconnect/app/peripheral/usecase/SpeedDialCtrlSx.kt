/*
 * Handles speed dialing of a buddy: it sends speed-dial list requests to the peripheral over BLE
 * and turns a dial request into the next RideLynk step. connect records an attempt and picks a
 * step from the last known RideLynk state. rideLynkStateChange, called from outside, updates that
 * state and emits the connect step if RideLynk reaches Idle shortly after an attempt. Steps are
 * published through speedDialConnectCallStateFlow.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial
import com.zalnelia.bluconnect.common.json
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.control.RideLynk.RideLynkState
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

@DeviceScope
class SpeedDialCtrlSx @Inject constructor(private val minimalBleInterface: MinimalBleInterface) :
    UseCase<Unit, Unit> {

    override val resultStateFlow: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.Progress(0))

    /**
     * Carries the next step for the caller to take; it stays Progress(0) until connect or a timely
     * Idle sets a Success.
     */
    val speedDialConnectCallStateFlow = MutableStateFlow<Result<SpeedDialCallState>>(Result.Progress(0))

    fun requestActiveList() : Flow<Result<Unit>> {
        return wrapCompletableFlow {
            // The returned flow covers only the BLE write of a GET-type SpeedDialRequest built
            // into an app request; it does not carry the list itself.
            minimalBleInterface.write(buildAppRequest(
                SpeedDial.SpeedDialRequest.newBuilder().setRequestType(
                    SpeedDial.SpeedDialRequest.SpeedDialRequestType.GET).build()))
        }
    }


    /**
     * Last state passed to rideLynkStateChange; connect reads it to choose a step, so it must be
     * current before connect is called.
     */
    private var rideLynkState: RideLynkState = RideLynkState.Idle

    fun rideLynkStateChange(rideLynkState: RideLynkState) {
        this.rideLynkState = rideLynkState
        speedDialCallAttempt?.let { attempt ->
            when (rideLynkState) {
                is RideLynkState.Connected, RideLynkState.Pairing, is RideLynkState.Discovery,
                RideLynkState.Unavailable -> {
                    // Non-Idle states only update the stored state; the attempt stays in place for
                    // a later Idle.
                    return
                }
                RideLynkState.Idle -> {
                    // Only an Idle within 2000 ms of the attempt triggers a connect: an attempt at
                    // 10000 ms and Idle at 11500 ms gives 1500 < 2000, so ConnectRideLynk is
                    // emitted; Idle at 12500 ms emits nothing.
                    if (System.currentTimeMillis() - attempt.time < 2000) {
                        speedDialConnectCallStateFlow.value =
                            Result.Success(SpeedDialCallState.ConnectRideLynk(buddy = attempt.buddy))
                    }
                }
                is RideLynkState.ActiveCall -> {
                    return
                }
            }
        }

    }

    // after speed dial request has been made that requires a rideLynk connection
    // a SpeedDialCallAttempt is created because speed dialing over rideLynk connection
    // may require the rideLynk connection to come from an IDLE state
    private var speedDialCallAttempt : SpeedDialCallAttempt? = null

    fun connect(buddy: Buddy): Flow<Result<Unit>> {
        Timber.e("SPEED DIAL CALL: ${buddy.json()}")
        return wrapCompletableFlow {
                // initiate connection request to (start/join)Call
                speedDialCallAttempt = SpeedDialCallAttempt(buddy = buddy)
                // Connected or in a call means disconnecting first, and Pairing or Discovery means
                // stopping discovery first, so a later Idle can finish the dial; Idle connects at
                // once; Unavailable yields Idle.
                speedDialConnectCallStateFlow.value = Result.Success(
                    when(rideLynkState) {
                        is RideLynkState.Connected, is RideLynkState.ActiveCall -> SpeedDialCallState.DisConnectRideLynk()
                        RideLynkState.Pairing, is RideLynkState.Discovery -> SpeedDialCallState.TerminateRideLynkDiscovery()
                        RideLynkState.Idle -> SpeedDialCallState.ConnectRideLynk(buddy = buddy)
                        RideLynkState.Unavailable -> SpeedDialCallState.Idle()
                    }
                )
            }
    }


    /**
     * The timestamp is part of each data class's equality, so two steps of the same kind made in
     * different milliseconds are unequal and the StateFlow does not drop the second as a
     * duplicate.
     */
    sealed class SpeedDialCallState(_time: Long) {
        data class Idle(private val _time: Long = System.currentTimeMillis()) : SpeedDialCallState(_time)
        data class ConnectRideLynk(private val _time: Long = System.currentTimeMillis(), val buddy: Buddy) : SpeedDialCallState(_time)
        data class DisConnectRideLynk(private val _time: Long = System.currentTimeMillis()) : SpeedDialCallState(_time)
        data class TerminateRideLynkDiscovery(private val _time: Long = System.currentTimeMillis()) : SpeedDialCallState(_time)
        data class OpenRideLynkAudio(private val _time: Long = System.currentTimeMillis(), val buddy: Buddy) : SpeedDialCallState(_time)
    }

    /**
     * time is checked against the 2000 ms window when an Idle state arrives.
     */
    data class SpeedDialCallAttempt(val time : Long = System.currentTimeMillis(), val buddy: Buddy)

}
