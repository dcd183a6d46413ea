/*
 * Shared helpers for the vehicle-service screens: reformatting date and time strings, showing
 * toasts and a progress dialog, showing and hiding the keyboard, and working with locations and
 * map URLs. getCurrentLocation checks access through getLocationPermission, then asks the fused
 * location provider for one fix. It falls back to a default LatLng whenever a step fails.
 * getBounds and getMMIBounds build a box around a point from diagonal offsets. Toasts share one
 * file-level Toast, so each new toast replaces the last one.
 */
package com.obbetia.vehicleservice.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.obbetia.common.utils.containsIgnoreCase
import com.obbetia.maps.AtherMap
import com.obbetia.vehicleservice.R
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.maps.android.SphericalUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.tasks.await

import timber.log.Timber

/**
 * Holds the last toast so the next showToast can cancel it; it is read and written only inside
 * main-looper posts.
 */
private var toast: Toast? = null

/**
 * Parses 24-hour service-center times such as "14:30:00".
 */
val serviceCenterTimeSDF = SimpleDateFormat("HH:mm:ss")
/**
 * Turns "14:30:00" into "02:30PM" in an English locale, before convertTimestampToTime lowercases
 * it.
 */
val serviceCenterTimeFormatter = SimpleDateFormat("hh:mma")

/**
 * Treats null as false, so null.orFalse() gives false and true.orFalse() gives true.
 */
fun Boolean?.orFalse() = this ?: false

/**
 * The parser reads the input in the "IST" zone, while the output formatter uses the default zone,
 * so the shown time depends on both zones. Input that does not match the pattern throws
 * ParseException to the caller.
 */
@Throws(ParseException::class)
fun dateMonthTime(timeStamp: String): String {
    val inputSDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    inputSDF.timeZone = TimeZone.getTimeZone("IST")
    val parse = inputSDF.parse(timeStamp)
    val outputFormat = SimpleDateFormat("dd MMM, hh:mm aa")
    return outputFormat.format(parse)
}

/**
 * The dialog is shown before it is returned and cannot be cancelled, so back presses won't close
 * it and the caller must dismiss the returned Dialog.
 */
fun showProgress(activity: Activity): Dialog {
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val window: Window? = dialog.window
    // A transparent window background leaves only the spinner layout visible.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(R.layout.progress_dialog)
    val bar = dialog.findViewById<View>(R.id.progressBar) as ProgressBar
    bar.indeterminateDrawable.setColorFilter(
        activity.resources.getColor(R.color.colorPrimary),
        PorterDuff.Mode.MULTIPLY
    )
    dialog.setCancelable(false)
    dialog.show()
    return dialog
}

/**
 * To show toast on particular context
 * This method cancel previous toast and show new toast
 * @param message string to be show as toast
 * @param duration toast visibility duration
 */
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posting to the main looper lets callers on any thread use this, and the cancel-and-replace
    // runs in post order.
    Handler(Looper.getMainLooper()).post {
        toast?.cancel()
        toast = Toast.makeText(this, message, duration)
        toast?.show()
    }
}


/**
 * To show toast on particular fragment
 * This method cancel previous toast and show new toast
 * @param message string to be show as toast
 * @param duration toast visibility duration
 */
fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // A detached fragment has a null context, and then no toast is shown.
    context?.let { context ->
        context.showToast(
            message,
            duration
        )
    }
}

/**
 * Retrieve current location of the user.
 * Location is not guaranteed to be available; a default location is returned then.
 */
