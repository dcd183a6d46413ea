/*
 * Extension helpers that wrap a throwable in Result.GenericError and emit it to a collector.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<User.Documents>>.emitGenericError(e: Throwable) {
    emit(Result.GenericError(e))
}

/**
 * Both overloads erase to the same JVM parameter types, so this one needs a distinct JVM name.
 */
@JvmName("emitGenericListError")
suspend fun FlowCollector<Result<List<String>?>>.emitGenericError(e: Throwable) =
    emit(Result.GenericError(e))
