/*
 * Turns Firebase snapshots into Result<Scooter.Navigation> values and pushes them into a producer
 * channel. observeNavigationRealtime builds the channel and registers this listener on a
 * reference. Each snapshot's value is re-encoded to JSON with Gson and then decoded with
 * kotlinx.serialization. Failures become GenericError results instead of closing the flow.
 * Snapshots are filtered by the string form of their ref, so only the selected scooter's data, or
 * data outside the scooters path, is forwarded.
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

class NavigationValueEventListener(private val scope: ProducerScope<Result<Scooter.Navigation>>) :
    ValueEventListener {

    // Snapshots under the scooters path are only emitted for the selected scooter.
    override fun onDataChange(snapshot: DataSnapshot) {
        // Refs outside the scooters path are decoded without further checks. Refs under it fall
        // through to the selected-id check below, and any other scooter's snapshot is dropped
        // without sending anything.
        if (!snapshot.ref.toString().contains("${DatabasePath.SCOOTERS.pathString}/")
        ) {
            val result: Result<Scooter.Navigation> = try {

                // Gson re-serialises the raw snapshot value (maps, lists, primitives) into a JSON
                // string. When isNullLike reports that string, jsonString becomes null.
                val jsonString: String? = Gson().toJson(snapshot.value).let { snapshotJson ->
                    snapshotJson.isNullLike().let { if (it) null else snapshotJson }
                }

                // getOrThrow rethrows whatever decoding raised, so the catch clauses below map it
                // to a GenericError. A null jsonString surfaces here as a NullPointerException
                // from !!.
                runCatching {
                    val data =
                        json.decodeFromString<Scooter.Navigation>(jsonString!!)
                    Result.Success(data)
                }.getOrThrow()

            } catch (e: JsonSyntaxException) {
                Timber.e(
                    e,
                    "${e::class.simpleName} occurred while parsing snapshot data"
                )
                Result.GenericError(e)
            } catch (e: NullPointerException) {
                // Reached when the snapshot had no usable value, for example a deleted or absent
                // node.
                Timber.e(e, "Value for ${snapshot.key} is null")
                Result.GenericError(e)
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                )
                Result.GenericError(e)
            }
            // trySend does not suspend. If the channel is closed or full it returns a failed
            // result, which this call does not check.
            scope.trySend(result)
        } else if (snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
            val result: Result<Scooter.Navigation> = try {

                val jsonString: String? = Gson().toJson(snapshot.value).let { snapshotJson ->
                    snapshotJson.isNullLike().let { if (it) null else snapshotJson }
                }
                runCatching {
                    val data =
                        json.decodeFromString<Scooter.Navigation>(jsonString!!)
                    Result.Success(data)
                }.getOrThrow()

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
            scope.trySend(result)
        }

    }

    override fun onCancelled(error: DatabaseError) {
        // Cancellation is converted to an exception and sent as an error result, and the channel
        // itself is left open.
        scope.trySend(Result.GenericError(error.toException()))
    }
}
