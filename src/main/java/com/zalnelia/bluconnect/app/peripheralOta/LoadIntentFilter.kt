/*
 * Narrows a stream of user intents to only the Load intents, passing each through unchanged and in
 * order.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class LoadIntentFilter(private val source: Flow<UserIntent>): Flow<UserIntent> by source.filter({
    it is PeripheralOtaContractor.Intent.Load
})
