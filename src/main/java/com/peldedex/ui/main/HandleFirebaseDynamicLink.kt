/*
 * Resolves a Firebase dynamic link from the launch intent, logs its last path segment and routes
 * it: the vehicle-service link opens VehicleServiceActivity, any other link goes to
 * navigateToDeepLink.
 */
package com.peldedex.ui.main

import android.content.Intent
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Handle firebase dynamic link
 * @param intent [Intent]
 */
private suspend fun MainActivity.handleFirebaseDynamicLink(intent: Intent) {
    // Errors from the lookup or navigation are logged with Timber, not rethrown.
    runCatching {
        // The host is replaced with the fixed host used in the route strings, so an https link
        // with path /app/vehicle-service matches the check below whatever domain it arrived on.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).await()
            .link?.buildUpon()?.authority("app.scooter-maker.example")?.build()?.let { resolvedUri ->
                logAnalyticEvent(
                    eventName = "deeplink_open_clicked",
                    customParam = hashMapOf("custom_context" to resolvedUri.lastPathSegment)
                )
                if (resolvedUri.toString() == "https://app.scooter-maker.example/app/vehicle-service")
                    startActivity(Intent(this, VehicleServiceActivity::class.java), null)
                else
                    navigateToDeepLink(resolvedUri)
            }
    }.onFailure(Timber::e)
}

/**
 * Entry used by MainActivity, which launches it in its lifecycle scope.
 */
internal suspend fun handleFirebaseDynamicLinkSuspend(intent: Intent, activity: MainActivity) =
    activity.handleFirebaseDynamicLink(intent)
