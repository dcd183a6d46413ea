/*
 * Wraps a possibly null throwable as a generic error and emits it into a session-data flow.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<User.SessionData>>.emitSessionGenericError(e: Throwable?) {
    emit(Result.GenericError(e))
}
