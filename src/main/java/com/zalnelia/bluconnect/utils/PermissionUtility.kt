/*
 * Reports, without prompting, whether the app currently holds each runtime permission, special
 * access or system toggle it relies on, with each function making a single read and returning a
 * boolean. Where the code checks the Android version, a permission that the running release lacks
 * counts as granted, so callers can gate features on the result alone.
 */
package com.zalnelia.bluconnect.utils

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

@TargetApi(Build.VERSION_CODES.TIRAMISU)
internal fun checkNotificationPermission(context: Context): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older releases report
    // true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true

    if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    return false
}

internal fun checkLocationPermission(context: Context): Boolean {
    // From Android 10, background location is required as well, so a grant of foreground location
    // alone returns false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        (context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    } else {
        (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }
}

internal fun checkNearbyDevicesPermission(context: Context): Boolean {
    // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from Android 12, so earlier releases skip
    // the check and return true.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

internal fun checkNotificationAccessPermission(context: Context, appPackageName: String): Boolean {
    return try {
        // Reads the secure setting that names the enabled notification listeners and searches it
        // as text for the package name. If the setting is null, contains throws, and the catch
        // turns that into false.
        val enabledListeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        enabledListeners.contains(appPackageName)
    } catch (e: Exception) {
        false
    }
}

internal fun checkAccessibilityService(context: Context, accessibilityServiceClass: Class<*>): Boolean {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // A service counts only when both its package and its fully qualified class name match, so
    // another app's service with the same class name does not count.
    val enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    for (enabledService in enabledServices) {
        val enabledServiceInfo = enabledService.resolveInfo.serviceInfo
        if (enabledServiceInfo.packageName == context.packageName && enabledServiceInfo.name == accessibilityServiceClass.name)
            return true
    }

    return false
}

/**
 * BluContactUtil.getContactById calls this first and returns null when it fails.
 */
internal fun checkPhoneContactAccessPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun checkPhoneCallPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CALL_PHONE
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun checkSMSPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.SEND_SMS
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun checkMicrophonePermission(context: Context): Boolean {
    return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

internal fun checkCameraPermission(context: Context): Boolean {
    return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

fun checkLocationToggle(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // From Android 9 the overall location switch is read. Earlier releases instead check whether
    // the GPS provider alone is enabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
