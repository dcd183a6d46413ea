/*
 * Sends SOS commands to the peripheral as CrashDetectionRequest messages over BLE. action picks
 * the request from the SosActions subtype: cancelling the SOS timer, setting the emergency
 * contact, or setting the emergency message, which may take several writes. Only cancellation
 * touches resultStateFlow, setting it to Idle locally.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.device.control.Sos
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This class is used to perform the actions related to SOS
 *
 * @property minimalBleInterface Utility class to interact with the peripheral
 */
@DeviceScope
class SosCtrl @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
) : PeripheralServiceUseCase<Unit, Sos.SosState> {

    /**
     * Starts at Progress(0). Within this class, it changes only when CancelSos sets it to Idle.
     */
    override val resultStateFlow: MutableStateFlow<Result<Sos.SosState>> = MutableStateFlow(Result.Progress(0))

    /**
     * Performs the given SOS action on the device
     *
     * @param sosActions the action to perform
     */
    fun action(sosActions: SosActions): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            // CancelSos is a data object, so it is compared with ==. The other two subtypes are
            // smart-cast by is to reach their fields.
            if(sosActions == SosActions.CancelSos){
                // Idle is published before the cancel request is written, so collectors see it
                // even if the write then fails.
                resultStateFlow.tryEmit(Result.Success(Sos.SosState.Idle))
                minimalBleInterface.write(
                    buildAppRequest(
                        CrashDetectionRequest.newBuilder()
                            .setCrashDetectionRequestType(CrashDetectionRequest.CrashDetectionRequestType.CANCEL_SOS_TIMER_REQ)
                            .build()
                    )

                )
            } else if (sosActions is SosActions.SetContact) {
                // The phone number goes out as given, in an EMERGENCY_PROFILE_REQ of type
                // SET_CONTACT.
                minimalBleInterface.write(
                    buildAppRequest(
                        CrashDetectionRequest.newBuilder()
                            .setCrashDetectionRequestType(CrashDetectionRequest.CrashDetectionRequestType.EMERGENCY_PROFILE_REQ)
                            .setEmergencyProfileRequest(
                                EmergencyProfileRequest.newBuilder()
                                    .setEmergencyProfileRequestType(
                                        EmergencyProfileRequest.EmergencyProfileRequestType.SET_CONTACT
                                    )
                                    .setContact(sosActions.phoneNumber)
                            )
                            .build()
                    )
                )
            }
            else if(sosActions is SosActions.SetMessage)
            {
                // chunked counts chars, so a 250-char message becomes chunks of 118, 118 and 14.
                // An empty message still yields one empty chunk, so a blank message is written.
                val list = sosActions.msg.chunked(118).ifEmpty { listOf("") }

                // Chunks are written in order: the first is tagged SET_MSG_1 and every later one
                // SET_MSG_2. The 250-char example gives SET_MSG_1, SET_MSG_2, SET_MSG_2.
                list.forEachIndexed { index, s ->
                    minimalBleInterface.write(
                        buildAppRequest(
                            CrashDetectionRequest.newBuilder()
                                .setCrashDetectionRequestType(CrashDetectionRequest.CrashDetectionRequestType.EMERGENCY_PROFILE_REQ)
                                .setEmergencyProfileRequest(
                                    EmergencyProfileRequest.newBuilder()
                                        .setEmergencyProfileRequestType(
                                            if(index == 0) EmergencyProfileRequest.EmergencyProfileRequestType.SET_MSG_1
                                            else EmergencyProfileRequest.EmergencyProfileRequestType.SET_MSG_2
                                        )
                                        .setMessage(s)

                                )
                                .build()
                        )
                    )
                }

            }
        }
    }

    /**
     * Each subtype is handled by one branch of the if chain in action.
     */
    sealed class SosActions{
        data class SetContact(val phoneNumber: String) : SosActions()
        data class SetMessage(val msg: String) : SosActions()
        data object CancelSos : SosActions()
    }
}
