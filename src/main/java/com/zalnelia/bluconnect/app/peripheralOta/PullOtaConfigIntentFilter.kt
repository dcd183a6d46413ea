/*
 * Narrows a stream of user intents to only PullOtaConfig intents, which the matching handler casts
 * without checking.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class PullOtaConfigIntentFilter(private val source: Flow<UserIntent>): Flow<UserIntent> by source.filter({
    it is PeripheralOtaContractor.Intent.PullOtaConfig
})
