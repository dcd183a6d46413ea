/*
 * Wraps an upstream flow so that collecting it yields only InitConnectionCtrl intents, filtered by
 * InitConnectionCtrlCollector.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitConnectionCtrlFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(InitConnectionCtrlCollector(collector))
}
