/*
 * Turns database snapshots into Result<Scooter.Charging> values and pushes them into the producer
 * channel it was built with. Each snapshot's value is re-encoded to JSON with Gson, then decoded
 * with json; any failure on that path, and any listener cancellation, is sent as
 * Result.GenericError instead.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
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
import kotlinx.serialization.decodeFromString
import timber.log.Timber

class ChargingValueEventListener(
    private val scope: ProducerScope<Result<Scooter.Charging>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        /**
         * Data under the scooters node is only forwarded when it belongs to the selected scooter;
         * data from any other path is always forwarded.
         * */


        if (snapshot.ref.toString()
                .contains(DatabasePath.SCOOTERS.pathString + "/")
        ) {
            // This is a plain substring check of the reference's URL string against
            // FirebaseDBHelper.selectedScooterId; when it fails, the snapshot is dropped and
            // nothing is sent.
            if (snapshot.ref.toString()
                    .contains(FirebaseDBHelper.selectedScooterId)
            ) {

                val chargingData = try {
                    // Gson turns the snapshot's plain map, list or primitive value back into JSON
                    // text, because the decoder works on strings, not on DataSnapshot.
                    val data = Gson().toJson(snapshot.value)
                    val jsonString = if (!data.isNullLike()) data else null
                    // A null-like jsonString makes the !! throw NullPointerException, which the
                    // second catch maps to GenericError, so an empty node still yields a result.
                    Result.Success(json.decodeFromString<Scooter.Charging>(jsonString!!))
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                    Result.GenericError(e)
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    Result.GenericError(e)
                } catch (e: Exception) {
                    // Any other failure, including one thrown by the decode step itself, is logged
                    // with its message and forwarded.
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                    Result.GenericError(e)
                }
                // trySend does not suspend, which suits this callback; its result is ignored, so a
                // value sent after the channel closes is lost.
                scope.trySend(chargingData)

            }
        } else {

            // Snapshots outside the scooters node take the same parse-and-send path with no
            // scooter filter.
            val chargingData = try {
                val data = Gson().toJson(snapshot.value)
                val jsonString = if (!data.isNullLike()) data else null
                Result.Success(json.decodeFromString<Scooter.Charging>(jsonString!!))
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                Result.GenericError(e)
            } catch (e: NullPointerException) {
                Timber.e(e, "Value for ${snapshot.key} is null")
                Result.GenericError(e)
            } catch (e: Exception) {
                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                Result.GenericError(e)
            }
            scope.trySend(chargingData)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // The listener's cancellation reaches the consumer as a GenericError wrapping the database
        // exception; the channel is not closed here.
        scope.trySend(Result.GenericError(error.toException()))
    }
}
