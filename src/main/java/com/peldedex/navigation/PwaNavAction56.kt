/*
 * Wraps a controller as a two-argument callback that forwards the URL and PWA type, in that order,
 * to the PWA screen navigation.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.pwa.navigation.navigateToPWAScreen

private class PwaNavAction56(private val navController: NavController) : (String, PWAType) -> Unit {
    override fun invoke(url: String, type: PWAType) = navController.navigateToPWAScreen(url, type)
}
