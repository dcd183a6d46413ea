package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.app.ble.BleAppContractor.Intent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class BleAppLoadTransform(
    private val app: BleApp
) {

    /**
     * The cast throws ClassCastException if anything other than Intent.Load is passed. Every
     * result from the wrapped completable flow is forwarded to this collector by emitAll.
     */
    suspend fun FlowCollector<Result<*>>.invoke(intent: Any?) {

        val loadIntent = (intent as Intent.Load)

        emitAll(
            UseCase.wrapCompletableFlow {

                // flowOf emits these eleven intents one by one in the listed order. Whatever
                // ordering the attachIntents receiver keeps follows this order, so reordering the
                // list can change startup order.
                app.attachIntents(
                    intents = flowOf(
                        Intent.LogFirmwareEvent,
                        Intent.SubscribeAclEventReceiver,
                        Intent.SubscribeForConnectionConstraints,
                        Intent.SubscribeForGattEvents,
                        Intent.SubscribeForRTLEvents,
                        Intent.LocationQueryConstraints,
                        Intent.RegisterSystemPermissionStateReceiver,
                        Intent.RegisterBluetoothStateReceiver,
                        Intent.RegisterLocationStateReceiver,
                        Intent.RegisterAclEventReceiver,
                        Intent.InitConnectionCtrl,
                    )
                )
            }
        )

    }

}
