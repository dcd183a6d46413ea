/*
 * Turns a controller into a callback taking a URL and a PWA type, both handed straight to
 * navigateToPWAScreen on each call.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.pwa.navigation.navigateToPWAScreen

private class PwaNavAction6(private val navController: NavController) : (String, PWAType) -> Unit {
    override fun invoke(url: String, type: PWAType) = navController.navigateToPWAScreen(url, type)
}
