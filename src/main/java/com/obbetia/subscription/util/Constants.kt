/*
 * Shared subscription constants: status names, default values and URL path templates.
 */
package com.obbetia.subscription.util

const val MIN_SCOOTER_GEN = 2.0f
const val NO_SUBSCRIPTION = "NO_SUBSCRIPTION"
const val ACTIVE = "ACTIVE"
const val FUTURE = "FUTURE"
const val EXPIRED = "EXPIRED"
const val TRADE_MARK = "TM"
const val DEFAULT_VALUE_STRING = "0"
const val DEFAULT_ERROR_MESSAGE = "Something went wrong!"
/**
 * The three %s slots are filled in order with VIN, type and generation-platform-model.
 */
const val SUBSCRIPTION_BENEFITS_ENDPOINT = "/subscriptions/%s/benefits?type=%s&genPlatformModel=%s"
const val SUBSCRIPTION_PLANS_ENDPOINT = "/subscriptions/%s/plans?type=%s"
