/*
 * Emits the given throwable to a notification settings flow collector as a generic error result,
 * with no Loading emitted first.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<User.Settings.Notifications>>.emitUserNotificationsError(
    e: Throwable
) {
    this.emit(
        Result.GenericError(exception = e)
    )
}