suspend fun getCurrentLocation(context: Context?, showToast: Boolean = true): LatLng {
    // Returned on every failure path: permission denied, null context, a null fix, or any
    // exception.
    val defaultLocationLatlng = LatLng(DEFAULT_LAT, DEFAULT_LONG)
    return try {
        // A null context counts as permitted here, and then falls through to the default in the
        // else branch.
        val isPermissionAvailable = getLocationPermission(context)
        if (!isPermissionAvailable) {
            if (showToast) {
                context?.let {
                    it.getString(R.string.permission_denied_vs)?.let { message -> it.showToast(message) }
                }
            }
            defaultLocationLatlng
        } else {
            context?.let {
                // Requests one fresh high-accuracy fix; await suspends until the Task completes
                // and throws if it fails, which the catch turns into the default.
                val locationProviderClient = LocationServices.getFusedLocationProviderClient(it)
                val cancellationTokenSource = CancellationTokenSource()
                val currentLocationInfo: Location? =
                    locationProviderClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        cancellationTokenSource.token
                    ).await()
                // The provider returns null when it has no fix.
                if (currentLocationInfo != null) {
                    LatLng(currentLocationInfo.latitude, currentLocationInfo.longitude)
                } else {
                    defaultLocationLatlng
                }

            } ?: run {
                defaultLocationLatlng
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        defaultLocationLatlng
    }
}

/**
 * The corners are DISTANCE_IN_METERS away on the 225° and 45° diagonals, so each side of the box
 * is about 1.414 × DISTANCE_IN_METERS.
 */
fun getBounds(center: LatLng?): LatLngBounds {
    val southwestLatLong = SphericalUtil.computeOffset(center, DISTANCE_IN_METERS, 225.0)
    val northeastLatLong = SphericalUtil.computeOffset(center, DISTANCE_IN_METERS, 45.0)
    return LatLngBounds(southwestLatLong, northeastLatLong)
}

/**
 * Uses the other diagonal, 135° for south-east and 315° for north-west, and renders the corners as
 * "bounds: seLat, seLng; nwLat, nwLng".
 */
internal fun getMMIBounds(latitude: Double, longitude: Double): String {
    val southeastLatLong = computeOffset(latitude, longitude, DISTANCE_IN_METERS, 135.0)
    val northwestLatLong = computeOffset(latitude, longitude, DISTANCE_IN_METERS, 315.0)
    return "bounds: ${southeastLatLong.latitude}, ${southeastLatLong.longitude}; ${northwestLatLong.latitude}, ${northwestLatLong.longitude}"
}

/**
 * Gives the great-circle destination from a start point, a distance in meters and a heading in
 * degrees clockwise from north, on a sphere of radius 6371009 m. The longitude it returns is not
 * wrapped into -180..180.
 */
internal fun computeOffset(
    latitude: Double,
    longitude: Double,
    distance: Double,
    heading: Double
): LatLng {
    var distanceInMeter = distance
    var headingInDegree = heading
    // Turns meters into an angle in radians, so 6371.009 m becomes 0.001 rad.
    distanceInMeter /= 6371009.0
    headingInDegree = Math.toRadians(headingInDegree)
    val fromLat = Math.toRadians(latitude)
    val fromLng = Math.toRadians(longitude)
    val cosDistance = cos(distanceInMeter)
    val sinDistance = sin(distanceInMeter)
    val sinFromLat = sin(fromLat)
    val cosFromLat = cos(fromLat)
    // Sine of the destination latitude, from the spherical law of cosines.
    val sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * cos(headingInDegree)
    // atan2 keeps the longitude change in the correct quadrant for every heading.
    val dLng = atan2(sinDistance * cosFromLat * sin(headingInDegree), cosDistance - sinFromLat * sinLat)
    return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
}

/**
 * The literal text "null" also counts as empty: "null" and "" give true, but " " gives false.
 */
fun isEmptyString(value: String?): Boolean = value.isNullOrEmpty() || value == "null"

/**
 * Both functions compile to a static isEmptyString(String), so this one needs its own JVM name.
 */
@JvmName("isEmptyStringExt")
fun String?.isEmptyString(): Boolean = isEmptyString(this)

/**
 * block runs only when both arguments are non-null; a null from block is indistinguishable from a
 * skipped call.
 */
fun <FIRST_PARAM_TYPE, SECOND_PARAM_TYPE, Return> let2(
    firstParam: FIRST_PARAM_TYPE?,
    secondParam: SECOND_PARAM_TYPE?,
    block: (FIRST_PARAM_TYPE, SECOND_PARAM_TYPE) -> Return?): Return? {
        return if (firstParam != null && secondParam != null) {
            block(firstParam, secondParam)
        } else {
            null
        }
}

/**
 * ACTION_CALL dials at once and needs CALL_PHONE. Any exception is logged and swallowed, so the
 * caller gets no failure signal.
 */
fun makeCall(context: Context, phone: String) {
    try {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
    } catch(e: Exception) {
        Timber.e(e)
    }
}

/**
 * Uses this view's own window token, so the view does not need focus, only to be attached.
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Does nothing when no view has focus; with SHOW_IMPLICIT the system may also decline to show the
 * keyboard.
 */
fun showKeyBoard(activity: FragmentActivity, view: View) {
    if (activity.currentFocus != null) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Hides the keyboard for the view that currently has focus, if any.
 */
fun hideKeyBoard(activity: FragmentActivity) {
    activity.currentFocus?.let { focusedView ->
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}

/**
 * Unlike the one-argument version, this hides through the given view's token even when nothing has
 * focus.
 */
fun hideKeyBoard(activity: FragmentActivity, view: View) {
    val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Converts a "HH:mm:ss" time into a lower case "hh:mma" time, or "" when it can't be parsed.
 */
fun convertTimestampToTime(timeStamp: String?): String {
    // d is assigned only after a successful parse; every failure path returns before d is read.
    lateinit var d: Date
    try {
        if (isEmptyString(timeStamp)) {
            return ""
        }
        d = serviceCenterTimeSDF.parse(timeStamp)
    } catch (e: Exception) {
        Timber.e(e)
        return ""
    }
    // Locale.ROOT keeps the lowercasing the same in every locale, so "02:30PM" becomes "02:30pm".
    return serviceCenterTimeFormatter.format(d).lowercase(Locale.ROOT)
}

/**
 * Rounds to one decimal, so "1234.56" gives "1234.6". Empty, "null" or non-numeric input gives
 * "0.0". The default locale may use a comma as the decimal separator.
 */
fun formatODOValue(odoValue: String?): String {
    if (!isEmptyString(odoValue)) {
        try {
            return String.format("%.1f", odoValue?.toDouble())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    return "0.0"
}

/**
 * Both patterns are SimpleDateFormat patterns; a bad pattern and unparseable text both log the
 * error and return "".
 */
fun getTimeFromTimestampFromDateFormat(
    timeStamp: String,
    inputTimeStamp: String,
    outputTimeStamp: String
): String {
    lateinit var d: Date
    val outputFormat: SimpleDateFormat
    try {
        d = SimpleDateFormat(inputTimeStamp).parse(timeStamp)
        outputFormat = SimpleDateFormat(outputTimeStamp)
    } catch (e: Exception) {
        Timber.e(e)
        return ""
    }
    return outputFormat.format(d)
}

/**
 * The default pattern gives a two-digit day, the full month name and a four-digit year. Only the
 * two caught exceptions produce "".
 */
fun LocalDateTime.format(dateFormat: String = "dd MMMM yyyy"):String{
    var formattedDate = ""
    try {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        formattedDate = format(formatter)
    } catch (e: DateTimeParseException) {
        Timber.e(e)
    } catch (e: NumberFormatException) {
        Timber.e(e)
    }
    return formattedDate
}

/**
 * Only coarse location is checked; a null context returns true.
 */
fun getLocationPermission(context: Context?) =
    when {
        context == null -> { // Without a context there is nothing to check
            true
        }
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_DENIED -> {
            false
        }
        else -> {
            true
        }

    }

/**
 * The icon file name is added right after markerIconUrl, so that URL must end with a separator. On
 * the non-MMI path width and height are halved and scale=2 requested, so 600x300 becomes
 * size=300x150 and gives about 600x300 pixels.
 */
internal fun getStaticMapUrlForServiceLocatorCard(
    markerIconUrl: String,
    latLng: LatLng,
    width: Int,
    height: Int,
    isMMIMap: Boolean
): String {
    val latLngString = "${latLng.latitude},${latLng.longitude}"
    val latApiKey = "YOUR_EVTETRO_API_KEY"
    return if (isMMIMap) {
        "https://apis.evtetro.com/advancedmaps/v1/$latApiKey/still_image" +
                "?center=$latLngString" +
                "&zoom=13" +
                "&size=${width}x${height}" +
                "&ssf=1" +
                "&markers=$latLngString" +
                "&markers_icon=${markerIconUrl}Servicecentermarker.png"
    } else {
        "https://maps.google.com/maps/api/staticmap" +
                "?center=$latLngString" +
                "&zoom=13" +
                "&size=${(width / 2)}x${(height / 2)}" +
                "&sensor=false&scale=2" +
                "&markers=size:tiny|anchor:bottom|icon:${markerIconUrl}Servicecentermarker1x.png|$latLngString" +
                "&maptype=roadmap" +
                "&key=YOUR_GOOGLE_MAPS_API_KEY"
    }
}

/**
 * A distance above 1000 picks driving (dirflg=d), and 1000 or less picks walking; the default of
 * 1001 picks driving. A null context starts nothing.
 */
internal fun createUrlAndNavigate(
    context: Context?,
    currentLocation : Location? = null,
    destinationLat:String,
    destinationLong:String,
    distance: Int = 1001
) {
    val mapUrl:Uri = if (distance > 1000) {
        // 'd' is for driving mode which is fastest route mode.
        // 'w' is for walking mode which is the short route mode.
        Uri.parse(
            "https://maps.google.com/maps?" +
                    "saddr=${currentLocation?.latitude}, ${currentLocation?.longitude} &" +
                    "daddr=$destinationLat ,$destinationLong &dirflg=d"
        )
    }else{
        Uri.parse(
            "https://maps.google.com/maps?" +
                    "saddr=${currentLocation?.latitude}, ${currentLocation?.longitude} &" +
                    "daddr=$destinationLat ,$destinationLong &dirflg=w"
        )
    }

    val intent =
        Intent(
            Intent.ACTION_VIEW,
            mapUrl
        )
    // NEW_TASK lets a non-Activity context start the map, and CLEAR_TASK clears the target's
    // existing task first.
    intent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context?.startActivity(intent)
}

/**
 * A null or blank model counts as true; otherwise the model is matched case-insensitively against
 * BIKE_LIST_450S.
 */
fun isMMiScooter(scooterModel: String?): Boolean =
    if (scooterModel.isNullOrBlank()) true else AtherMap.BIKE_LIST_450S.containsIgnoreCase(scooterModel)
