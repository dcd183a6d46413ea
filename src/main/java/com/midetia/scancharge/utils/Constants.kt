/*
 * Top-level const val strings, inlined at compile time wherever they are referenced.
 */
package com.midetia.scancharge.utils

const val PUBLIC_PAYMENT = "publicPayment"
const val PAYMENT_AMOUNT = "paymentAmount"
const val PAYMENT_ORDER_ID = "paymentOrderId"
const val WALLET_ONBOARDING = "wallet_onboarding"
const val PAYMENT_STATUS_API = "paid"
