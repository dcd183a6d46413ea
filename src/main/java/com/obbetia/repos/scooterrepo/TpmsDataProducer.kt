/*
 * Streams TPMS readings from a Firebase Realtime Database location into a producer channel as
 * Result values. A null reference or an offline start sends one GenericError, and no listener is
 * added. Otherwise a single ValueEventListener is registered, and it handles each snapshot in two
 * steps. First, Gson serializes the raw value to JSON text. Then the shared kotlinx json instance
 * decodes that text into Scooter.Tpms, sending Success or a GenericError. The producer stays
 * suspended in awaitClose until the channel closes.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.firebase.realtimedb.DatabasePath
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.serialization.decodeFromString
import timber.log.Timber

/**
 * Produces [Scooter.Tpms] data snapshots from a Firebase Realtime Database
 * reference and emits them as [Result] objects. A realtime or single-value listener
 * is added when connectivity is available, and removed when the [awaitClose] block runs.
 */
internal suspend fun ProducerScope<Result<Scooter.Tpms>>.tpmsDataProducer(
    dataRef: DatabaseReference?,
    dbHelper: FirebaseDBHelper,
    isRealtime: Boolean
) {

    // Nullable so that cleanup can tell whether registration happened; it is assigned only on the
    // connected path.
    var valueEventListener: ValueEventListener? = null

    if (dataRef == null) {
        // The error carries no exception, only the message, and execution continues to awaitClose,
        // where nothing is removed.
        trySend(Result.GenericError(null, "Data reference is null"))
    } else {
        // Connectivity is read once when the producer starts, not on each snapshot.
        if (dbHelper.networkMonitor.isCurrentlyConnected()) {
            valueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val snapshotLabel = snapshot.ref.toString()

                    // Snapshots under the scooters path are only used for the selected scooter
                    if (snapshotLabel.contains("${DatabasePath.SCOOTERS.pathString}/")) {
                        // The id check is a plain substring test on the full location URL that the
                        // reference's string form gives, so any path containing the selected id
                        // passes.
                        if (snapshotLabel.contains(FirebaseDBHelper.selectedScooterId)) {
                            // trySend is used because Firebase invokes these callbacks as
                            // ordinary, non-suspending functions.
                            trySend(
                                try {
                                    // A null-like JSON value becomes null here, and the !! on the
                                    // next line then throws, so an empty location is reported as a
                                    // GenericError through the NullPointerException branch.
                                    val jsonString = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
                                    val tpms = json.decodeFromString<Scooter.Tpms>(jsonString!!)
                                    Result.Success(tpms)
                                } catch (e: JsonSyntaxException) {
                                    Timber.e(
                                        e,
                                        "${e::class.simpleName} occurred while parsing snapshot data"
                                    )
                                    Result.GenericError(e)
                                } catch (e: NullPointerException) {
                                    Timber.e(e, "Value for ${snapshot.key} is null")
                                    Result.GenericError(e)
                                } catch (e: Exception) {
                                    // Serialization errors thrown by kotlinx decodeFromString land
                                    // here, since they are not Gson's JsonSyntaxException.
                                    Timber.e(
                                        e,
                                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                    )
                                    Result.GenericError(e)
                                }
                            )
                        }
                    } else {
                        // Paths outside scooters skip the selected-id filter, and every snapshot
                        // is decoded and sent.
                        trySend(
                            try {
                                val jsonString = Gson().toJson(snapshot.value).takeUnless { it.isNullLike() }
                                val tpms = json.decodeFromString<Scooter.Tpms>(jsonString!!)
                                Result.Success(tpms)
                            } catch (e: JsonSyntaxException) {
                                Timber.e(
                                    e,
                                    "${e::class.simpleName} occurred while parsing snapshot data"
                                )
                                Result.GenericError(e)
                            } catch (e: NullPointerException) {
                                Timber.e(e, "Value for ${snapshot.key} is null")
                                Result.GenericError(e)
                            } catch (e: Exception) {
                                Timber.e(
                                    e,
                                    "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                                )
                                Result.GenericError(e)
                            }
                        )
                    }
                }

                // Called when Firebase cancels the listen, for example on a permission failure,
                // and sent as a GenericError built from the DatabaseError.
                override fun onCancelled(error: DatabaseError) {
                    trySend(
                        Result.GenericError(error.toException())
                    )
                }
            }
            // Register a realtime or single-value listener on the given database reference.
            Timber.d("Listener Added")
            // A realtime listener fires for the current value and then for each later change,
            // while a single-value listener fires once.
            if (isRealtime) dataRef.addValueEventListener(valueEventListener)
            else dataRef.addListenerForSingleValueEvent(valueEventListener)
        } else {
            trySend(Result.GenericError(error = NoInternetException()))
        }
    }

    // Removes the listener once the channel is closed
    awaitClose {
        Timber.d("Listener Removed")
        // Runs only when the channel closes or its collector is cancelled; without a registered
        // listener, nothing is removed.
        valueEventListener?.let { listener -> dataRef?.removeEventListener(listener) }
    }
}
