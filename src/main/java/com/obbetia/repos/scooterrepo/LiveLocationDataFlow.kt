/*
 * Reads a Firebase database location once and emits its live-location sharing value to a flow
 * collector. It emits Loading first. A missing reference, a failed read or a failed decode is then
 * reported as a GenericError, and otherwise a Success is emitted.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import timber.log.Timber

suspend fun FlowCollector<Result<Scooter.LiveLocationSharing?>>.emitLiveLocation(reference: DatabaseReference?) {
    emit(Result.Loading)
    if (reference == null) {
        emit(Result.GenericError(errorMessage = "Data reference is null"))
        return
    }
    // A failed read is reported as a GenericError.
    val snapshot = try {
        reference.get().await()
    } catch (ex: CancellationException) {
        // Rethrowing here keeps coroutine cancellation working, because the catch for Exception
        // below would otherwise swallow it.
        throw ex
    } catch (ex: Exception) {
        Timber.e(ex, "${ex::class.simpleName} occurred while reading snapshot data")
        emit(Result.GenericError(ex))
        return
    }
    val response: Result<Scooter.LiveLocationSharing?> = try {
        val data = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
        // The target type is nullable, so if a JSON null gets past isNullLike, the result is
        // Success(null), not an error.
        val liveLocation = json.decodeFromString<Scooter.LiveLocationSharing?>(data!!)
        Result.Success(liveLocation)
    } catch (ex: JsonSyntaxException) {
        Timber.e(ex, "${ex::class.simpleName} occurred while parsing snapshot data")
        Result.GenericError(ex)
    } catch (ex: NullPointerException) {
        Timber.e(ex, "Value for ${snapshot.key} is null")
        Result.GenericError(ex)
    } catch (ex: Exception) {
        Timber.e(ex, "${ex::class.simpleName} occurred while parsing snapshot data, ${ex.message}")
        Result.GenericError(ex)
    }
    // A NullPointerException here means the snapshot at snapshot.key had no usable value.
    emit(response)
}
