/*
 * Error handler for notification-settings flows that wraps any throwable in a GenericError and
 * emits it.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<Scooter.NotificationSettings>>.scooterNotificationsErrorHandler(
    it: Throwable,
) {
    emit(Result.GenericError(it))
}
