/*
 * Builds subscription API URLs. It appends an endpoint template to the injected base URL and fills
 * the template's slots from the session's selected scooter. The session is read on every call, so
 * each URL reflects the current selection.
 */
package com.obbetia.subscription.util

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.subscription.models.SubscriptionType
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class SubscriptionUrlHelper @Inject constructor(
    private val sessionManager: SessionManager,
    @Named("base-url-subscription")
    private val subscriptionBaseUrl: String
){

    /**
     * Read fresh on each access, so the benefits URL follows the currently selected scooter. A
     * null scooter or field becomes the text "null".
     */
    private val genPlatformModel: String get() = run {
        val scooter = getSelectedScooter()
        "${scooter?.generation}${scooter?.platform}${scooter?.model}"
    }

    private fun getSelectedScooter(): Scooter? {
        return sessionManager.getUserSession().selectedScooter
    }


    fun getBenefitsUrl(type: SubscriptionType):String{
        // The slots are filled with the VIN, then the type lowercased with the root locale, then
        // the combined model text. The root locale keeps the output the same whatever the device
        // language. A null scooter puts "null" in the VIN slot.
        return String.format(
            subscriptionBaseUrl + SUBSCRIPTION_BENEFITS_ENDPOINT,
            getSelectedScooter()?.vin,
            type.toString().lowercase(Locale.ROOT),
            genPlatformModel
        )
    }

    fun getPlansUrl(type: SubscriptionType):String{
        return String.format(
            subscriptionBaseUrl + SUBSCRIPTION_PLANS_ENDPOINT,
            getSelectedScooter()?.vin,
            type.toString().lowercase(Locale.ROOT)
        )
    }
}
