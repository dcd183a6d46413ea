/*
 * Sends app events to Firebase Analytics and PostHog, and non-fatal errors to Crashlytics.
 * setAnalyticsData must run first: it stores the context and version that CommonCustomParam reads,
 * and it prepares the PostHog client. Until the context is set, logAnalyticEvent only writes a
 * debug log. logAnalyticEvent merges the caller's parameters with the shared ones from
 * getCommonParam, adds the EventType suffix to the name and sends the same map to both services.
 */
package com.obbetia.firebase.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.obbetia.common.utils.isNullLike
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.peldedex.R
import com.peldedex.di.BaseUrlModule
import com.posthog.android.PostHog
import com.posthog.android.Properties
import timber.log.Timber

private const val FB_ANALYTICS_CHAR_LIMIT = 40

private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }
private val firebaseCrashlytics: FirebaseCrashlytics by lazy { Firebase.crashlytics }
internal var versionName: String? = null
internal var versionCode: Int? = null
/**
 * This is non-null only after setAnalyticsData runs, and logAnalyticEvent sends nothing to either
 * service while it is null.
 */
internal var context: Context? = null

/**
 * PostHog, made at the first event: the project key of the resources (posthog.xml), the app's base URL setting
 * (BaseUrlModule) as its host.
 */
internal var postHog: Lazy<PostHog>? = null

fun setAnalyticsData(applicationContext: Context, vName: String, vCode: Int) {
    context = applicationContext
    versionName = vName
    versionCode = vCode
    // PostHog takes one client per project key at a time: a client made for an earlier start goes first.
    postHog?.takeIf { it.isInitialized() }?.value?.shutdown()
    // The client is not built here but on first access, which happens when logAnalyticEvent
    // captures its first event.
    postHog = lazy {
        PostHog.Builder(applicationContext, applicationContext.getString(R.string.posthog_api_key),
            BaseUrlModule.provideAtherBaseUrl().trimEnd('/')).build()
    }
}

/**
 * Each call reads the current session again, because CommonCustomParam fills its fields from
 * defaults when it is built.
 */
fun getDefaultCommonCustomParam(): CommonCustomParam = CommonCustomParam()

/**
 * This renames the getter on the JVM, because its default name would clash with
 * getDefaultCommonCustomParam.
 */
@get:JvmName("defaultCommonCustomParamValue")
val defaultCommonCustomParam: CommonCustomParam
    get() = getDefaultCommonCustomParam()

fun logAnalyticEvent(
    eventName: String,
    eventType: EventType = EventType.DEFAULT,
    customParam: Map<String, Any?> = hashMapOf(),
    responseTime: Double? = null,
    commonCustomParam: CommonCustomParam = getDefaultCommonCustomParam(),
) {
    // The caller's map is copied because getCommonParam writes into the map it is given, and
    // common keys overwrite caller keys of the same name.
    val commonParam = getCommonParam(HashMap(customParam), responseTime, commonCustomParam)

    // For example, "app_open" with VIEWED becomes "app_open_viewed".
    val updatedEventName = eventType.getFormattedEventName(eventName)

    // bundleOf throws IllegalArgumentException for values a Bundle cannot hold, so custom values
    // must be Bundle-compatible types.
    val bundle: Bundle = bundleOf(*commonParam.toList().toTypedArray())
    val properties = Properties().apply { putAll(commonParam) }

    context?.run {
        firebaseAnalytics.logEvent(updatedEventName, bundle)
        postHog?.value?.capture(updatedEventName, properties)
    }
    Timber.d("logAnalyticEvent: $updatedEventName : $bundle")
}

fun getCommonParam(
    customParam: HashMap<String, Any?>,
    responseTime: Double?,
    commonCustomParam: CommonCustomParam
): HashMap<String, Any?> {
    //Common Parameter-- Added with each event-
    customParam[SCOOTER_PLATFORM] = commonCustomParam.platform
    customParam[SCOOTER_MODEL] = commonCustomParam.model
    customParam[SCOOTER_GEN] = commonCustomParam.generation
    customParam[SCOOTER_CONNECTED_STATUS] = commonCustomParam.subscriptionConnectStatus
    customParam[SCOOTER_SERVICE_STATUS] = commonCustomParam.subscriptionServiceStatus
    customParam[SCOOTER_ID] = commonCustomParam.displayId
    // DISTINCT_ID is set only when isNullLike reports false for the display id, while SCOOTER_ID
    // above is set every time, even to null.
    if (commonCustomParam.displayId.isNullLike().not()) {
        customParam[DISTINCT_ID] = commonCustomParam.displayId
    }
    customParam[SCOOTER_SOC] = commonCustomParam.batterySOC
    customParam[USER_ID] = commonCustomParam.userId
    customParam[APP_VERSION] = commonCustomParam.appVersion
    customParam[DEVICE_PLATFORM] = commonCustomParam.devicePlatform
    customParam[DEVICE_OS_VERSION] = commonCustomParam.deviceOSVersion
    customParam[DEVICE_LATLNG] = commonCustomParam.deviceLatLng
    customParam[DEVICE_ID] = commonCustomParam.deviceId

    // A missing response time is stored as the string "null" and is not left out.
    customParam[API_RESPONSE_TIME] = responseTime.toString()
    customParam[CURRENT_TIMESTAMP] = System.currentTimeMillis()
    return customParam
}

fun logNonFatalErrorsCrashlytics(exception: Throwable) {
    firebaseCrashlytics.recordException(exception)
}
