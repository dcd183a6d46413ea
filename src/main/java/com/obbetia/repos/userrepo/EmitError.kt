/*
 * Lets a flow of location results emit any throwable as a generic error result.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<User.Locations>>.emitError(e: Throwable) {
    emit(Result.GenericError(e))
}
