/*
 * Turns Firebase Realtime Database value events into Result<Scooter.Bike> items sent into a
 * coroutine producer channel. On each data change, Gson turns the snapshot value into JSON, the
 * shared json decoder decodes it, and the outcome is sent as Result.Success or
 * Result.GenericError. A cancelled listener is also reported as a GenericError. Results are sent
 * with trySend, so the Firebase callback never suspends, and the listener never closes the channel
 * itself.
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

/**
 * Holds the producer scope as its only state; every event is reported through it.
 */
private class BikeObjectListener(
    private val scope: ProducerScope<Result<Scooter.Bike>>,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // The reference's string form is the snapshot's full location, which the branches below
        // search by substring.
        val path = snapshot.ref.toString()
        when {
            // Snapshots under the scooters path are filtered down to the selected scooter; a
            // snapshot at any other location is decoded and sent with no id check.
            path.contains(DatabasePath.SCOOTERS.pathString + "/") -> {
                when {
                    // Matching is by substring, so the snapshot passes whenever the selected id
                    // text occurs anywhere in its reference string; other scooters send nothing.
                    path.contains(FirebaseDBHelper.selectedScooterId) -> {
                        // This is the selected bike and we can emit the changes
                        val result = try {
                            // The snapshot value is serialized to json with Gson and then decoded
                            // into the target type; a null-like value fails with NullPointerException
                            val data =
                                Gson().toJson(snapshot.value).run {
                                    json.decodeFromString<Scooter.Bike>((if (isNullLike()) null else this)!!)
                                }
                            Result.Success(data)
                        } catch (e: JsonSyntaxException) {
                            Timber.e(
                                e,
                                e::class.simpleName + " occurred while parsing snapshot data",
                            )
                            Result.GenericError(
                                error = e,
                            )
                        } catch (e: NullPointerException) {
                            // NullPointerException occurs when the snapshot value is null
                            Timber.e(e, "Value for ${snapshot.key} is null")
                            Result.GenericError(
                                error = e,
                            )
                        } catch (e: Exception) {
                            // Any other exception, including a decoding failure from json, ends
                            // here, so every failure is logged and becomes a GenericError instead
                            // of escaping the callback.
                            Timber.e(
                                e,
                                e::class.simpleName + " occurred while parsing snapshot data, ${e.message}",
                            )
                            Result.GenericError(
                                error = e,
                            )
                        }
                        // trySend does not suspend; if the channel is closed or cannot take the
                        // item, the result is dropped.
                        scope.trySend(result)
                    }

                    else -> {
                        // We can skip as we are not interested in scooters other than the one selected
                    }
                }
            }

            else -> {
                val result = try {
                    // The snapshot value is serialized to json with Gson and then decoded
                    // into the target type; a null-like value fails with NullPointerException
                    val data =
                        Gson().toJson(snapshot.value).run {
                            json.decodeFromString<Scooter.Bike>((if (isNullLike()) null else this)!!)
                        }
                    Result.Success(data)
                } catch (e: JsonSyntaxException) {
                    Timber.e(
                        e,
                        e::class.simpleName + " occurred while parsing snapshot data",
                    )
                    Result.GenericError(
                        error = e,
                    )
                } catch (e: NullPointerException) {
                    // NullPointerException occurs when the snapshot value is null
                    Timber.e(e, "Value for ${snapshot.key} is null")
                    Result.GenericError(
                        error = e,
                    )
                } catch (e: Exception) {
                    Timber.e(
                        e,
                        e::class.simpleName + " occurred while parsing snapshot data, ${e.message}",
                    )
                    Result.GenericError(
                        error = e,
                    )
                }
                // Same conversion and send as the selected-scooter branch, applied without
                // filtering.
                scope.trySend(result)
            }
        }
    }

    /**
     * Firebase calls this when the listener is cancelled, for example when access is denied; the
     * error is sent, but the channel stays open until its collector stops.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(
            Result.GenericError(
                error = error.toException(),
            ),
        )
    }
}
