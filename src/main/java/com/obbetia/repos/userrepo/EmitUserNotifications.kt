/*
 * Reads a user's notification settings once from the given database reference and emits Loading
 * followed by one outcome: the decoded settings, or a GenericError when the reference is null or
 * parsing fails. Errors from the read itself are not caught here and propagate to the caller.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString

internal suspend fun FlowCollector<Result<User.Settings.Notifications>>.emitUserNotifications(
    dataReference: DatabaseReference?
) {

    // Loading is emitted before the null check, so even a null reference produces two emissions.
    this.emit(Result.Loading)

    if (dataReference != null) {
        // Suspends until the one-shot read completes; a failed task throws from await, outside the
        // try below.
        val snapshot = dataReference.get().await()

        // The try is an expression, so each branch evaluates to the Result emitted afterwards;
        // catch order matters because the general Exception branch would otherwise also take null
        // and Gson errors.
        val result: Result<User.Settings.Notifications> = try {
            // Raw snapshot value is turned into JSON text with Gson, then decoded with kotlinx.serialization
            val content: String? = Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }

            // A null-like value fails here and is reported through the NullPointerException branch
            val userNotifications = json.decodeFromString<User.Settings.Notifications>(content!!)
            Result.Success(userNotifications)

        } catch (jsonSyntaxException: JsonSyntaxException) {
            timber.log.Timber.e(
                jsonSyntaxException,
                "${jsonSyntaxException::class.simpleName} occurred while parsing snapshot data"
            )
            Result.GenericError(exception = jsonSyntaxException)

        } catch (kotlinNullPointerException: NullPointerException) {
            timber.log.Timber.e(
                kotlinNullPointerException,
                "Value for ${snapshot.key} is null"
            )
            Result.GenericError(exception = kotlinNullPointerException)
        } catch (e: Exception) {
            timber.log.Timber.e(
                e,
                "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
            )
            Result.GenericError(exception = e)
        }
        this.emit(result)
    } else {
        this.emit(
            Result.GenericError(
                errorMessage = "Data reference is null"
            )
        )

    }
}
