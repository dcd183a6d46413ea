package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * A custom implementation for removing a [ValueEventListener] from a Firebase Realtime Database
 * reference.
 * It is used to stop listening to changes in the data when the [Flow] is closed or cancelled.
 *
 * @param listener The [ValueEventListener] object to be removed.
 * @param observeData The Firebase [DatabaseReference] object that the listener is attached to.
 */
internal class NotificationSettingsListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    /**
     * Runs from awaitClose when the flow is closed or cancelled; it does nothing if no listener
     * was ever attached or the reference is null.
     */
    override fun invoke() {
        Timber.d("Listener Removed")
        // The holder is read at removal time, so it sees the listener assigned after this remover
        // was built.
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
