package com.obbetia.subscription.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.obbetia.subscription.models.SubscriptionStatus
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData
import com.obbetia.subscription.ui.SubscriptionContract

// Sample content used to preview SubscriptionView.
@Suppress("ktlint")
internal object SubscriptionViewLambdas {
    /**
     * Shows the loading state over two sample rows: one inactive service with no end date, one
     * active service with an end date, with no lifetime offer card.
     */
    internal val loadingSubscriptionView: @Composable () -> Unit = {
        SubscriptionView(
            state = SubscriptionContract.State(
                appAccess = false,
                planTitleText = AnnotatedString(text = ""),
                benefitsLink = "",
                subscriptions = mutableListOf(
                    SubscriptionUiData(planTitle = AnnotatedString(text = "Ather Connect"), subscriptionStatus = SubscriptionStatus.INACTIVE, subscriptionType = SubscriptionType.SERVICE, planDesc = "Lorem ipsum dolor sit amet consectetur. Mauris tincidunt morbi velit nunc diam diam."),
                    SubscriptionUiData(planTitle = AnnotatedString(text = "Road-side Assistance"), subscriptionStatus = SubscriptionStatus.ACTIVE, serviceEndDate = "08 June 2024", subscriptionType = SubscriptionType.SERVICE, planDesc = "Lorem ipsum dolor sit amet consectetur. Mauris tincidunt morbi velit nunc diam diam.")
                ),
                errorMessage = "Something went wrong!",
                isLoading = true,
                isLifetimeCard = false
            ),
            onEventSent = {}
        )
    }
}
