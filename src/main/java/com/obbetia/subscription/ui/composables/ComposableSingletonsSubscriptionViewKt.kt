package com.obbetia.subscription.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.obbetia.subscription.models.SubscriptionStatus
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData
import com.obbetia.subscription.ui.SubscriptionContract

// Sample content used to preview SubscriptionView.
@Suppress("ktlint")
internal object ComposableSingletonsSubscriptionViewKt {
    /**
     * Shows the loading state over two sample rows: one inactive service with no end date, one
     * active service with a date and the remove option, while removal is disabled screen-wide.
     */
    internal val lambda_1: @Composable () -> Unit = {
        SubscriptionView(
            state = SubscriptionContract.State(
                isLoading = true,
                error = AnnotatedString(text = ""),
                deleteSubscriptionId = "",
                subscriptionListData = mutableListOf(
                    SubscriptionUiData(title = AnnotatedString(text = "Ather Connect"), status = SubscriptionStatus.INACTIVE, type = SubscriptionType.SERVICE, details = "Lorem ipsum dolor sit amet consectetur. Mauris tincidunt morbi velit nunc diam diam."),
                    SubscriptionUiData(title = AnnotatedString(text = "Road-side Assistance"), status = SubscriptionStatus.ACTIVE, validUntil = "08 June 2024", type = SubscriptionType.SERVICE, showRemoveOption = true, details = "Lorem ipsum dolor sit amet consectetur. Mauris tincidunt morbi velit nunc diam diam.")
                ),
                errorMessage = "Something went wrong!",
                canRemoveSubscription = false,
                status = false
            ),
            onEventSent = {}
        )
    }
}
