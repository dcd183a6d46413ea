package com.obbetia.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import java.io.Serializable

/**
 * Checks if this [Intent] is alexa url intent
 */
fun Intent.isAlexaUrl(): Boolean {
    val data = data ?: return false
    // Needs both an "alexa" path segment and a query string; a bare alexa path is not matched.
    return data.pathSegments.contains("alexa") && data.hasQueryParams()
}

/**
 * Checks if this [Intent] is notification intent
 */
fun Intent.isNotificationIntent(): Boolean {
    // Either key alone marks the intent as a notification.
    return extras?.containsKey("type") == true || extras?.containsKey("targetScreen") == true
}

/**
 * Checks if this [Intent] is a sticky notification intent
 */
fun Intent.isStickyNotification(): Boolean {
    return extras?.containsKey("STICKY_NOTIFICATION") == true
}

/**
 * Checks if this [Intent] is a firebase dynamic link intent
 */
fun Intent.isFirebaseDynamicLink(): Boolean {
    return data?.host == Host.FIREBASE_DYNAMIC_LINK || extras?.containsKey("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") == true
}

fun Intent.isDeepLinkUrl(): Boolean {
    return data?.host == Host.APP_BASE_URL
}

/**
 * Checks if this [Intent] is a geo data intent
 */
fun Intent.isGeoDataIntent(): Boolean {
    // Case-insensitive substring anywhere in the URI, so a host or path containing "geo" also
    // matches.
    return data?.toString()?.contains("geo", true) == true
}

/**
 * Checks if this [Intent] is a URL intent for Google Maps share
 */
fun Intent.isGMapShareIntent(): Boolean {
    val mapUrl = getStringExtra(Intent.EXTRA_TEXT)?.extractUrl()
    return mapUrl != null && isValidMapUrl(mapUrl)
}

/**
 * Checks if this URL is a valid Google Maps URL
 */
fun isValidMapUrl(url: String): Boolean {
    return Schema.SUPPORTED_HTTP_SCHEMES.any { url.startsWith(it) } && Uri.parse(url).host in Host.TRUSTED_HOSTS_LIST
            && url.contains("maps", true)
}

/**
 * Extension function to retrieve a [Serializable] value of type [T] from a [Bundle] object.
 *
 * @param key The key used to retrieve the Serializable value from the bundle.
 * @return The Serializable value of type [T], or null if no value is found for the given key.
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload exists from API 33; older releases fall back to an unchecked cast
        // that yields null on a type mismatch.
        this.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as? T
    }
}

/**
 * Extension function to retrieve a [Serializable] value of type [T] from an [Intent] object.
 *
 * @param key The key used to retrieve the Serializable value from the intent.
 * @return The Serializable value of type [T], or null if no value is found for the given key.
 */
inline fun <reified T : Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    }
}

/**
 * Opens a URI using an external application if available.
 *
 * This function attempts to open the provided URL using an external application.
 * If a suitable external application is found, it will be used to open the URL.
 * If no suitable application is found, a Toast is displayed indicating that no app is found.
 *
 * @param url The URL to be opened.
 */
fun Context.openUri(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addCategory(Intent.CATEGORY_BROWSABLE)

    val resInfoList: List<ResolveInfo> =
        packageManager.queryIntentActivities(intent, 0)

    // Activities from this same package are skipped, so the app never handles its own link; the
    // first other match is used.
    if (resInfoList.filter { it.activityInfo.packageName != packageName }
        .isNotEmpty()
    ) {
        // Finds an external browser app and use it to open the URL
        for (resolveInfo in resInfoList) {
            // Filters the list to exclude the app itself
            if (resolveInfo.activityInfo.packageName != packageName) {

                // Sets the package name of the browser app to open the URL
                intent.setPackage(resolveInfo.activityInfo.packageName)

                // Sets flag to open URL in a new activity. It will ensure that if the app is
                // already open in a task, it will start a new new task for this browser
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Opens the URL
                startActivity(intent)

                // Exit the loop
                break
            }
        }
    } else {
        // No appropriate app found to open the URL
        Toast.makeText(
            this,
            "No suitable app found to open the link",
            Toast.LENGTH_SHORT
        ).show()
    }
}
