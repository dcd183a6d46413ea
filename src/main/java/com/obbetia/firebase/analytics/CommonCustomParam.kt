package com.obbetia.firebase.analytics

import android.os.Build
import android.provider.Settings
import com.obbetia.common.utils.AnalyticsHelper

/**
 * Every default is read when the object is built, so a value taken early can go stale before the
 * event is logged.
 */
data class CommonCustomParam(
    val userId: String? = AnalyticsHelper.getUserSession()?.userId, //User ID
    val platform: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.platform,
    val model: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.model,
    val generation: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.generation,
    val displayId: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.displayId,
    val subscriptionConnectStatus: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.subscription?.connect?.status,
    val subscriptionServiceStatus: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.subscription?.service?.status,
    val batterySOC: String? = AnalyticsHelper.getUserSession()?.selectedScooter?.bike?.batterySOC,
    val appVersion: String? = "${versionName}($versionCode)",
    val devicePlatform: String? = DEVICE_PLATFORM_ANDROID,
    val deviceOSVersion: String? = "Android ${Build.VERSION.RELEASE}",
    val deviceLatLng: String? = AnalyticsHelper.getUserSession()?.userLocation?.toString(),
    val deviceId: String? = context?.contentResolver?.let {
        Settings.Secure.getString(
            it, Settings.Secure.ANDROID_ID
        )
    },
)
