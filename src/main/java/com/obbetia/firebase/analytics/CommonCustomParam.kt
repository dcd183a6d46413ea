/*
 * Holds the shared values that getCommonParam adds to each logged event. The defaults read the
 * current session from AnalyticsHelper, plus the version and context set by setAnalyticsData, so
 * each new instance captures them at the moment it is built.
 */
package com.obbetia.firebase.analytics

import android.os.Build
import android.provider.Settings
import com.obbetia.common.utils.AnalyticsHelper

/**
 * Each default is computed when an instance is made, so before setAnalyticsData runs, appVersion
 * becomes "null(null)".
 */
data class CommonCustomParam(
    val userId: String? = AnalyticsHelper.userSession?.userId, //User ID
    val platform: String? = AnalyticsHelper.userSession?.selectedScooter?.platform,
    val model: String? = AnalyticsHelper.userSession?.selectedScooter?.model,
    val generation: String? = AnalyticsHelper.userSession?.selectedScooter?.generation,
    val displayId: String? = AnalyticsHelper.userSession?.selectedScooter?.displayId,
    val subscriptionConnectStatus: String? = AnalyticsHelper.userSession?.selectedScooter?.subscription?.connect?.status,
    val subscriptionServiceStatus: String? = AnalyticsHelper.userSession?.selectedScooter?.subscription?.service?.status,
    val batterySOC: String? = AnalyticsHelper.userSession?.selectedScooter?.bike?.batterySOC,
    val appVersion: String? = "${versionName}($versionCode)",
    val devicePlatform: String? = DEVICE_PLATFORM_ANDROID,
    val deviceOSVersion: String? = "Android ${Build.VERSION.RELEASE}",
    val deviceLatLng: String? = AnalyticsHelper.userSession?.userLocation?.toString(),
    val deviceId: String? = context?.contentResolver?.let {
        /**
         * This reads the device's ANDROID_ID secure setting, and deviceId stays null while the
         * context is unset.
         */
        Settings.Secure.getString(
            it, Settings.Secure.ANDROID_ID
        )
    },
)
