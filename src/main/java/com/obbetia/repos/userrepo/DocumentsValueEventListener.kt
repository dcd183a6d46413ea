/*
 * Turns Firebase value events into Result<User.Documents> values sent on a producer channel, for
 * use inside a callbackFlow. Each snapshot's value tree is serialized to JSON text with Gson and
 * then decoded with the shared kotlinx json instance, and any failure becomes a GenericError
 * instead of a thrown exception. Snapshots under the scooters path are forwarded only when their
 * reference string contains the selected scooter id. Snapshots on other paths are always
 * forwarded, and database cancellation arrives on the same channel as a GenericError.
 */
package com.obbetia.repos.userrepo

import com.obbetia.common.datastore.models.User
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

class DocumentsValueEventListener(private val scope: ProducerScope<Result<User.Documents>>) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // The reference's string form is used only for plain substring tests below.
        val refToString = snapshot.ref.toString()
        // Scooter paths are only forwarded when they belong to the selected scooter
        if (refToString.contains("${DatabasePath.SCOOTERS.pathString}/")) {
            // This is a substring test. A scooter snapshot whose ref does not contain the selected
            // id is dropped, and nothing at all is sent for it.
            if (refToString.contains(FirebaseDBHelper.selectedScooterId)) {
                val result = try {
                    val jsonString = Gson().toJson(snapshot.value)
                    val documentsData = json.decodeFromString<User.Documents>(
                        jsonString.takeUnless { it.isNullLike() }!!
                    )
                    Result.Success(documentsData)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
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
                // trySend does not suspend, so it can be called from the listener callback. If the
                // channel is closed or full, the result is dropped without notice.
                scope.trySend(result)
            }
        } else {
            // Paths outside the scooters node go through the same parse without any id filter.
            val result = try {
                val jsonString = Gson().toJson(snapshot.value)
                val documentsData = json.decodeFromString<User.Documents>(
                    jsonString.takeUnless { it.isNullLike() }!!
                )
                Result.Success(documentsData)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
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
        // Converts the DatabaseError to its exception form and sends it. The channel itself is not
        // closed here.
        scope.trySend(Result.GenericError(error.toException()))
    }
}
