/*
 * Bridges Firebase value events into a producer channel as GPSLocation results. Each snapshot is
 * serialized back to JSON with Gson, decoded with the shared json instance, and sent. Listener
 * cancellation is sent as an error result instead of closing the channel.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter.Bike.GPSLocation
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber

class ScooterLocationValueListener(
    private val scope: ProducerScope<Result<GPSLocation>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Under the scooters node, only updates of the selected scooter are forwarded
        if(snapshot.ref.toString().contains(DatabasePath.SCOOTERS.pathString+"/")) {
            // The id check is a substring match on the reference path, so snapshots under scooters
            // for other ids send nothing.
            if(snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
                // trySend does not suspend; if the channel is full or closed, the result is
                // dropped.
                scope.trySend(snapshot.getDataObject<GPSLocation>())
            }
        } else {
            scope.trySend(snapshot.getDataObject<GPSLocation>())
        }
    }

    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}

private inline fun <reified T> DataSnapshot.getDataObject(): Result<T> =
    try {
        // A null-like JSON string becomes null here, so the !! below throws and the
        // NullPointerException branch turns it into an error result.
        val data = Gson().toJson(value).takeUnless { it.isNullLike() }
        Result.Success(json.decodeFromString<T>(data!!))
    } catch (e: JsonSyntaxException) {
        Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
        Result.GenericError(e)
    } catch (e: NullPointerException) {
        Timber.e(e, "Value for $key is null")
        Result.GenericError(e)
    } catch (e: Exception) {
        Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
        Result.GenericError(e)
    }
