/*
 * Starts the voice assistant on the connected device by one of two paths. When the RWS interface
 * reports a connection, action hands off to it. Otherwise it builds an application request that
 * asks the firmware to activate the voice assistant and writes it over the minimal BLE interface.
 * The lifecycle and subscription overrides defer to the base use case, and firmware replies arrive
 * in fwResponse.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.di.scope.DeviceScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import javax.inject.Inject

/**
 * Used to trigger the voice assistant
 */
@DeviceScope
class VoiceAssistantCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val rwsInterface: RWSInterface
) : PeripheralServiceUseCase<Unit, Boolean> {

    /**
     * Starts as Result.Progress(0).
     */
    override val resultStateFlow: MutableStateFlow<Result<Boolean>> =
        MutableStateFlow(Result.Progress(0))

    /**
     * Activate is the only action, so action does not branch on its argument.
     */
    sealed class VoiceAssistantAction {
        data object Activate : VoiceAssistantAction()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLoad() {
        super.onLoad()
    }

    override fun subscribe(): Flow<Result<Boolean>> {
        return super.subscribe()
    }


    /**
     * Callback getting response from Firmware
     */
    override fun fwResponse(response: Boolean) {
        // The base handling runs before the reply is logged at error level.
        super.fwResponse(response)
        Timber.e("VoiceAssistantCtrlSx $response")
    }


    /**
     * Activates the voice assistant
     */
    fun action(action: VoiceAssistantAction): Flow<Result<Unit>> = wrapCompletableFlow {
        //Trigger the voice assistant through the RWS interface when it is connected
        if (rwsInterface.isConnected()) {
            // The RWS check comes first, so the firmware request is sent only when that interface
            // is not connected.
            rwsInterface.invokeVoiceAssistant()
        }
        // Otherwise send an activate request to the firmware
        else {
            val requestBuilder = AppRequest.newBuilder()
            // The request type marks this as a miscellaneous app action, and the nested state
            // request names the action to take.
            requestBuilder.appRequestType =
                AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ
            requestBuilder.applicationStateRequest = ApplicationStateRequest.newBuilder()
                .setAction(ApplicationStateRequest.ApplicationStateAction.ACTIVATE_VOICE_ASSISTANT)
                .build()
            minimalBleInterface.write(requestBuilder.build())
        }

    }


}
