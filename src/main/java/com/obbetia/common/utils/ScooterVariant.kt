/*
 * Access tiers produced by getVariant and getScooterVariant from app-access and expired-banner
 * flags.
 */
package com.obbetia.common.utils

enum class ScooterVariant {
    BASE,
    NON_SUBSCRIBER,
    SUBSCRIBER
}
