// Stand-in for Nordic ble-ktx (not the real library, which the registry does not serve): only the
// member BluConnect calls, built on no.nordicsemi.android:ble.
package no.nordicsemi.android.ble.ktx

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.data.Data

/**
 * Every notification or indication received through this callback, as a Flow; collecting stops
 * forwarding when the collector goes away.
 */
fun ValueChangedCallback.asFlow(): Flow<Data> = callbackFlow {
    with { _, data -> trySend(data) }
    awaitClose { with { _, _ -> } }
}
