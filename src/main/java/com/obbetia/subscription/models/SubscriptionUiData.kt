/*
 * Data that a subscription screen renders. By default it shows an inactive SERVICE plan with empty
 * text, no offer and all flags false.
 */
package com.obbetia.subscription.models

import androidx.compose.ui.text.AnnotatedString
import com.obbetia.common.datastore.models.Scooter

data class SubscriptionUiData(
    val endAt: Long? = null,
    val planTitle: AnnotatedString = AnnotatedString(""),
    val planDesc: String = "",
    val offer: Scooter.Subscription.SubscriptionPlan.Offer? = null,

    var hasOffer : Boolean = false,
    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.INACTIVE,
    var offerExpiry:String = "",
    var serviceEndDate:String = "",
    var benefitsUrl:String = "",
    var plansUrl:String = "",
    var subscriptionType: SubscriptionType = SubscriptionType.SERVICE,
    var upgradePack : Boolean = false,
    var showViewBenefits : Boolean = false
)
