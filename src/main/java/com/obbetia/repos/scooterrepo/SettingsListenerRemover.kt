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
internal class SettingsListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    /**
     * Called from awaitClose; it does nothing if the listener was never set or the reference is
     * null.
     */
    override fun invoke() {
        Timber.d("Listener Removed")
        // The holder is read when this runs, which picks up a listener assigned after
        // construction.
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
