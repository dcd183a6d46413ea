/*
 * Reads a database node once and emits Result.Loading, then either a decoded Scooter as Success or
 * a GenericError. The snapshot value is serialized to JSON with Gson and decoded back into
 * Scooter, with each parse failure logged and wrapped.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import timber.log.Timber

suspend fun FlowCollector<Result<Scooter>>.collectScooterDetails(
    reference: DatabaseReference?
) {
    emit(Result.Loading)
    // A null reference ends the flow right after Loading with a message-only error, and no read is
    // attempted.
    if (reference == null) {
        emit(Result.GenericError(message = "Data reference is null"))
        return
    }
    // A failed read throws here, outside the try, and reaches the collector.
    val snapshot = reference.get().await()!!
    val result: Result<Scooter> = try {
        // A null-like JSON string becomes null, so the !! below throws and the snapshot key gets
        // logged.
        val jsonData = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
        val convertBack = json.decodeFromString<Scooter>(jsonData!!)
        Result.Success(convertBack)
    } catch (jex: JsonSyntaxException) {
        Timber.e(jex, "${jex::class.simpleName} occurred while parsing snapshot data")
        Result.GenericError(jex)
    } catch (nul: NullPointerException) {
        Timber.e(nul, "Value for ${snapshot.key} is null")
        Result.GenericError(nul)
    } catch (e: Exception) {
        Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
        Result.GenericError(e)
    }
    emit(result)
}
