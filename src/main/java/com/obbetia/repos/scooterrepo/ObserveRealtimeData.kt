/*
 * Turns a realtime database reference into a producer channel of GPS location results. If the
 * reference is null or the device is offline, it sends a single generic error and attaches no
 * listener. Otherwise it attaches the listener from fetchScooterLocations, either for every change
 * or for one read. It then suspends until the channel closes and detaches any attached listener.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<Result<Scooter.Bike.GPSLocation>>.observeRealtimeData(
    scooterLocationReference: DatabaseReference?,
    firebaseDBHelper: FirebaseDBHelper,
    realTimeListener: Boolean,
) {
    val scooterLocationListener = if (scooterLocationReference == null) {
        // trySend does not suspend, and its result is ignored, so this error is dropped if the
        // channel cannot take it.
        trySend(Result.GenericError(message = "Data reference is null"))
        null
    } else {
        if (firebaseDBHelper.networkMonitor.isCurrentlyConnected()) {
            fetchScooterLocations().also { listener ->
                Timber.d("Listener Added")
                // When true, the listener stays attached and fires on every change; when false, it
                // gets one snapshot.
                if (realTimeListener) {
                    scooterLocationReference.addValueEventListener(listener)
                } else {
                    scooterLocationReference.addListenerForSingleValueEvent(listener)
                }
            }
        } else {
            trySend(Result.GenericError(error = NoInternetException()))
            null
        }
    }
    // Detaches the listener once the channel is closed.
    awaitClose {
        scooterLocationListener?.let { listener ->
            Timber.d("Listener removed")
            scooterLocationReference?.removeEventListener(listener)
        }
    }
}
