package com.obbetia.common.utils

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * getVariant builds on this check, so without app access every variant-gated feature is off.
 */
fun Scooter?.hasAppAccess(): Boolean {
    return (this?.features?.appAccess).isEnabled()
}

/**
 * Gives null unless navigation access is enabled, even when a GPS fix is present.
 */
val Scooter?.location: LatLng?
    @JvmName("locationOf")
    get() = if (this.hasNavigationAccess()) {
        this?.bike?.gpsLocation?.toLatLng()
    } else {
        null
    }

/** The scooter's GPS position, when it has navigation access. */
@JvmName("getLocationOf")
fun Scooter?.getLocation(): LatLng? = location

/**
 * Same lookup in plain-function form, for callers that can't use extension syntax.
 */
fun getLocation(scooter: Scooter?): LatLng? = scooter.location

fun Scooter?.hasPMSAccess(): Boolean {
    // PMS and live location are gated on the subscription tier first, before their own feature
    // flags are read.
    if (getVariant() != ScooterVariant.SUBSCRIBER) {
        return false
    }

    return (this?.features?.atherStackPingMyScooter).isEnabled()
}

fun Scooter?.hasLiveLocationAccess(): Boolean {
    if (getVariant() != ScooterVariant.SUBSCRIBER) {
        return false
    }

    return (this?.features?.atherStackLiveLocation).isEnabled()
}

fun Scooter?.hasNavigationAccess(): Boolean {
    return (this?.features?.appNavigation).isEnabled()
}

/**
 * The day count since handover, as text. It is null when the handover timestamp is missing or when
 * TimeUtils gives no difference.
 */
fun Scooter?.getScooterAge() : String? {
    return this?.details?.handedOverTimestamp?.let {
        TimeUtils.getDaysDifference(it)?.toString()
    }
}

/**
 * Mirrors getVariant's order for raw flags: missing app access wins over the expired banner.
 */
fun getScooterVariant(appAccess: Boolean, appExpiredBanner: Boolean): ScooterVariant {
    if (!appAccess) {
        return ScooterVariant.BASE
    }

    if (appExpiredBanner) {
        return ScooterVariant.NON_SUBSCRIBER
    }

    return ScooterVariant.SUBSCRIBER
}

fun Scooter?.getOdoValue(): String? {
    // The odometer string is parsed, rounded to a whole number and then formatted; for example
    // "1234.6" gives the formatted 1235.
    return this?.bike?.odo?.toDoubleOrNull()?.roundToLong()?.getNumberFormatting()
}

fun Scooter?.getSavingsValue(): String? {
    return this?.app?.savings?.roundToLong()?.getNumberFormatting()
}

fun Scooter?.getCityValue(): String? {
    return this?.city
}

// Green score is derived from the odometer reading
fun Scooter?.getGreenScore(): Int? {
    // Example: an odometer of "10000" gives 12.466, which rounds to 12.
    return this?.bike?.odo?.toDoubleOrNull()?.let {
        (it * 0.0012466).roundToInt()
    }
}

fun Scooter.getRangeModeKey(): String {
    // Fields are joined with no separator, in the same format as getScooterUniqueKey, so keys from
    // Scooter and BasicScooterInfo match.
    return "${generation}${platform}${model}"
}

fun Scooter?.getRangeModeValue(mode: String): String? {
    return this?.app?.modeRange?.get(mode)
}

fun BasicScooterInfo.getScooterUniqueKey(): String {
    return "${generation}${platform}${model}"
}

fun Scooter?.hasAllRangeModes(ranges: List<String>): Boolean {
    // An empty list passes whenever modeRange is present, because containsAll of nothing is true.
    return (this?.app?.modeRange?.keys?.containsAll(ranges)).orFalse()
}

fun Scooter?.getPredictedRangeValue(predictedRangeKey: String?): String? {
    return this?.stats?.tripSummary?.get(predictedRangeKey)
}

fun is450sScooter(model: String): Boolean {
    return BIKE_LIST_450S.contains(model.lowercase())
}

fun Scooter?.isMMIScooter(): Boolean {
    // A null scooter or a null model counts as an MMI scooter because of the elvis default.
    return this?.model?.lowercase()?.let { is450sScooter(it) } ?: true
}

fun Scooter?.isIncognitoMode(): Boolean {
    return (this?.settings?.incognitoMode).orFalse()
}

