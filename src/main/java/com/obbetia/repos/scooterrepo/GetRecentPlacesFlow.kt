/*
 * Reads a database node once and emits Result.Loading, then either a decoded FavoriteOrRecent list
 * as Success or a GenericError. The snapshot value is turned into a JSON string with Gson, then
 * decoded into the model type, and each parse failure is logged and wrapped.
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

suspend fun FlowCollector<Result<List<Scooter.FavoriteOrRecent>>>.collectRecentPlaces(
    reference: DatabaseReference?
) {
    emit(Result.Loading)
    if (reference == null) {
        emit(Result.GenericError(message = "Data reference is null"))
        return
    }
    // The await sits outside the try, so a failed read throws to the collector instead of becoming
    // a GenericError.
    val snapshot = reference.get().await()!!
    val result: Result<List<Scooter.FavoriteOrRecent>> = try {
        // When isNullLike holds, jsonData is null and the !! below throws, which lands in the
        // NullPointerException branch.
        val jsonData = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
        val convertBack = json.decodeFromString<List<Scooter.FavoriteOrRecent>>(jsonData!!)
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
