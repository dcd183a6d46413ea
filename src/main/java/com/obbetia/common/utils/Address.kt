package com.obbetia.common.utils

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reverse-geocodes a point and hands the first address (or null) to [onAddress]. On API 33+ the
 * asynchronous Geocoder API is used; below it the blocking lookup runs on the IO dispatcher and
 * the result is delivered on the main thread.
 */
fun getAddress(
    geocoder: Geocoder,
    latitude: Double,
    longitude: Double,
    onAddress: (Address?) -> Unit,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                onAddress(addresses.firstOrNull())
            }

            override fun onError(errorMessage: String?) {
                Timber.e(errorMessage)
                onAddress(null)
            }
        })
    } else {
        CoroutineScope(Dispatchers.main).launch {
            val address = withContext(Dispatchers.io) {
                runCatching {
                    @Suppress("DEPRECATION")
                    geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                }.onFailure { Timber.e(it) }.getOrNull()
            }
            onAddress(address)
        }
    }
}
