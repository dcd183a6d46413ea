/*
 * Turns each Firebase value event into a Boolean result sent into a producer channel, either the
 * parsed snapshot value or the failure as a GenericError. Snapshots under the scooters path are
 * handled only when their reference also contains the selected scooter id, while other paths are
 * parsed unconditionally. Database cancellation is forwarded the same way.
 */
package com.obbetia.repos.userrepo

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

internal class AlexaStatusValueEventListener(private val scope: ProducerScope<Result<Boolean>>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Matching is by substring on the reference's string form, so the trailing slash keeps a
        // reference to the scooters node itself, with no child segment, in the else branch.
        if (snapshot.ref.toString().contains("${DatabasePath.SCOOTERS.pathString}/")) {
            // Events for any other scooter are dropped without sending anything, so the collector
            // keeps its last value; the id is read at event time, so changing the selection
            // affects later events.
            if (snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId)) {
                try {
                    // Raw snapshot value is turned into JSON text with Gson, then decoded with kotlinx.serialization
                    val content: String? = Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }

                    // A null-like value fails here and is reported through the NullPointerException branch
                    val status = json.decodeFromString<Boolean>(content!!)
                    // trySend is needed because this callback cannot suspend; it returns at once
                    // instead of waiting for channel capacity. Example: a stored true becomes the
                    // text true and is sent as Success(true).
                    scope.trySend(Result.Success(status))

                } catch (jsonSyntaxException: JsonSyntaxException) {
                    timber.log.Timber.e(
                        jsonSyntaxException,
                        "${jsonSyntaxException::class.simpleName} occurred while parsing snapshot data"
                    )
                    scope.trySend(Result.GenericError(exception = jsonSyntaxException))
                } catch (kotlinNullPointerException: NullPointerException) {
                    timber.log.Timber.e(
                        kotlinNullPointerException,
                        "Value for ${snapshot.key} is null"
                    )
                    scope.trySend(Result.GenericError(exception = kotlinNullPointerException))

                } catch (e: Exception) {
                    // Decoding failures from kotlinx.serialization, such as a stored number where
                    // a Boolean is expected, are not JsonSyntaxException and land here.
                    timber.log.Timber.e(
                        e,
                        "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                    )
                    scope.trySend(Result.GenericError(exception = e))
                }
            }
        } else {
            // Same parsing and error mapping as above, applied to every reference outside the
            // scooters path.
            try {
                // Raw snapshot value is turned into JSON text with Gson, then decoded with kotlinx.serialization
                val content: String? = Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }

                // A null-like value fails here and is reported through the NullPointerException branch
                val status = json.decodeFromString<Boolean>(content!!)

                scope.trySend(Result.Success(status))

            } catch (jsonSyntaxException: JsonSyntaxException) {
                timber.log.Timber.e(
                    jsonSyntaxException,
                    "${jsonSyntaxException::class.simpleName} occurred while parsing snapshot data"
                )
                scope.trySend(Result.GenericError(exception = jsonSyntaxException))
            } catch (kotlinNullPointerException: NullPointerException) {
                timber.log.Timber.e(
                    kotlinNullPointerException,
                    "Value for ${snapshot.key} is null"
                )
                scope.trySend(Result.GenericError(exception = kotlinNullPointerException))

            } catch (e: Exception) {
                timber.log.Timber.e(
                    e,
                    "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}"
                )
                scope.trySend(Result.GenericError(exception = e))
            }
        }

    }

    /**
     * Cancellation, for example a permission failure, is sent as a GenericError carrying the
     * database exception; the channel is not closed here.
     */
    override fun onCancelled(error: DatabaseError) {
        scope.trySend(
            Result.GenericError(exception = error.toException())
        )
    }
}
