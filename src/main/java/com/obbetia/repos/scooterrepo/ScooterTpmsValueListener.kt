/*
 * Decodes each Firebase snapshot value into a Tpms record and pushes it, or an error, into the
 * producer's channel. A snapshot under the scooters node is used only when its path also contains
 * the selected scooter id, while other snapshots are decoded without that check. Each parse
 * failure is logged and sent as a generic error, so one bad snapshot does not end the stream.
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

class ScooterTpmsValueListener(private val scope: ProducerScope<Result<Scooter.Tpms>>) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A reference under the scooters node for another scooter id sends nothing, so the
        // collector sees neither an update nor an error for it.
        if (snapshot.ref.toString()
                .contains(
                    DatabasePath.SCOOTERS.pathString + "/"
                )
        ) {
            if (snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
                // Gson first turns the untyped snapshot value (maps, lists, primitives) into JSON
                // text, and kotlinx serialization then decodes that text into Tpms.
                try {
                    // A null-like snapshot value raises a NullPointerException, reported below
                    val dataValue = Gson().toJson(
                        snapshot.value
                    ).takeIf { !it.isNullLike() }!!
                    val json = getJson()
                    // trySend is used because this callback cannot suspend, and on a full or
                    // closed channel the result is dropped without throwing.
                    scope.trySend(
                        Result.Success(
                            json.decodeFromString(json.serializersModule.serializer<Scooter.Tpms>(), dataValue)
                        )
                    )
                } catch (jsonException: JsonSyntaxException) {
                    // Only Gson raises this type, so kotlinx decoding failures land in the last
                    // catch instead.
                    Timber.e(
                        jsonException,
                        "${jsonException::class.simpleName} occurred while parsing snapshot data"
                    )
                    scope.trySend(Result.GenericError(jsonException))
                } catch (e: NullPointerException) {
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    scope.trySend(Result.GenericError(e))
                } catch (ex: Exception) {
                    // Catches everything else, including kotlinx serialization errors for missing
                    // or mistyped fields.
                    Timber.e(
                        ex,
                        "${ex::class.simpleName} occurred while parsing snapshot data, ${ex.message}"
                    )
                    scope.trySend(Result.GenericError(ex))
                }
            }
        } else {
            // Applies the same decode-and-send steps to references outside the scooters path, with
            // no scooter id check.
            try {
                val dataValue = Gson().toJson(
                    snapshot.value
                ).takeIf { !it.isNullLike() }!!
                val json = getJson()
                scope.trySend(
                    Result.Success(
                        json.decodeFromString(json.serializersModule.serializer<Scooter.Tpms>(), dataValue)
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
     * Database failures or rule denials arrive here and are sent as one error, and the channel is
     * left open.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(Result.GenericError(error.toException()))
    }
}
