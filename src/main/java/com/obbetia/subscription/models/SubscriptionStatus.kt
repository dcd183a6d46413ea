/*
 * Possible subscription states; SubscriptionUiData starts as INACTIVE.
 */
package com.obbetia.subscription.models

enum class SubscriptionStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    EXPIRES_SOON,
    FUTURE
}
