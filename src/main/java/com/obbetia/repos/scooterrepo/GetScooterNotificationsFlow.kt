/*
 * Reads a database node once and emits Result.Loading, then either decoded
 * Scooter.NotificationSettings as Success or a GenericError. Gson serializes the raw snapshot
 * value to JSON, and that string is decoded into the settings model. Parse failures are logged and
 * wrapped.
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

suspend fun FlowCollector<Result<Scooter.NotificationSettings>>.collectScooterNotifications(
    reference: DatabaseReference?
) {
    emit(Result.Loading)
    // With no reference, the collector sees Loading followed by a message-only GenericError, and
    // nothing is fetched.
    if (reference == null) {
        emit(Result.GenericError(message = "Data reference is null"))
        return
    }
    // The await is not inside the try, so a failed fetch is thrown rather than emitted.
    val snapshot = reference.get().await()!!
    val result: Result<Scooter.NotificationSettings> = try {
        val jsonData = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
        val convertBack = json.decodeFromString<Scooter.NotificationSettings>(jsonData!!)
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
