/*
 * The subscription kinds; SubscriptionUiData starts as SERVICE.
 */
package com.obbetia.subscription.models

enum class SubscriptionType {
    SERVICE, CONNECT
}
