/*
 * Declares string constants shared across this package, used as keys, JavaScript interface names,
 * request header names and fixed display text.
 */
package com.obbetia.pwa.utils

const val ACCOUNT = "profile"
const val WALLET_ONBOARDING = "wallet_onboarding"
const val SUBSCRIPTIONS = "subscriptions"
const val PUBLIC_PAYMENT = "publicPayment"
const val PAYMENT_ORDER_ID = "paymentOrderId"
const val PAYMENT_AMOUNT = "paymentAmount"
const val PAYMENT_STATUS_API = "paid"
const val JAVASCRIPT_INTERFACE_ANDROID = "Android"
const val JAVASCRIPT_INTERFACE_AUTHORIZATION = "Authorization"
const val SESSION_UUIDS = "sessionUUId"
const val NO_INVOICES_FOUND = "No Invoices Found!"
const val ATHER_APP = "ATHER_APP"
const val JAVASCRIPT_INTERFACE_X_HEADER = "X-Request-Source"
/**
 * Ends in a space, so appending a token gives a value in the standard Bearer scheme form.
 */
const val BEARER = "Bearer "
