/*
 * Connects a Firebase realtime database reference to a producer channel of scooter app results. It
 * checks the reference and then connectivity before registering a ScooterAppSnapshotListener,
 * either for every change or for one read. It then suspends in awaitClose until the channel
 * closes, and at that point ScooterAppRemoveListener receives the listener and the reference.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

/*
 *
 * observes the scooter app model at the given reference
 *
 * */

internal suspend inline fun scooterAppModelProducer(
    producer: ProducerScope<Result<Scooter.App?>>, reference: DatabaseReference?, dbHelper: FirebaseDBHelper, isChangesExpected: Boolean
)
{
    // Stays null on both error paths, so the close handler gets nothing to unregister.
    var listener: ValueEventListener? = null
    if (reference == null)
    {
        // trySend does not suspend, and this path still reaches awaitClose, so the channel stays
        // open until the consumer cancels.
        producer.trySend(Result.GenericError(null, "Data reference is null"))
    } else
    {
        if (dbHelper.networkMonitor.isCurrentlyConnected())
        {
            listener = ScooterAppSnapshotListener(producer)
            Timber.d("Listener Added")

            // True keeps the listener for every later change, while false reads the value once.
            if (isChangesExpected)
            {
                reference.addValueEventListener(listener)
            } else
            {
                reference.addListenerForSingleValueEvent(listener)
            }
        } else
        {
            producer.trySend(Result.GenericError(NoInternetException()))
        }
    }
    producer.awaitClose(ScooterAppRemoveListener(listener,reference))
}
