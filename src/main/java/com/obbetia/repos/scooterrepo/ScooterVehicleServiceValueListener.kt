/*
 * Handles vehicle service data the same way the Tpms listener handles Tpms data. Each snapshot
 * value is reserialized to JSON with Gson and decoded into a VehicleService record, and the record
 * or an error goes into the producer's channel. A reference under the scooters node passes only
 * when it contains the selected scooter id, while other references are decoded unconditionally.
 * Errors are logged and sent, never thrown, so the Firebase listener keeps delivering later
 * snapshots.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.getJson
import com.obbetia.common.utils.isNullLike
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.serializer
import timber.log.Timber

class ScooterVehicleServiceValueListener(private val scope: ProducerScope<Result<Scooter.VehicleService>>) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // For example, if the selected id is abc, a reference under the scooters node containing
        // abc is decoded, while one for another scooter is silently ignored.
        if (snapshot.ref.toString()
                .contains(
                    DatabasePath.SCOOTERS.pathString + "/"
                )
        ) {
            // The id check is a substring match on the full reference text.
            if (snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
                try {
                    // A null-like snapshot value raises a NullPointerException, reported below
                    val dataValue = Gson().toJson(
                        snapshot.value
                    ).takeIf { !it.isNullLike() }!!
                    // Decoding options and the serializers module come from getJson, so changes
                    // there affect every snapshot parsed here.
                    val json = getJson()
                    // trySend never suspends, and a result sent to a full or closed channel is
                    // lost without an exception.
                    scope.trySend(
                        Result.Success(
                            json.decodeFromString(json.serializersModule.serializer<Scooter.VehicleService>(), dataValue)
                        )
                    )
                } catch (jsonException: JsonSyntaxException) {
                    // JsonSyntaxException is Gson's own type, so kotlinx decoding errors do not
                    // reach this branch.
                    Timber.e(
                        jsonException,
                        "${jsonException::class.simpleName} occurred while parsing snapshot data"
                    )
                    scope.trySend(Result.GenericError(jsonException))
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    scope.trySend(Result.GenericError(e))
                } catch (ex: Exception) {
                    // Missing or mistyped fields reported by kotlinx serialization end up in this
                    // catch-all and become a generic error.
                    Timber.e(
                        ex,
                        "${ex::class.simpleName} occurred while parsing snapshot data, ${ex.message}"
                    )
                    scope.trySend(Result.GenericError(ex))
                }
            }
        } else {
            // References outside the scooters path skip both checks and go straight to decoding.
            try {
                val dataValue = Gson().toJson(
                    snapshot.value
                ).takeIf { !it.isNullLike() }!!
                val json = getJson()
                scope.trySend(
                    Result.Success(
                        json.decodeFromString(json.serializersModule.serializer<Scooter.VehicleService>(), dataValue)
                    )
                )
            } catch (jsonException: JsonSyntaxException) {
                Timber.e(
                    jsonException,
                    "${jsonException::class.simpleName} occurred while parsing snapshot data"
                )
                scope.trySend(Result.GenericError(jsonException))
            } catch (e: NullPointerException) {
                Timber.e(e, "Value for ${snapshot.key} is null")
                scope.trySend(Result.GenericError(e))
            } catch (ex: Exception) {
                Timber.e(
                    ex,
                    "${ex::class.simpleName} occurred while parsing snapshot data, ${ex.message}"
                )
                scope.trySend(Result.GenericError(ex))
            }
        }
    }

    /**
     * Failures reported by Firebase, such as a read denied by rules, become one generic error, and
     * the channel is not closed here.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}
