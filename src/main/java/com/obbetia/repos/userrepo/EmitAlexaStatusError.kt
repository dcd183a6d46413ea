/*
 * Emits the given throwable to a Boolean status flow collector as a generic error result.
 */
package com.obbetia.repos.userrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Boolean>>.emitAlexaStatusError(e: Throwable) {
    this.emit(
        Result.GenericError(exception = e)
    )
}
