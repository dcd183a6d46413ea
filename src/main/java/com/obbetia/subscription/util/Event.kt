package com.obbetia.subscription.util

/**
 * This ends, and BENEFITS begins, with an underscore, so they join around another part.
 */
const val SUBSCRIPTION = "subscription_"
const val SUBSCRIPTION_BACK_CLICKED = "subscription_back"
const val SUBSCRIPTION_LIFETIME_BENEFITS_CLICKED = "subscription_lifetime_benefits"
const val BENEFITS = "_benefits"
