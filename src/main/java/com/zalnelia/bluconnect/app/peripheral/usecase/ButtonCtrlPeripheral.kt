/*
 * Sends a button-click request holding an event code to the peripheral over BLE. Button events
 * reported by the firmware come back through fwResponse. That method runs the inherited handling
 * first and then logs the event's code for analytics.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Button
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class ButtonCtrlPeripheral @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger
) : PeripheralServiceUseCase<ButtonEvent, ButtonEvent> {

    /**
     * Starts as a success holding code -1, stamped with the time this object was created, so the
     * flow has a value before any firmware event arrives.
     */
    override val resultStateFlow: MutableStateFlow<Result<ButtonEvent>> =
        MutableStateFlow(Result.Success(ButtonEvent.build(-1)))


    /**
     * Only the event's action code goes into the request; its timestamp is not sent.
     */
    fun simulateTap(action: ButtonEvent) = UseCase.wrapCompletableFlow {
        minimalBleInterface.write(
            buildAppRequest(
                Button.ButtonClickRequest.newBuilder()
                    .setAction(action.code)
                    .build()
            )
        )
    }

    override fun fwResponse(response: ButtonEvent) {
        super.fwResponse(response)
        // Only the code reaches the analytics event; the event's time is dropped.
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.ButtonEvent(response.code))
    }
}
