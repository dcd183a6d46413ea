package com.obbetia.maps

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evtetro.sdk.maps.EvtetroMap
import com.evtetro.sdk.maps.MapView
import com.evtetro.sdk.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.maps.di.AtherMapEntryPoint
import com.obbetia.maps.models.AtherMarkerOptions
import com.peldedex.AppHarness
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The vendor map for 450 models: it becomes ready, and markers, lines and camera moves land on the SDK's map object. */
@RunWith(AndroidJUnit4::class)
class AtherEvtetroMapImplTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    /** Runs a call off the main thread while the test keeps the main looper turning (the map works on the main thread). */
    private fun <T> pump(block: suspend () -> T): T {
        val answer = CoroutineScope(Dispatchers.IO).async { block() }
        while (!answer.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return runBlocking { answer.await() }
    }

    @Test
    fun markersLinesAndCameraLandOnTheVendorMap() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val config: AtherConfigManager = h.injected(h.activity.remoteConfig) // the app's start loads the country list
        h.waitUntil("configuration") { config.countryCodesList.isNotEmpty() }
        val map = EntryPointAccessors.fromApplication(context, AtherMapEntryPoint::class.java).atherMapFactory() // as rememberAtherMap builds it
            .create(BasicScooterInfo(vin = "VIN450X", model = "shr", hasAppAccess = true, hasNavigationAccess = true,
                variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false), false, false) as AtherEvtetroMapImpl

        val view = map.getMapView(context) as MapView
        assertTrue(pump { map.initializedMap(view, darkMode = false, loadRideStats = false) })
        assertTrue(map.isMapInitialized.value)
        var sdkMap: EvtetroMap? = null
        view.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(m: EvtetroMap) { sdkMap = m }
            override fun onMapError(code: Int, reason: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        val cafe = LatLng(12.9784, 77.6408)
        val marker = pump { map.addMarker(AtherMarkerOptions(latLng = cafe, id = "cafe")) }
        assertEquals(cafe.latitude, marker!!.evtetroSymbol!!.position.latitude, 1e-9)

        pump { map.moveCamera(cafe, 16f) }
        assertEquals(cafe.longitude, sdkMap!!.cameraPosition.target!!.longitude, 1e-9)
        assertEquals(16.0, sdkMap!!.cameraPosition.zoom, 1e-9)

        val line = pump { map.drawPolyline(listOf(LatLng(12.9716, 77.5946), cafe), animate = false) }
        assertEquals(2, line!!.evtetroPolyline!!.points.size)

        var clicked: LatLng? = null
        map.setOnMapClickListener { clicked = it; true }
        sdkMap!!.performClick(com.evtetro.sdk.maps.geometry.LatLng(12.97, 77.6))
        assertEquals(LatLng(12.97, 77.6), clicked)
    }
}
