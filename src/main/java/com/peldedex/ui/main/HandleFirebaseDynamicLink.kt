package com.peldedex.ui.main

import android.content.Intent
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.vehicleservice.VehicleServiceActivity
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Handle firebase dynamic link
 * @param intent [Intent]
 */
private suspend fun MainActivity.handleFirebaseDynamicLink(intent: Intent) {
    // Any failure while resolving the link, including a failed await, is logged and dropped, so a
    // bad link never crashes the activity.
    runCatching {
        // The authority is replaced so links from any dynamic-link domain compare against the app
        // host below.
        Firebase.dynamicLinks.getDynamicLink(intent).await()
            .link?.buildUpon()?.authority("app.scooterco.example")?.build()?.let { resolvedUri ->
                logAnalyticEvent(
                    eventName = "deeplink_open_clicked",
                    params = hashMapOf("custom_context" to resolvedUri.lastPathSegment)
                )
                // Only an exact match of the whole rewritten URI opens the service screen; any
                // extra query or path falls through to navigateToDeepLink.
                if (resolvedUri.toString() == "https://app.scooterco.example/app/vehicle-service")
                    startActivity(Intent(this, VehicleServiceActivity::class.java), null)
                else
                    navigateToDeepLink(resolvedUri)
            }
    }.onFailure(Timber::e)
}
