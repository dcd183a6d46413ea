/*
 * Restricted access provider that denies every listed feature and exposes only the HOME and
 * ACCOUNT tabs.
 */
package com.obbetia.common.appAccessProvider

import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Tabs

class NPAccessProvider : AppAccessProvider {

    override fun getFeatureAccess(featureType: Features): Boolean {
        // when is used as an expression without an else branch, so adding a Features value breaks
        // compilation until it is handled here.
        return when (featureType) {
            Features.ALL_ABOUT_YOUR_SCOOTER -> false
            Features.ACCESSORIES -> false
            Features.MERCH_STORE -> false
            Features.FORUM -> false
            Features.CHARGING_HISTORY -> false
            Features.SUBSCRIPTION -> false
            Features.CALL_SUPPORT_SAFETY_GUIDELINES -> false
            Features.VEHICLE_SERVICE -> false
            Features.REMOVE_CHARGER_BUTTON_TRIP_PLANNER -> false
            Features.HAVE_AN_ISSUE -> false
        }
    }

    override fun getTabAccess(): List<Tabs> = listOf(Tabs.HOME, Tabs.ACCOUNT)

}
