/*
 * Adapts a controller into a callback that opens the PWA screen with the given URL and PWA type
 * each time it runs.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.pwa.navigation.navigateToPWAScreen

private class PwaNavAction75(private val navController: NavController) : (String, PWAType) -> Unit {
    override fun invoke(url: String, type: PWAType) = navController.navigateToPWAScreen(url, type)
}
