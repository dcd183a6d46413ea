/*
 * Logs an analytics event, then navigates to one of two shared-location routes picked by isMMI.
 */
package com.peldedex.ui.main

import com.obbetia.firebase.analytics.logAnalyticEvent

/**
 * Share location through others
 */
fun MainActivity.shareLocationThroughOthers(isMMI: Boolean) {
    logAnalyticEvent(
        eventName = "location_shared_through_others"
    )
    // True opens the search route and false opens the trip planner.
    navigateToDeepLink(
        if (isMMI) "https://app.scooter-maker.example/app/home/search/true/MMI_PLACE/NORMAL/SHARED_LOCATION"
        else "https://app.scooter-maker.example/app/home/trip-planner/false/NORMAL/0/SHARED_LOCATION"
    )
}
