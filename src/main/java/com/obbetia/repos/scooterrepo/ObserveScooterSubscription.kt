/*
 * Bridges a Realtime Database reference into a producer channel of subscription results. A null
 * reference or no connectivity sends one GenericError and attaches nothing. Otherwise a
 * ScooterSubscriptionValueListener is attached, either continuously or for a single value
 * depending on realtime. The producer then suspends until its channel closes, and the remover
 * detaches whatever listener was stored.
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

private suspend fun ProducerScope<Result<Scooter.Subscription>>.observeScooterSubscription(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean,
) {
    // This holder is filled only when a listener is attached, so the remover can tell whether
    // there is anything to detach.
    val listener = Ref.ObjectRef<ValueEventListener?>()
    if (observeData == null) {
        trySend(Result.GenericError(message = "Data reference is null"))
    } else if (helper.networkMonitor.isCurrentlyConnected()) {
        ScooterSubscriptionValueListener(this).apply { listener.element = this }
            .apply {
                Timber.d("Listener Added")
                if (realtime) observeData.addValueEventListener(this)
                else observeData.addListenerForSingleValueEvent(this)
            }
    } else trySend(Result.GenericError(NoInternetException()))

    // This also runs after either error is sent, so the channel stays open until the collector
    // cancels it.
    awaitClose(
        ScooterSubscriptionListenerRemover(
            listener,
            observeData
        )
    )
}
