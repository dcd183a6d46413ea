package com.obbetia.common.datastore.models

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.PropertyName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A scooter as stored under scooters/{id} in the per-scooter Realtime Database. Keys follow the
 * database (snake_case for the identity fields, camelCase for the live objects); every field has a
 * default so partial snapshots decode.
 */
@Serializable
data class Scooter(
    var vin: String = "",
    var registration: String = "",
    @get:PropertyName("display_id") @set:PropertyName("display_id") @SerialName("display_id")
    var displayId: String = "",
    @get:PropertyName("display_name") @set:PropertyName("display_name") @SerialName("display_name")
    var displayName: String = "",
    var model: String = "",
    var platform: String = "",
    var generation: String = "",
    var colour: String = "",
    @get:PropertyName("colour_sku") @set:PropertyName("colour_sku") @SerialName("colour_sku")
    var colourSku: String = "",
    var sku: String = "",
    var city: String = "",
    var lastSyncedTime: Long = 0L,
    var app: App? = null,
    var bike: Bike = Bike(),
    var charging: Charging = Charging(),
    var details: Details? = null,
    var features: Features = Features(),
    var favorites: Map<String, FavoriteOrRecent> = emptyMap(),
    var recents: Map<String, FavoriteOrRecent> = emptyMap(),
    var navigation: Navigation = Navigation(),
    var notificationSettings: NotificationSettings = NotificationSettings(),
    var settings: Settings? = null,
    var stats: Stats? = null,
    var subscription: Subscription? = null,
    var tpms: Tpms? = null,
    /** scooters/<id>/properties (ScooterRepo.updateAppVersion writes properties/app_version). */
    var properties: Properties = Properties(),
    @get:PropertyName("vehicle_service") @set:PropertyName("vehicle_service") @SerialName("vehicle_service")
    var vehicleService: VehicleService? = null,
    @get:PropertyName("live_location_sharing") @set:PropertyName("live_location_sharing") @SerialName("live_location_sharing")
    var liveLocationSharing: LiveLocationSharing? = null,
    @get:PropertyName("ping_my_scooter") @set:PropertyName("ping_my_scooter") @SerialName("ping_my_scooter")
    var pms: PMS? = null,
) {
    @Serializable
    data class App(
        var savings: Double? = null,
        var modeRange: Map<String, String>? = null,
    )

    @Serializable
    data class Bike(
        var batterySOC: String = "",
        var vehicleState: String = "",
        var odo: String = "",
        var range: String = "",
        var smartEcoStatus: String = "",
        var theftTowMovementState: Int = 0,
        var softwareVersion: String = "",
        var otaAvailable: String = "",
        /** Current ride mode's display name (home range card picks the matching mode). */
        var mode: String = "",
        @get:PropertyName("GPSLocation") @set:PropertyName("GPSLocation") @SerialName("GPSLocation")
        var gpsLocation: GPSLocation? = null,
    ) {
        @Serializable
        data class GPSLocation(
            var lat: Double = 0.0,
            var lng: Double = 0.0,
            var timestamp: Long = 0L,
        ) {
            fun toLatLng() = LatLng(lat, lng)
        }
    }

    @Serializable
    data class Charging(
        var chargerType: String = "",
        var chargingStatus: String = "",
        var vehicleGridCreditSyncFeedback: String? = null,
        // Charge-time estimates read by the home dashboard (home/utils/ChargingUtils): target SOC of a short
        // charge, absolute UTC times ("0" = none) and relative-seconds fallbacks, optimised-charge end time.
        var shortSOC: String = "",
        var time2ShortChargeUTC: String? = null,
        var time2ShortCharge: String? = null,
        var time2EightyChargeUTC: String? = null,
        var time2EightyCharge: String? = null,
        var time2FullChargeUTC: String? = null,
        var time2FullCharge: String? = null,
        var optimisedEndTime: String = "",
    )

    @Serializable
    data class Properties(
        @get:PropertyName("app_version") @set:PropertyName("app_version") @SerialName("app_version")
        var appVersion: String = "",
    )

    @Serializable
    data class Details(
        var handedOverTimestamp: String? = null,
    )

    /** Feature switches; 1 means on. */
    @Serializable
    data class Features(
        @get:PropertyName("app_access") @set:PropertyName("app_access") @SerialName("app_access")
        var appAccess: Int = 0,
        @get:PropertyName("app_navigation") @set:PropertyName("app_navigation") @SerialName("app_navigation")
        var appNavigation: Int = 0,
        @get:PropertyName("app_expired_banner") @set:PropertyName("app_expired_banner") @SerialName("app_expired_banner")
        var appExpiredBanner: Int = 0,
        @get:PropertyName("app_tpms") @set:PropertyName("app_tpms") @SerialName("app_tpms")
        var appTpms: Int = 0,
        @get:PropertyName("app_ridestats") @set:PropertyName("app_ridestats") @SerialName("app_ridestats")
        var appRidestats: Int = 0,
        @get:PropertyName("app_documents") @set:PropertyName("app_documents") @SerialName("app_documents")
        var appDocuments: Int = 0,
        @get:PropertyName("app_bluetooth") @set:PropertyName("app_bluetooth") @SerialName("app_bluetooth")
        var appBluetooth: Int = 0,
        @get:PropertyName("app_theft_tow") @set:PropertyName("app_theft_tow") @SerialName("app_theft_tow")
        var appTheftTow: Int = 0,
        @get:PropertyName("ather_stay_connect") @set:PropertyName("ather_stay_connect") @SerialName("ather_stay_connect")
        var atherStayConnect: Int = 0,
        @get:PropertyName("ather_stack_ping_my_scooter") @set:PropertyName("ather_stack_ping_my_scooter") @SerialName("ather_stack_ping_my_scooter")
        var atherStackPingMyScooter: Int = 0,
        @get:PropertyName("ather_stack_live_location") @set:PropertyName("ather_stack_live_location") @SerialName("ather_stack_live_location")
        var atherStackLiveLocation: Int = 0,
        @get:PropertyName("charging_credits_available") @set:PropertyName("charging_credits_available") @SerialName("charging_credits_available")
        var chargingCreditsAvailable: Int = 0,
        @get:PropertyName("charging_prediction") @set:PropertyName("charging_prediction") @SerialName("charging_prediction")
        var chargingPrediction: Boolean? = null,
    )

    @Serializable
    data class FavoriteOrRecent(
        var address: String = "",
        var title: String = "",
        var name: String = "",
        var placeId: String = "",
        var addressTitle: String = "",
        var lat: Double? = null,
        var lng: Double? = null,
        var timeStamp: Long = 0L,
        var type: String = "",
    ) {
        /** The database form written when a place is saved from the add-place screen. */
        constructor(
            address: String,
            short_address: String,
            unique_key: String,
            lat: Double?,
            lng: Double?,
            api_id: String,
            name: String,
            created_at: Long,
            type: String,
        ) : this(
            address = address, title = short_address, name = name, placeId = unique_key,
            addressTitle = api_id, lat = lat, lng = lng, timeStamp = created_at, type = type,
        )
    }

    @Serializable
    data class Navigation(
        var status: String = "",
        var pushTime: String = "",
        @get:PropertyName("isTripPlan") @set:PropertyName("isTripPlan") @SerialName("isTripPlan")
        var isTripPlan: Boolean = false,
        var destination: LocationDetails = LocationDetails(),
        var tripPlan: List<LocationDetails> = emptyList(),
    ) {
        @Serializable
        data class LocationDetails(
            var title: String = "",
            var address: String = "",
            var distance: String = "",
            var type: String = "",
            var latitude: Double? = null,
            var longitude: Double? = null,
            var isCharger: Boolean = false,
            var isPreferredCharger: Boolean = false,
            var chargerType: String = "",
            var coordinates: Coordinates? = null,
        ) {
            @Serializable
            data class Coordinates(
                var lat: Double = 0.0,
                var lng: Double = 0.0,
            ) {
                fun toLatLng() = LatLng(lat, lng)
            }
        }
    }

    @Serializable
    data class NotificationSettings(
        var preloadedMaps: Int = 0,
    )

    @Serializable
    data class Settings(
        var incognitoMode: Boolean? = null,
    )

    @Serializable
    data class Stats(
        var tripSummary: Map<String, String>? = null,
    )

    @Serializable
    data class Subscription(
        var connect: SubscriptionPlan? = null,
        var service: SubscriptionPlan? = null,
    ) {
        @Serializable
        data class SubscriptionPlan(
            var plan: String = "",
            var planDesc: String = "",
            var status: String = "",
            var endAt: Long? = null,
            var upgradePack: Boolean? = null,
            var offer: Offer? = null,
        ) {
            @Serializable
            data class Offer(
                var title: String = "",
                var offerValidTill: Long? = null,
            )
        }
    }

    @Serializable
    data class Tpms(
        var frontHighPressureFlag: Boolean = false,
        var frontLowPressureFlag: Boolean = false,
        var frontSafetyHazardFlag: Boolean = false,
        var rearHighPressureFlag: Boolean = false,
        var rearLowPressureFlag: Boolean = false,
        var rearSafetyHazardFlag: Boolean = false,
        // Tyre pressures (psi) shown on the home TPMS tile.
        var frontTyrePressure: Int = 0,
        var rearTyrePressure: Int = 0,
    )

    @Serializable
    data class VehicleService(
        var subStatus: String = "",
        var title: String = "",
        var description: String = "",
        var time: String = "",
        var lastServicedDone: String? = null,
    )

    @Serializable
    data class LiveLocationSharing(
        @get:PropertyName("emergency_contacts") @set:PropertyName("emergency_contacts") @SerialName("emergency_contacts")
        var emergencyContacts: List<EmergencyContact>? = null,
    ) {
        @Serializable
        data class EmergencyContact(
            var name: String = "",
            var countryCode: String = "",
            var number: String = "",
            var isVerified: Boolean = false,
            var connectedOn: Long = 0L,
        )
    }

    @Serializable
    data class PMS(
        var state: Int = 0,
        var timestamp: Long? = null,
    )
}
