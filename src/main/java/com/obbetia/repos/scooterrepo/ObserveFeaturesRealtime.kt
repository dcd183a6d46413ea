/*
 * Registers a FeaturesValueEventListener on the reference inside a producer scope, or sends one
 * error when the reference is null or the device is offline. The listener is stored in a shared
 * Ref so the remover passed to awaitClose can detach it when collection stops.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<Result<Scooter.Features>>.observeFeaturesRealtime(
    reference: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
) {
    // Stays null on both error paths, so the remover has nothing to detach.
    val listener: Ref.ObjectRef<ValueEventListener?> = Ref.ObjectRef()

    if (reference == null) {
        trySend(
            Result.GenericError(
                null,
                "Data reference is null"
            )
        )
    } else if (helper.networkMonitor.isCurrentlyConnected()) {
        listener.element =
            FeaturesValueEventListener(this)

        Timber.d("Listener Added")
        if (realtime) {
            // When realtime is true, every change is delivered; otherwise Firebase delivers one
            // value and detaches the listener itself.
            reference.addValueEventListener(listener.element!!)!!
        } else {
            reference.addListenerForSingleValueEvent(listener.element!!)
        }

    } else {
        trySend(Result.GenericError(NoInternetException()))
    }

    // Reached on every path, so even after an error the flow stays open until the collector
    // cancels.
    awaitClose(FeaturesListenerRemover(listener, reference))
}
