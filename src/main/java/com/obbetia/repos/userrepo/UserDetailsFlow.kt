/*
 * Reads a user once from a database reference and emits Loading, then either the decoded User or a
 * generic error. A companion helper emits a bare generic error into the same kind of flow.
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
import timber.log.Timber

suspend inline fun FlowCollector<Result<User?>>.emitUserDetails(reference: DatabaseReference?) {
    emit(Result.Loading)
    if (reference == null) {
        emit(Result.GenericError(message = "Data reference is null"))
        return
    }
    // await suspends until the one-time read finishes, and a failed read throws here, outside the
    // try, so it leaves this function rather than becoming an error result.
    val dataSnapshot = reference.get().await()
    emit(
        try {
            val gsonString = Gson().toJson(dataSnapshot.value)
            // A null-like serialized value makes !! throw, which the catch below reports as a null
            // value.
            val data = json.decodeFromString<User>(
                (if (gsonString.isNullLike()) null else gsonString)!!
            )
            Result.Success(data)
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
            Result.GenericError(e)
        } catch (e: NullPointerException) {
            Timber.e(e, "Value for ${dataSnapshot.key} is null")
            Result.GenericError(e)
        } catch (e: Exception) {
            Timber.e(
                e,
                "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
            )
            Result.GenericError(e)
        }
    )
}

internal suspend inline fun FlowCollector<Result<User?>>.emitUserGenericError(e: Throwable?) {
    emit(Result.GenericError(e))
}
