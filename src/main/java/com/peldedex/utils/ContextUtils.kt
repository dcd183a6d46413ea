/*
 * Routes an in-app deep link path to a destination. The path's end point is matched against known
 * names. A match either moves the given NavHostController to a graph, starts a separate Activity,
 * or opens a web screen for service history. Any other end point falls back to parsing the whole
 * path as a URI and handing it to the controller.
 */
package com.peldedex.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.obbetia.account.navigation.navigateToAccountGraph
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.utils.extractUrlEndPoint
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.home.navigation.navigateToHomeGraph
import com.obbetia.home.navigation.navigateToVehicleScreenGraph
import com.obbetia.pwa.navigation.navigateToPWAScreen
import com.obbetia.subscription.navigation.navigateToSubscriptionGraph
import com.obbetia.vehicleservice.VehicleServiceActivity

import timber.log.Timber

fun Context.navigateToInternalDeepLink(navController: NavHostController, deeplLinkPath: String, vinNumber: String?) {
    // Only the extracted end point is matched below, and a blank result makes the whole call do
    // nothing.
    val deepLink = deeplLinkPath.extractUrlEndPoint()
    if (deepLink.isNotBlank()) {
        when (deepLink) {
            "home" -> navController.navigateToHomeGraph()
            "subscription" -> navController.navigateToSubscriptionGraph()
            "vehicleService" -> navController.navigateToVehicleScreenGraph()
            "servicehome" -> startActivity(Intent(this, VehicleServiceActivity::class.java))
            "selfServe" -> startActivity(Intent(this, HaveAnIssueActivity::class.java))
            "profileNav" -> navController.navigateToAccountGraph()
            "serviceHistory" -> vinNumber?.let {
                // The VIN is appended as the last URL segment; when vinNumber is null this branch
                // does nothing.
                navController.navigateToPWAScreen("https://service.vendor.example/service-history/$it", PWAType.SERVICE_DETAILS)
            }
            else -> {
                // Unknown end points are handed to the nav graph as a deep link
                try {
                    // The full original path is parsed here, not the extracted end point.
                    Uri.parse(deeplLinkPath).let { uri -> navController.navigate(uri) }
                } catch (e: Exception) {
                    // A failed navigation, such as a URI no destination in the graph matches, is
                    // logged and swallowed rather than crashing the caller.
                    Timber.e(e)
                }
            }
        }
    }
}
