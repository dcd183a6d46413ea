/*
 * Detaches the location listener from its reference when called, reading the shared holder only
 * then, so a later-assigned listener is removed and an empty holder does nothing.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ScooterLocationListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val reference: DatabaseReference?
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener.element?.let { reference?.removeEventListener(it) }
    }
}
