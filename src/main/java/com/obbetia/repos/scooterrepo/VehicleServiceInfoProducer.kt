/*
 * Attaches a Firebase listener for vehicle service data inside a producer channel and keeps the
 * channel open until its collector goes away. A listener is attached only when the reference is
 * non-null and the network monitor reports a connection. Otherwise a single GenericError is sent.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

private class VehicleServiceInfoProducer(
    private val observeData: DatabaseReference?,
    private val helper: FirebaseDBHelper,
    private val realtime: Boolean
) {
    suspend fun ProducerScope<Result<Scooter.VehicleService>>.collectFrom() {
        var listener: ValueEventListener? = null
        when {
            observeData == null -> {
                trySend(Result.GenericError(message = "Data reference is null"))
            }

            helper.networkMonitor.isCurrentlyConnected() -> {
                listener = ScooterVehicleServiceValueListener(this)
                Timber.d("Listener Added")
                // With realtime true, the listener receives every later change; with false, it
                // receives the current value once.
                if (realtime) {
                    observeData.addValueEventListener(listener)
                } else {
                    observeData.addListenerForSingleValueEvent(listener)
                }
            }

            else -> {
                trySend(Result.GenericError(error = NoInternetException()))
            }
        }

        // awaitClose suspends until the channel is closed or cancelled and then runs the remover;
        // in both error branches listener is still null, so the remover has nothing to detach.
        awaitClose(ScooterVehicleServiceRemoveListener(listener, observeData))
    }
}
