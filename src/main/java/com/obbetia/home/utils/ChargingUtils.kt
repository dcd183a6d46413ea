/*
 * Derives charge targets and times from a Scooter.Charging record. The three getTime2 helpers each
 * pick a field pair and defer to getChargeTime, which prefers a UTC timestamp string and only uses
 * the seconds fallback when that string is null. getScooterChargeSocAndTime chains these helpers
 * and picks a target percentage from the optimised flag, the charger type and the current state of
 * charge.
 */
package com.obbetia.home.utils

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.TimeUtils
import kotlin.math.roundToInt

fun Scooter.Charging.getTime2Short(lastSyncTime: Long?) =
    if (shortSOC.isNotEmpty() && shortSOC != "0")
        getChargeTime(
            lastSyncTime,
            time2ShortChargeUTC,
            time2ShortCharge
        )
    else null

fun Scooter.Charging.getTime2Eighty(lastSyncTime: Long?) =
    getChargeTime(lastSyncTime, time2EightyChargeUTC, time2EightyCharge)

fun Scooter.Charging.getTime2Full(lastSyncTime: Long?) =
    getChargeTime(lastSyncTime, time2FullChargeUTC, time2FullCharge)

/**
 * A "0" or unparseable timestamp yields null without trying the fallback; e.g. (null, "1800")
 * formats 1800 seconds against lastSyncTime.
 */
private fun getChargeTime(
    lastSyncTime: Long?,
    timeToCharge: String?,
    timeToChargeFallback: String?
): String? =
    when {
        timeToCharge == "0" -> null
        timeToCharge != null -> timeToCharge.toLongOrNull()?.let {
            TimeUtils.convertUTCToLocalTime(it)
        }

        timeToChargeFallback == null || timeToChargeFallback == "0" -> null
        else -> timeToChargeFallback.toLongOrNull()?.let {
            TimeUtils.convertSecondsToTimeToDisplay(it, lastSyncTime)
        }
    }

fun Scooter.Charging.isOptimisedChargeEnabled() = optimisedEndTime.isNotEmpty()

fun Scooter.Charging.getScooterChargeSocAndTime(
    lastSyncedTime: Long?,
    chargerType: String,
    scooterSoc: Int
): Pair<Int, String?> {
    // E.g. shortSOC "62.5" gives 63, and a blank or non-numeric value gives 0.
    val defaultChargePercent = shortSOC.toDoubleOrNull()?.roundToInt() ?: Constants.CHARGE_SOC_ZERO

    return when {
        isOptimisedChargeEnabled() ->
            Pair(Constants.CHARGE_SOC_FULL, optimisedEndTime)

        // Matches only the exact string "fast", while isFastCharger ignores case.
        chargerType == Constants.CHARGER_TYPE_FAST ->
            Pair(defaultChargePercent, getTime2Short(lastSyncedTime))

        else -> {
            // SOC 50 falls in this first band; when no short target time exists it reports 80 even
            // if the eighty time is also null.
            when {
                (scooterSoc >= Constants.CHARGE_SOC_ZERO && scooterSoc <= Constants.CHARGE_SOC_FIFTY) -> {
                    getTime2Short(lastSyncedTime)?.let {
                        Pair(defaultChargePercent, it)
                    } ?: run {
                        Pair(
                            Constants.CHARGE_SOC_EIGHTY,
                            getTime2Eighty(lastSyncedTime)
                        )
                    }
                }

                else -> {
                    // Covers 51 to 80; e.g. SOC 65 with a "0" eighty timestamp falls through to
                    // 100 and the full time. Negative or above-80 SOC skips this and goes straight
                    // to full.
                    if (scooterSoc >= Constants.CHARGE_SOC_FIFTY && scooterSoc <= Constants.CHARGE_SOC_EIGHTY) {
                        getTime2Eighty(lastSyncedTime)?.let {
                            Pair(Constants.CHARGE_SOC_EIGHTY, it)
                        } ?: run {
                            Pair(
                                Constants.CHARGE_SOC_FULL,
                                getTime2Full(lastSyncedTime)
                            )
                        }
                    } else {
                        Pair(Constants.CHARGE_SOC_FULL, getTime2Full(lastSyncedTime))
                    }
                }
            }
        }
    }
}

fun Scooter.Charging.isFastCharger() = chargerType.equals(Constants.CHARGER_TYPE_FAST, true)
