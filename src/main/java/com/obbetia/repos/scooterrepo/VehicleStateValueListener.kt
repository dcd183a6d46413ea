/*
 * Forwards Firebase vehicle state values into a producer channel as String results. Snapshots
 * under scooters are narrowed to the selected scooter. Database cancellation is sent as an error
 * result rather than closing the channel.
 */
package com.obbetia.repos.scooterrepo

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

class VehicleStateValueListener(
    private val scope: ProducerScope<Result<String>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Under the scooters node, only updates of the selected scooter are forwarded
        if(snapshot.ref.toString().contains(DatabasePath.SCOOTERS.pathString+"/")) {
            // This is a substring match on the reference path, so a snapshot for another scooter
            // id sends nothing.
            if(snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
                scope.trySend(snapshot.getDataString())
            }
        } else {
            scope.trySend(snapshot.getDataString())
        }
    }

    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }

}

private fun DataSnapshot.getDataString(): Result<String> =
    try {
        val data = Gson().toJson(value).takeUnless { it.isNullLike() }
        // The value is decoded as a JSON string: a snapshot value locked becomes "locked" after
        // Gson and decodes back to locked, while a map fails to decode and lands in a catch
        // branch.
        Result.Success(json.decodeFromString<String>(data!!))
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
