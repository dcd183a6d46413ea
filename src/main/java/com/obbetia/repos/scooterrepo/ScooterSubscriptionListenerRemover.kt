/*
 * Cleanup callback handed to awaitClose. When invoked, it removes the stored listener from the
 * reference, and does nothing if the listener was never set or the reference is null.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class ScooterSubscriptionListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val reference: DatabaseReference?,
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener.element?.let { reference?.removeEventListener(it) }
    }
}
