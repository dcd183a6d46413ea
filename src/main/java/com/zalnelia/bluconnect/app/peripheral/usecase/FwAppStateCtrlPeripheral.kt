/*
 * Sends a state request to the peripheral over BLE and defines the fixed set of firmware states
 * that results are typed with. requestState builds an ApplicationStateRequest with the STATE_REQ
 * action, wraps it with buildAppRequest and writes it through minimalBleInterface inside
 * UseCase.wrapCompletableFlow. resultStateFlow holds the latest state as a Result of FwStateSx,
 * but nothing in this class assigns it after construction, so any reply must be pushed into it
 * from elsewhere.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Scoped with DeviceScope, so the injector shares one instance, and therefore one resultStateFlow,
 * within that scope.
 */
@DeviceScope
class FwAppStateCtrlPeripheral @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface
) : PeripheralServiceUseCase<Unit, FwAppStateCtrlPeripheral.FwStateSx> {

    /**
     * Exposed as a MutableStateFlow so other code can emit into it; it starts at
     * Result.Progress(0) rather than at DEFAULT.
     */
    override val resultStateFlow: MutableStateFlow<Result<FwStateSx>>
            = MutableStateFlow(Result.Progress(0))

    /**
     * The returned Flow carries Result<Unit>, so it holds no state; nothing in this method reads
     * what the peripheral sends back.
     */
    fun requestState(): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            minimalBleInterface.write(
                buildAppRequest(
                    ApplicationStateRequest.newBuilder()
                        .setAction(ApplicationStateRequest.ApplicationStateAction.STATE_REQ)
                        .build()
                )
            )
        }
    }

    /**
     * Each subclass is a single data object, so equality and toString come from its type, not from
     * label, stateCode or priority. isInterrupted is a var on that shared singleton, so setting it
     * on Music changes it for every holder of Music.
     */
    sealed class FwStateSx(val label: String, val stateCode: Int, val priority: Int, var isInterrupted: Boolean = false) {
        data object Unknown: FwStateSx(UNKNOWN_LABEL, UNKNOWN_CODE, UNKNOWN_PRIORITY)

        data object Idle: FwStateSx(IDLE_LABEL, IDLE_CODE, IDLE_PRIORITY)
        data object Music: FwStateSx(MUSIC_LABEL, MUSIC_CODE, MUSIC_PRIORITY)
        data object VoiceAssistant: FwStateSx(ASSISTANT_LABEL, ASSISTANT_CODE, ASSISTANT_PRIORITY)
        data object VoiceNotification: FwStateSx(VOICE_NOTIFICATION_LABEL, VOICE_NOTIFICATION_CODE, VOICE_NOTIFICATION_PRIORITY)
        data object VoiceNoteRecord: FwStateSx(VOICE_RECORDING_LABEL, VOICE_RECORDING_CODE, VOICE_RECORDING_PRIORITY)
        data object VoiceCall: FwStateSx(VOICE_CALL_LABEL, VOICE_CALL_CODE, VOICE_CALL_PRIORITY)
        /**
         * SpeedDial, DialerSpeedDial and RideLynk carry identical label, code and priority, so
         * only the object type tells them apart.
         */
        data object SpeedDial: FwStateSx(IOTA_LABEL, IOTA_CODE, IOTA_PRIORITY)
        data object DialerSpeedDial: FwStateSx(IOTA_LABEL, IOTA_CODE, IOTA_PRIORITY)
        data object RideLynk: FwStateSx(IOTA_LABEL, IOTA_CODE, IOTA_PRIORITY)
        /**
         * Advertising and ServiceDiscovery reuse Idle's values and SecondPhoneActive reuses
         * PhoneCallActive's, yet each compares unequal to the object it copies.
         */
        data object Advertising: FwStateSx(IDLE_LABEL, IDLE_CODE, IDLE_PRIORITY)
        data object ServiceDiscovery: FwStateSx(IDLE_LABEL, IDLE_CODE, IDLE_PRIORITY)
        data object PowerOff: FwStateSx(POWER_OFF_LABEL, POWER_OFF_CODE, POWER_OFF_PRIORITY)
        data object CrashDetected: FwStateSx(CRASH_DETECTION_LABEL, CRASH_DETECTION_CODE, CRASH_DETECTION_PRIORITY)
        data object PhoneCallActive: FwStateSx(PHONE_CALL_ACTIVE_LABEL, PHONE_CALL_ACTIVE_CODE, PHONE_CALL_ACTIVE_PRIORITY)
        data object SecondPhoneActive: FwStateSx(PHONE_CALL_ACTIVE_LABEL, PHONE_CALL_ACTIVE_CODE, PHONE_CALL_ACTIVE_PRIORITY)

        companion object {
            private const val UNKNOWN_LABEL = "unknown"
            private const val UNKNOWN_PRIORITY = -1

            private const val IDLE_CODE = 1
            private const val UNKNOWN_CODE  = 0
            private const val MUSIC_CODE = 2
            private const val ASSISTANT_CODE = 4
            private const val VOICE_NOTIFICATION_CODE = 6
            private const val VOICE_RECORDING_CODE = 8
            private const val VOICE_CALL_CODE = 18


            private const val IDLE_LABEL = "idle"
            private const val  MUSIC_LABEL = "music"
            private const val  ASSISTANT_LABEL = "va"
            private const val   VOICE_NOTIFICATION_LABEL = "vn"
            private const val  VOICE_RECORDING_LABEL = "vr"
            private const val  VOICE_CALL_LABEL = ""

            private const val  IOTA_LABEL = "rp"
            private const val IOTA_CODE = 16

            // Priorities run from Unknown at -1 up to CrashDetected at 19; for example
            // PhoneCallActive (15) ranks above VoiceCall (11), which ranks above the three rp
            // states (9).
            private const val IDLE_PRIORITY = 0
            private const val MUSIC_PRIORITY = 1
            private const val ASSISTANT_PRIORITY = 3
            private const val VOICE_NOTIFICATION_PRIORITY = 5
            private const val VOICE_RECORDING_PRIORITY = 7
            private const val VOICE_CALL_PRIORITY = 11

            private const val IOTA_PRIORITY = 9


            private const val POWER_OFF_LABEL = "off"
            private const val POWER_OFF_CODE = 25
            private const val CRASH_DETECTION_LABEL = "crash"
            private const val CRASH_DETECTION_CODE = 32

            private const val POWER_OFF_PRIORITY = 18
            private const val CRASH_DETECTION_PRIORITY = 19

            private const val PHONE_CALL_ACTIVE_LABEL = "phn_active"
            private const val PHONE_CALL_ACTIVE_CODE = 21
            private const val PHONE_CALL_ACTIVE_PRIORITY = 15
            // Unknown is the fallback state, visible only within this module.
            internal val DEFAULT = FwStateSx.Unknown
        }
    }
}
