package com.obbetia.firebase.realtimedb

import com.obbetia.common.utils.isNullLike
import com.obbetia.common.utils.json
import com.obbetia.networkutils.Result
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.serializer
import timber.log.Timber

val gson by lazy {
    GsonBuilder()
        .setLenient()
        .serializeNulls()
        .enableComplexMapKeySerialization()
        .create()
}

/**
 * Results go out through trySend, which does not suspend: if the channel is full or closed the
 * update is dropped rather than blocking the Firebase callback.
 */
inline fun <reified T: Any> ProducerScope<Result<T>>.createValueEventListener() = object : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val ref = snapshot.ref.toString()
        // Scooter data is only forwarded for the currently selected scooter
        if (ref.contains("${DatabasePath.SCOOTERS}/")) {
            // Matched by substring anywhere in the path, so an id that is a substring of another
            // scooter's id also lets that scooter's data through.
            if (ref.contains(FirebaseDBHelper.selectedScooterId)) {
                snapshot.toResult<T>().run {
                    trySend(this)
                }
            }
        } else {
            snapshot.toResult<T>().run {
                trySend(this)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        trySend(Result.GenericError(error.toException()))
    }
}

inline fun <reified T: Any> DataSnapshot.toResult(): Result<T> = try {
    // A null-like JSON value fails the !! and is reported as a missing value
    val jsonString = Gson().toJson(value).takeUnless { it.isNullLike() }!!
    Result.Success(json.decodeFromString(json.serializersModule.serializer<T>(), jsonString))
} catch (e: JsonSyntaxException) {
    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data")
    Result.GenericError(e)
} catch (e: NullPointerException) {
    Timber.e(e, "Value for $key is null")
    Result.GenericError(e)
} catch (e: Exception) {
    Timber.e(e, "${e::class.simpleName} occurred while parsing snapshot data, ${e.message}")
    Result.GenericError(e)
}


inline fun <reified T : Any> DatabaseReference?.getData(): Flow<Result<T>> =
    flow {
        emit(Result.Loading)
        if (this@getData == null) {
            emit(Result.GenericError(null, "Data reference is null"))
            return@flow
        }
        (this@getData.get().await()!!.toResult<T>()).run {
            emit(this)
        }
    }.catch { e ->
        emit(Result.GenericError(e))
    }

fun DataSnapshot.getString(): String {
    return try {
        // A missing value and a type mismatch both come back as an empty string.
        getValue(String::class.java) ?: ""
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }
}

fun DataSnapshot.getInt(): Int {
    return try {
        // -1 stands for both a missing value and a value that cannot be read as Int.
        getValue(Int::class.java) ?: -1
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        -1
    }
}

fun DatabaseReference?.child(path: DatabasePath) = this?.child(path.pathString)


fun DatabaseReference?.setData(data: Any?): Flow<Result<Unit>> = flow {
    // Unlike getData, a null reference emits only the error, with no Loading first.
    if (this@setData == null) {
        emit(Result.GenericError(null, "Data reference is null"))
        return@flow
    }
    emit(Result.Loading)
    this@setData.setValue(data).await()
    emit(Result.Success(Unit))
}.catch {
    emit(Result.GenericError(it))
}

/**
 * Returns null without writing when the reference is null; failures are not caught here.
 */
suspend fun DatabaseReference?.updateData(data : Map<String, Any>) = this@updateData?.updateChildren(data)?.await()

suspend fun DatabaseReference.deleteData(): Void? = this.removeValue().await()

fun DatabaseReference?.deleteDataFlow(): Flow<Result<Unit>> = flow {
    if (this@deleteDataFlow == null) {
        emit(Result.GenericError(null, "Data reference is null"))
        return@flow
    }
    emit(Result.Loading)
    this@deleteDataFlow.removeValue().await()
    emit(Result.Success(Unit))
}.catch {
    emit(Result.GenericError(it))
}
