/*
 * Detaches a stored value listener for scooter features from a database reference when invoked,
 * logging the removal first.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class FeaturesListenerRemover(
    private val listener: Ref.ObjectRef<ValueEventListener?>,
    private val observeData: DatabaseReference?
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        // Both the held listener and the reference may be null; either one being null skips
        // removal silently.
        listener.element?.let { observeData?.removeEventListener(it) }
    }
}
