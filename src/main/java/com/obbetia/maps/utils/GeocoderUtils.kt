/*
 * Reverse-geocodes a coordinate into a short display string, delivered by a flow that emits
 * exactly one value. The platform Geocoder is asked for a single address on the IO dispatcher, and
 * either the sub-locality or a trimmed first address line is taken from it. Null is emitted when
 * the lookup is skipped, finds no address, lacks the requested field or throws an IOException,
 * which is only logged.
 */
package com.obbetia.maps.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.obbetia.connectedplatformlib.helpers.isEmptyString
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun getPlaceName(context: Context, latitude: Double, longitude: Double, requiredSubLocality: Boolean = false) = flow {
    var result: String? = null
    val geocoder = Geocoder(context, Locale.getDefault())
    // A latitude or longitude of exactly 0.0 skips the lookup, so the flow emits null.
    if (latitude != 0.0 && longitude != 0.0) {
        try {
            val address: MutableList<Address>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                withContext(Dispatchers.IO) {
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )
                }
            } else {
                withContext(Dispatchers.IO) {
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )
                }
            }
            result = if (requiredSubLocality) {
                address.getSubLocality()
            } else {
                address.getAddressName()
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
    emit(result)
}

private fun List<Address>?.getAddressName(): String? {
    var result: String? = null
    this?.firstOrNull()?.let { address ->
        if (address.featureName != null) {
            // When the feature name is non-empty and contains "+", the text "name," is removed
            // from the first address line. For example, name "A+B" with line "A+B, Main St" leaves
            // " Main St".
            result = if (isEmptyString(address.featureName)
                    .not() && address.featureName.contains("+")
            ) {
                address.getAddressLine(0).replace("${address.featureName},", "")
            } else {
                address.getAddressLine(0)
            }
        }
    }
    return result
}

private fun List<Address>?.getSubLocality(): String? {
    var result: String? = null
    this?.firstOrNull()?.let { address ->
        if (address.subLocality != null) {
            // An empty sub-locality is returned as "", while a null one leaves the result null.
            val subLocality = if (isEmptyString(address.subLocality)) "" else address.subLocality
            result = subLocality
        }
    }
    return result
}
