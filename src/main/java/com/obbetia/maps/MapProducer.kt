/*
 * Turns the map view's asynchronous ready and error callbacks into Boolean values sent on the
 * producer's channel. On the main dispatcher it registers a callback through getMapAsync. When the
 * map is ready, the callback stores the map, adjusts UI settings, picks a dark or day style, calls
 * onStyleLoaded and sends its result. On error it sends false and may schedule another
 * initialization. awaitClose keeps the producer suspended until the channel closes.
 */
package com.obbetia.maps

import com.obbetia.common.utils.Dispatchers
import com.evtetro.sdk.maps.MapView
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.OnMapReadyCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<Boolean>.produceMap(
    implAtherEvtetroMap: AtherEvtetroMapImpl,
    mapView: MapView,
    isMidnightOn: Boolean,
    isCoverageRoutesOn: Boolean,
    onMapReadyCallback: OnAtherMapReadyCallback?
) {
    Timber.d("Get Map Called")
    // Kept in a var so that both the failure path and awaitClose can clear the reference.
    var callback: OnMapReadyCallback? = null
    withContext(Dispatchers.main) {
        runCatching {
            callback = object : OnMapReadyCallback {
                override fun onMapReady(map: EvtetroMap) {
                    Timber.d("onMapReady Called")
                    implAtherEvtetroMap.evtetroMap = map
                    // The logo is shown when either flag is on, and attribution only with coverage
                    // routes; for example, isMidnightOn true with isCoverageRoutesOn false gives
                    // the logo on and attribution off.
                    implAtherEvtetroMap.setUiSettings {
                        it.copy(
                            isLogoEnabled = isCoverageRoutesOn || isMidnightOn,
                            isAttributionEnabled = isCoverageRoutesOn
                        )
                    }
                    // Launched in the map's own scope on main, so onMapReady returns before the
                    // style work is done.
                    implAtherEvtetroMap.coroutineScope.launch(Dispatchers.main) {
                        // Style errors are caught here, so listener registration and onStyleLoaded
                        // still run afterwards.
                        runCatching {
                            if (implAtherEvtetroMap.uiSettings.isDarkModeEnabled) {
                                implAtherEvtetroMap.evtetroMap.setEvtetroStyle(
                                    "dark_classic"
                                )
                            } else {
                                implAtherEvtetroMap.evtetroMap.setEvtetroStyle(
                                    "standard_day"
                                )
                            }

                        }
                        mapView.addOnDidFinishLoadingStyleListener(implAtherEvtetroMap)

                        val result = implAtherEvtetroMap.onStyleLoaded(mapView)

                        val styles = implAtherEvtetroMap.evtetroMap.evtetroAvailableStyles
                        Timber.d("Get Available Styles ${styles.map { it.name }}")
                        // A false result reaches the listener as error code 0 with no message.
                        if (result) {
                            onMapReadyCallback?.onMapReady(implAtherEvtetroMap)
                        } else {
                            onMapReadyCallback?.onMapError(0, null)
                        }
                        // trySend does not suspend and returns a failed result instead of throwing
                        // when the value cannot be added.
                        trySend(result)
                    }
                }

                override fun onMapError(code: Int, reason: String?) {
                    Timber.e("onEvtetroError $code $reason")
                    // Code 8 triggers a fresh Evtetro initialization before the retry below.
                    if (code == 8) {
                        implAtherEvtetroMap.evtetroInstanceProvider.initializeEvtetro()
                    }
                    onMapReadyCallback?.onMapError(code = code, msg = reason)
                    // False is sent before any retry, so collectors see the failure first.
                    trySend(false)
                    implAtherEvtetroMap.coroutineScope.launch {
                        // Retries only while retryCount is below 5, and the counter is raised only
                        // after initializedMap returns.
                        if (implAtherEvtetroMap.retryCount < 5) {
                            Timber.d("Retrying map")
                            implAtherEvtetroMap.initializedMap(
                                mapView,
                                isMidnightOn,
                                isCoverageRoutesOn
                            )
                            implAtherEvtetroMap.retryCount += 1
                        }
                    }
                }
            }
            // A captured var cannot be smart cast, so the explicit cast is needed here.
            mapView.getMapAsync(callback as OnMapReadyCallback)
        }.onFailure {
            // Any exception thrown while building or registering the callback sends false and
            // reports code 0 with the exception message.
            callback = null
            Timber.e(it)
            trySend(false)
            onMapReadyCallback?.onMapError(0, it.message)
        }
    }
    // Drop the map callback once the flow is closed
    awaitClose { callback = null }
}
