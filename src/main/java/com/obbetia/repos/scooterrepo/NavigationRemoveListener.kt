/*
 * Passed to awaitClose to detach the navigation listener held in the shared ref from the
 * reference; does nothing if either of them is null.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class NavigationRemoveListener(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val reference: DatabaseReference?
) :
    (() -> Unit) {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener.element?.let { reference?.removeEventListener(it) }
    }
}
