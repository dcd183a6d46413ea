/*
 * Reads a database reference once and emits its value as a list of strings. Collectors get Loading
 * first, then one final result: an error for a null reference, the decoded list, or a logged
 * generic error.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import timber.log.Timber

internal fun getData(reference: DatabaseReference?): Flow<Result<List<String>>> = flow {
    emit(Result.Loading)
    if (reference == null) {
        emit(Result.GenericError(null, "Data reference is null"))
    } else {
        // await suspends until the one-time read finishes; a failed read throws out of the flow.
        val snapshot: DataSnapshot? = reference.get().await()
        snapshot!!
        val result = try {
            // Gson re-encodes the raw snapshot value as JSON; null-like output becomes a
            // NullPointerException handled below.
            val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }!!
            val value = json.decodeFromString<List<String>>(data)
            Result.Success(value) as Result<List<String>>
        } catch (e: JsonSyntaxException) {
            Timber.e(
                e,
                "${e::class.simpleName} occurred while parsing snapshot data"
            )
            Result.GenericError(e)
        } catch (e: NullPointerException) {
            Timber.e(e, "Value for ${snapshot.key} is null")
            Result.GenericError(e)
        } catch (e: Exception) {
            Timber.e(
                e,
                "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
            )
            Result.GenericError(e)

        }
        emit(result)
    }
}