fun Scooter.isTPMSEnabled(): Boolean {
    return features.appTpms.isEnabled()
}

fun Scooter?.isSmartEcoEnabled(): Boolean {
    // The status is lowercased before the isOn check.
    return this?.bike?.smartEcoStatus?.lowercase()?.isOn().orFalse()
}

fun Scooter?.isRideStatsEnabled(): Boolean {
    return this?.features?.let { it.appRidestats.isEnabled() }.orFalse()
}

fun Scooter?.isAtherStayConnectEnabled(): Boolean {
    return (this?.features?.atherStayConnect).isEnabled()
}

fun Scooter.isDocumentsEnabled(): Boolean {
    return features.appDocuments.isEnabled()
}

fun Scooter?.isPreloadMapsEnabled(): Boolean {
    return this?.notificationSettings?.let { it.preloadedMaps.isEnabled() }.orFalse()
}

fun Scooter?.isAppBTEnabled(): Boolean {
    return this?.features?.let { it.appBluetooth.isEnabled() }.orFalse()
}

fun Scooter?.getVariant(): ScooterVariant {
    val hasExpiredBanner = (this?.features?.appExpiredBanner).isEnabled()
    val hasAppAccess = hasAppAccess()

    if (!hasAppAccess) {
        return ScooterVariant.BASE
    }

    // The NON_SUBSCRIBER check comes before SUBSCRIBER, so an expired banner downgrades a scooter
    // that has app access.
    return when {
        hasExpiredBanner -> ScooterVariant.NON_SUBSCRIBER
        this != null -> ScooterVariant.SUBSCRIBER
        else -> ScooterVariant.BASE
    }
}

fun Scooter?.isChargingPredictionEnabled(): Boolean {
    return (this?.features?.chargingPrediction).orFalse()
}

// Battery below 18% counts as low
fun Scooter.isLowBattery(): Boolean {
    // toInt truncates, so "17.9" counts as low and "18.0" does not.
    return (bike.batterySOC.toDoubleOrNull()?.let { it.toInt() < 18 }).orFalse()
}

// Out of sync when the last sync is more than four hours old
fun Scooter.isOutOfSync(): Boolean {
    return TimeUtils.isTimeGreaterThanHours(4L, pastTimeInMillis = lastSyncedTime).orFalse()
}

fun Scooter.isNonOptimumTyrePressure(): Boolean {
    // TPMS flags are ignored entirely when the TPMS feature is off.
    if (!isTPMSEnabled()) {
        return false
    }

    return (tpms?.let {
        it.frontHighPressureFlag ||
                it.frontLowPressureFlag ||
                it.frontSafetyHazardFlag ||
                it.rearHighPressureFlag ||
                it.rearLowPressureFlag ||
                it.rearSafetyHazardFlag
    }).orFalse()
}

fun Scooter.isMovementDetected(): Boolean {
    return features.appTheftTow.isEnabled() &&
            bike.theftTowMovementState.isEnabled()
}

fun Scooter.getScooterIdDigits(): Long {
    return getScooterIdDigits(displayId)
}

fun getScooterIdDigits(scooterId: String): Long {
    // The "s_" prefix is matched case-insensitively, and the rest must parse as a Long. For
    // example "S_42" gives 42, while "s_4a" or "abc" gives 0.
    return if (!scooterId.isBlank() && scooterId.startsWith("s_", ignoreCase = true)) {
        scooterId.substring(2)
    } else {
        null
    }?.toLongOrNull() ?: 0L
}

fun Scooter.isNavigationEquivalentTo(other: Scooter): Boolean {
    val destinationLocation1 = this.navigation.destination.coordinates?.toLatLng()
    val isPreloaded1 = this.notificationSettings.preloadedMaps == 1
    val updatedAt1 = this.navigation.pushTime
    val status1 = this.navigation.status
    val destinationLocation2 = other.navigation.destination.coordinates?.toLatLng()
    val isPreloaded2 = other.notificationSettings.preloadedMaps == 1
    val updatedAt2 = other.navigation.pushTime
    val status2 = other.navigation.status
    val id1 = this.displayId
    val id2 = other.displayId

    // Only destination, push time, status, preloaded-map flag and displayId are compared; all
    // other fields may differ.
    return destinationLocation1 == destinationLocation2 &&
            updatedAt1 == updatedAt2 &&
            status1 == status2 &&
            isPreloaded1 == isPreloaded2 &&
            id1 == id2
}
