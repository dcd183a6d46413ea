/*
 * Defines a closed set of analytics events, each a fixed key string with a value and, for some
 * kinds, a second value; subclasses override the open properties, so value2 reads null unless a
 * subclass declares it.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

/**
 * Being sealed, all subtypes live here, so a when over AnalyticsEvent can be exhaustive without an
 * else branch.
 */
sealed class AnalyticsEvent(val key: String, open val value: Any?, open val value2: Any? = null) {
    /**
     * The super call passes only value, yet value2 still returns this field because the override
     * replaces the base getter.
     */
    data class ConnectionEvent(
        override val value: Int,
        override val value2: String
    ): AnalyticsEvent("connection", value)

    data class BatteryEvent(
        override val value: Int,
        override val value2: Any
    ): AnalyticsEvent("battery", value)

    data class ButtonEvent(
        override val value: Int
    ): AnalyticsEvent("btn", value)

    data class VolumeLevel(override val value: Int): AnalyticsEvent("volume", value)
    data class DynamicVolume(override val value: Int): AnalyticsEvent("dynamic_volume", value)

    data class DialerEvent (override val value: String): AnalyticsEvent("dialer", value)
    data class DialerSecondaryEvent (override val value: String): AnalyticsEvent("dialer_2", value)
    data class MediaPlayerEvent (override val value: String): AnalyticsEvent("media", value)
    data class SecondPhoneState (override val value: String): AnalyticsEvent("second_phone", value)

    data class RideGridState(override val value: String): AnalyticsEvent("rg", value)
    data class RideGridClusterEvent(override val value: String, override val value2: Int): AnalyticsEvent("rg_cluster", value)
    /**
     * Unlike ConnectionEvent, value2 is nullable here, so consumers must handle a missing second
     * value.
     */
    data class RideLynkState(override val value: String, override val value2: String?): AnalyticsEvent("rl", value)
}
