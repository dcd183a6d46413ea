/*
 * Error handler for subscription flows that wraps any throwable in a GenericError and emits it
 * downstream.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<Scooter.Subscription>>.scooterSubscriptionErrorHandler(
    it: Throwable,
) {
    emit(Result.GenericError(it))
}
