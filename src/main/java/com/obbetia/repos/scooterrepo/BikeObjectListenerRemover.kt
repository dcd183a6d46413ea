/*
 * Unregisters a Firebase value listener from its reference when invoked; if either is null, it
 * only logs.
 */
package com.obbetia.repos.scooterrepo

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

private class BikeObjectListenerRemover(
    private val listener: ValueEventListener?,
    private val observeData: DatabaseReference?,
) : () -> Unit {
    override fun invoke() {
        Timber.d("Listener Removed")
        listener?.let { observeData?.removeEventListener(it) }
    }
}
