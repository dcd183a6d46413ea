/*
 * Adapts a controller into a callback that passes a URL and a PWA type unchanged to
 * navigateToPWAScreen whenever it is invoked.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.pwa.navigation.navigateToPWAScreen

private class PwaNavAction50(private val navController: NavController) : (String, PWAType) -> Unit {
    override fun invoke(url: String, type: PWAType) = navController.navigateToPWAScreen(url, type)
}
