@file:JvmName("AtherMapKt")

package com.obbetia.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.maps.di.AtherMapEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Remember an [AtherMap] instance inside a @Composable
 * The [AtherMap] is not retained across configuration changes
 *
 * @param scooter Scooter object
 *
 * @return A [AtherMap] instance
 */
@Composable
fun rememberAtherMap(
    scooter: Scooter,
    loadRideStats: Boolean = false,
    darkMode: Boolean = false
): AtherMap  = rememberAtherMap(scooter.toBasicScooterInfo(),loadRideStats,darkMode)

/**
 * Remember an [AtherMap] instance inside a @Composable
 * The [AtherMap] is not retained across configuration changes
 *
 * @param scooter BasicScooterInfo object
 *
 * @return A [AtherMap] instance
 */
@Composable
fun rememberAtherMap(
    scooter: BasicScooterInfo,
    loadRideStats: Boolean = false,
    darkMode: Boolean = false
):AtherMap{
    val context = LocalContext.current
    // The factory depends only on the context, so it is looked up again only when the context
    // changes.
    val assistedFactory = remember(context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            AtherMapEntryPoint::class.java
        )
        entryPoint.atherMapFactory()
    }
    // Keyed on identifying scooter fields rather than the object, so an equal scooter with a new
    // identity keeps the same map; changing any key builds a new one.
    return remember (scooter.displayId,scooter.model,scooter.vin,loadRideStats,darkMode){
        assistedFactory.create(scooter,loadRideStats, darkMode)
    }
}
