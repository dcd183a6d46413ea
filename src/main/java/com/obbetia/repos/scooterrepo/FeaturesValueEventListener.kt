/*
 * Converts database snapshots into Result<Scooter.Features> values and sends them into the
 * producer channel passed in. The snapshot value goes through Gson to a JSON string, then through
 * json into Scooter.Features; parse failures and cancellations are delivered as
 * Result.GenericError instead of being thrown.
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

class FeaturesValueEventListener(
    private val scope: ProducerScope<Result<Scooter.Features>>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        /**
         * Data under the scooters node is only forwarded when it belongs to the selected scooter;
         * data from any other path is always forwarded.
         * */


        if (snapshot.ref.toString()
                .contains(DatabasePath.SCOOTERS.pathString + "/")
        ) {
            // Matching is a substring test on the reference's URL string against
            // FirebaseDBHelper.selectedScooterId; a snapshot for another scooter produces no send
            // at all.
            if (snapshot.ref.toString()
                    .contains(FirebaseDBHelper.selectedScooterId)
            ) {

                val chargingData = try {
                    // Re-encoding with Gson gives the string decoder JSON text built from the
                    // snapshot's plain value tree.
                    val data = Gson().toJson(snapshot.value)
                    val jsonString = if (!data.isNullLike()) data else null
                    // When isNullLike reports the text as null-like, jsonString is null and the !!
                    // throws, landing in the NullPointerException branch.
                    Result.Success(json.decodeFromString<Scooter.Features>(jsonString!!))
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                    Result.GenericError(e)
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    Result.GenericError(e)
                } catch (e: Exception) {
                    // This branch catches everything else, such as errors raised while decoding
                    // into Scooter.Features.
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                    Result.GenericError(e)
                }
                // The send is non-suspending from inside this callback, and a failed send is not
                // retried.
                scope.trySend(chargingData)

            }
        } else {

            // Paths outside the scooters node skip the scooter check but parse and send the same
            // way.
            val chargingData = try {
                val data = Gson().toJson(snapshot.value)
                val jsonString = if (!data.isNullLike()) data else null
                Result.Success(json.decodeFromString<Scooter.Features>(jsonString!!))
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
        // A cancelled listener is turned into a GenericError carrying the database exception
        // rather than closing the channel.
        scope.trySend(Result.GenericError(error.toException()))
    }
}
