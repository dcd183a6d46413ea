/*
 * Wraps a flow so that every value passes through SystemPermissionUnregisterFilterCollector on
 * each collection.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SystemPermissionUnregisterFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SystemPermissionUnregisterFilterCollector(collector))
    }
}
