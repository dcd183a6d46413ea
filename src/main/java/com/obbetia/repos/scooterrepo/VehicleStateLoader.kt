/*
 * Reads a string value once from a Firebase reference and reports it as a Flow of Result<String>.
 * A collector first sees Result.Loading and then, unless the coroutine is cancelled, exactly one
 * Success or GenericError, after which the function returns.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import timber.log.Timber

private class VehicleStateLoader(private val observeData: DatabaseReference?) {
    suspend fun FlowCollector<Result<String>>.collectState() {
        emit(Result.Loading)

        when {
            // Emit error with data reference is null
            observeData == null -> {
                emit(Result.GenericError(message = "Data reference is null"))
            }

            else -> {
                // A failure of the get() task is reported as a GenericError.
                val snapshot = try {
                    // get() performs a single read of the current value; await suspends until that
                    // task finishes and rethrows its failure.
                    observeData.get().await()
                } catch (e: CancellationException) {
                    // Rethrowing lets coroutine cancellation propagate instead of being reported
                    // as a GenericError.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, e::class.simpleName + " occurred while reading snapshot data")
                    emit(Result.GenericError(error = e))
                    // Returning here means the parse step below only runs with a snapshot that was
                    // actually read.
                    return
                }
                val result = try {
                    // The snapshot value is serialized to json with Gson and then decoded
                    // into the target type; a null-like value fails with NullPointerException
                    val data =
                        Gson().toJson(snapshot.value).run {
                            // Gson turns a String value such as abc into the JSON literal "abc",
                            // which json decodes back to abc; a map value is not a JSON string and
                            // fails decoding into one of the catch branches.
                            json.decodeFromString<String>((if (isNullLike()) null else this)!!)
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
                    // Catches every remaining exception, including decoding failures from json, so
                    // no parse error escapes the flow.
                    Timber.e(
                        e,
                        e::class.simpleName + " occurred while parsing snapshot data, ${e.message}",
                    )
                    Result.GenericError(
                        error = e,
                    )
                }
                // Emit the value
                emit(result)
            }
        }
    }
}
