/*
 * Sends one analytics event per call to Firebase Analytics, always under the DEVICE_EVENT name,
 * tagged with the BLE session UUID for this device scope and the current time in milliseconds. The
 * event's key is always sent. value and value2 are sent only when they are Double, Float, Int,
 * Long or String; Float is widened to Double and Int to Long. Any other type, including null,
 * leaves that parameter out.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.BluConnectApp
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.qualifier.BleSessionIdentifier
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.firebase.analytics.ktx.ParametersBuilder
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class PeripheralAnalyticsLogger @Inject constructor(
    @BleSessionIdentifier private val sessionUUID: UUID,
) : UseCase<Unit, Unit> {

    override val resultStateFlow = MutableStateFlow<Result<Unit>>(Result.Progress())

    /**
     * Returns null when BluConnectApp has no analytics instance. Returns Unit after logging, and
     * also when building or logging throws, so exceptions stay inside this method.
     */
    fun logEvent(event: AnalyticsEvent): Unit? {
        return try {
            BluConnectApp.BaseModuleFirebaseAnalytics?.let { firebaseAnalytics ->

                val params = ParametersBuilder().apply {
                    param("session", sessionUUID.toString())
                    param("time", System.currentTimeMillis())
                    param("key", event.key)

                    when (val value = event.value) {
                        is Double  -> param("value", value)
                        is Float   -> param("value", value.toDouble())
                        is Int     -> param("value", value.toLong())
                        is Long    -> param("value", value)
                        is String  -> param("value", value)
                    }

                    when (val value2 = event.value2) {
                        is Double  -> param("value2", value2)
                        is Float   -> param("value2", value2.toDouble())
                        is Int     -> param("value2", value2.toLong())
                        is Long    -> param("value2", value2)
                        is String  -> param("value2", value2)
                    }
                }
              firebaseAnalytics.logEvent(DEVICE_EVENT, params.bundle)
            }
        } catch (e: Exception) {
            Unit
        }
    }


    companion object {
        private const val USER_EVENT = "ampl_user_event"
        private const val DEVICE_EVENT = "ampl_device_event"
    }
}
