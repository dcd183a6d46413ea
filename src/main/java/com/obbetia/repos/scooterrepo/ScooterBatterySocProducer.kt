/*
 * Streams the battery SOC text at a Firebase reference into a producer channel as Result values.
 * It checks the reference and connectivity, then registers an anonymous listener that is either
 * continuous or one-shot. Gson renders each snapshot value as JSON text, which is then decoded as
 * a String, and each success or failure goes out through trySend. A database cancellation is
 * forwarded as an error, and awaitClose unregisters the listener when the channel closes.
 */
package com.obbetia.repos.scooterrepo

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
import timber.log.Timber

internal suspend inline fun scooterBatterySocProducer(
    producer: ProducerScope<Result<String?>>, reference: DatabaseReference?, dbHelper: FirebaseDBHelper, isChangesExpected: Boolean
)
{
    var listener: ValueEventListener? = null
    if (reference == null)
    {
        // Sent without closing the channel, so the producer then waits in awaitClose until the
        // consumer cancels.
        producer.trySend(Result.GenericError(null, "Data reference is null"))
    } else
    {
        if (dbHelper.networkMonitor.isCurrentlyConnected())
        {
            listener = object : ValueEventListener
            {
                override fun onDataChange(snapshot: DataSnapshot)
                {
                    // A reference under the scooters path must also contain
                    // FirebaseDBHelper.selectedScooterId as a plain substring, or the snapshot is
                    // dropped and nothing is sent; any other path goes to the else branch.
                    if(snapshot.ref.toString().contains("${DatabasePath.SCOOTERS.pathString}/"))
                    {
                        if(snapshot.ref.toString().contains(FirebaseDBHelper.selectedScooterId))
                        {
                            val result = try
                            {
                                // When isNullLike accepts the Gson text, res becomes null, and
                                // res!! then throws the NullPointerException caught below.
                                val res = Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }
                                // Decoding failures that are neither JsonSyntaxException nor
                                // NullPointerException fall to the last catch, so every outcome
                                // becomes a single Result.
                                Result.Success(json.decodeFromString<String>(res!!))
                            } catch (e: JsonSyntaxException)
                            {
                                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                                Result.GenericError(e)
                            } catch (e: NullPointerException)
                            {
                                Timber.e(e, "Value for ${snapshot.key} is null")
                                Result.GenericError(e)
                            } catch (e: Exception)
                            {
                                Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                                Result.GenericError(e)
                            }
                            // onDataChange is not a suspending callback, which is why trySend is
                            // used; its result is not checked.
                            producer.trySend(result)
                        }
                    }
                    else
                    {
                        // Applies the same conversion and error mapping as the selected-scooter
                        // branch, here to references outside the scooters path.
                        val result = try
                        {
                            val res = Gson().toJson(snapshot.value).takeIf { !it.isNullLike() }
                            Result.Success(json.decodeFromString<String>(res!!))
                        } catch (e: JsonSyntaxException)
                        {
                            Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
                            Result.GenericError(e)
                        } catch (e: NullPointerException)
                        {
                            Timber.e(e, "Value for ${snapshot.key} is null")
                            Result.GenericError(e)
                        } catch (e: Exception)
                        {
                            Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
                            Result.GenericError(e)
                        }
                        producer.trySend(result)
                    }
                }

                override fun onCancelled(error: DatabaseError)
                {
                    // Reported as an error but does not close the channel.
                    producer.trySend(Result.GenericError(error.toException()))
                }
            }
            Timber.d("Listener Added")
            if (isChangesExpected)
            {
                reference.addValueEventListener(listener)
            } else
            {
                reference.addListenerForSingleValueEvent(listener)
            }
        } else
        {
            producer.trySend(Result.GenericError(NoInternetException()))
        }
    }

    // Runs once the channel closes or the collector cancels, and removes the listener only when
    // one was registered and the reference is non-null.
    producer.awaitClose {
        Timber.d("Listener Removed")
        listener?.let { reference?.removeEventListener(it) }
    }
}
