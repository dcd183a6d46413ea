/*
 * Every ChargingState except DEFAULT counts as charging, so PAUSED and OPTIMISE return true.
 */
@file:JvmName("ChargingStateKt")

package com.obbetia.home.model

fun ChargingState.isCharging() = this != ChargingState.DEFAULT
