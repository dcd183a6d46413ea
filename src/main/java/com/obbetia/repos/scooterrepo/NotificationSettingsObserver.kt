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

/**
 * This function observes NotificationSettings data in Firebase Realtime Database. It uses a
 * [ValueEventListener] to listen for changes in the data.
 * The function returns a [Result] of [Scooter.NotificationSettings] data to the producer scope.
 * If the reference to the data is null, it returns a [Result.GenericError] with an appropriate
 * error message.
 * If the network is not connected, it returns a [Result.GenericError] with a
 * [NoInternetException].
 * If the data is available, it returns a [Result.Success] with the parsed [Scooter.NotificationSettings] data.
 */
internal suspend fun ProducerScope<Result<Scooter.NotificationSettings>>.observeNotificationSettings(
    observeData: DatabaseReference?,
    helper: FirebaseDBHelper,
    realtime: Boolean
) {
    // A mutable holder lets the remover see a listener that is assigned only when a connection is
    // present.
    val listener = Ref.ObjectRef<ValueEventListener?>()
    // With a null reference or no network, one error is sent but the channel stays open until the
    // collector cancels, because awaitClose is still reached.
    if (observeData == null) trySend(Result.GenericError(message = "Data reference is null"))
    else {
        if (helper.networkMonitor.isCurrentlyConnected()) {
            listener.element = NotificationSettingsValueListener(this)
            Timber.d("Listener Added")
            // In realtime mode the listener keeps firing on every change; otherwise it fires once
            // and the remover later removes a listener that has already been spent.
            if (realtime) checkNotNull(observeData.addValueEventListener(listener.element!!))
            else observeData.addListenerForSingleValueEvent(listener.element!!)
        } else trySend(Result.GenericError(NoInternetException()))
    }
    // Suspends until the channel closes, so the listener stays attached for the life of the
    // collector.
    awaitClose(NotificationSettingsListenerRemover(listener, observeData))
}
