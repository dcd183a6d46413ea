/*
 * Helpers for the charging screens: blank default data models, conversions between
 * StartChargingDuration and minutes or milliseconds, singular or plural string selection, and a
 * back-press hook that routes to the home screen through ScanService's listener.
 */
package com.midetia.scancharge.utils

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.scancharge.R
import com.midetia.scancharge.view.ui.startCharging.StartChargingDuration
import com.midetia.sharedmodule.utils.ModuleNavigation

/**
 * Placeholder QRData: empty strings, a public pod in MAINTENANCE status.
 */
@SuppressLint("SuspiciousIndentation")
fun QRData(): QRData {
    return QRData(
        podStatusMsg = PointStatus.MAINTENANCE,
        podType = PodType.PUBLIC
    )
}

@SuppressLint("SuspiciousIndentation")
fun ChargingSessionData(): ChargingSessionData {
    // Positional arguments fill every field with false, zero, an empty string or an empty
    // ErrorDetails, giving a blank session object.
    return ChargingSessionData(
        false,
        0,
        "",
        "",
        "",
        "",
        0,
        false,
        "",
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        false,
        ErrorDetails(),
        ""
    )
}

/**
 * Despite the name, this returns milliseconds. For example, 1 h 30 min gives (3600 + 1800) * 1000
 * = 5,400,000. Widening to Long before multiplying keeps large durations from overflowing Int.
 */
fun convertDurationToSeconds(duration: StartChargingDuration): Long {
    return ((duration.hours.toLong() * 3600 + duration.minutes.toLong() * 60) * 1000)
}

/**
 * Total minutes, for example 2 h 15 min gives 135.
 */
fun convertMinutesTOduration(duration: StartChargingDuration): Int {
    val hours = duration.hours
    val min = duration.minutes
    return hours * 60 + min
}

/**
 * Inverse of the function above: 135 splits into 2 h 15 min. The third argument is always false.
 */
fun convertMinutesTOduration(min: Int): StartChargingDuration {
    val hours = min / 60
    val minutes = min % 60
    return StartChargingDuration(hours, minutes, false)
}

/**
 * Only a digit above 1 picks the plural resource, so both 0 and 1 use the singular.
 */
fun checkingMoreThanOneOrNot(digit: Int, hour: Boolean): Int {
    return if (hour) {
        if (digit > 1) R.string.hours_ else R.string.hour_
    } else {
        if (digit > 1) R.string.minutes_ else R.string.minute_
    }
}

fun handleOnBackPressToCIHome(fragment: Fragment) {
    val onBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ScanService.scanListeners?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
        }
    }
    // The callback is tied to the fragment's lifecycle, so it is active only while the fragment is
    // started and is removed when the fragment is destroyed. If the fragment has no activity,
    // nothing is registered.
    fragment.activity?.onBackPressedDispatcher?.addCallback(fragment, onBackCallback)
}
