/*
 * Forwards every value from bytesInterfaceCtrlSx.subscribe() to the collector and suspends until
 * that flow ends.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun PeripheralApp.subscribeRawBytesTo(collector: FlowCollector<Any?>, intent: UserIntent) {

    // Any other intent type throws ClassCastException here before subscribing.
    val intent = intent as PeripheralContractor.Intent.SubscribeRawBytes
    val flow = bytesInterfaceCtrlSx.subscribe()
    collector.emitAll(flow)
}
