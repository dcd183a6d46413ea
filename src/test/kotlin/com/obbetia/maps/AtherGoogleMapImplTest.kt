package com.obbetia.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.maps.di.AtherMapEntryPoint
import com.obbetia.maps.models.AtherMarkerOptions
import com.peldedex.AppHarness
import dagger.hilt.android.EntryPointAccessors
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A plain stand-in for the Google Maps renderer (the Play services map module, which Robolectric lacks). The SDK's own
 * MapView, MapsInitializer, GoogleMap, CameraUpdateFactory, Marker and Polyline run over it; it keeps markers, lines
 * and the camera in memory.
 */
private class MapRenderer {
    val markers = mutableListOf<MarkerOptions>()
    val lines = mutableListOf<PolylineOptions>()
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    var bounds: LatLngBounds? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String, Array<Any?>, Any) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, a ->
            val args = a ?: emptyArray()
            when (m.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                "toString" -> type.simpleName
                else -> answer(m.name, args, self) ?: when (m.returnType) {
                    java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Float.TYPE -> 0f; else -> null
                }
            }
        } as T

    private fun move(update: IObjectWrapper) {
        when (val to = ObjectWrapper.unwrap<Any>(update)) {
            is CameraPosition -> camera = to
            is LatLngBounds -> { bounds = to; camera = CameraPosition(to.center, camera.zoom, 0f, 0f) }
            else -> error("camera update $to")
        }
    }

    private val map: IGoogleMapDelegate = stub(IGoogleMapDelegate::class.java) { name, args, _ ->
        when {
            name == "getCameraPosition" -> camera
            name == "moveCamera" || name.startsWith("animateCamera") -> move(args[0] as IObjectWrapper).let { null }
            name == "addMarker" -> (args[0] as MarkerOptions).also { markers += it }.let { o ->
                stub(com.google.android.gms.internal.maps.zzaj::class.java) { n, v, self -> when (n) { // Marker's delegate
                    "zzj" -> o.position; "zzm" -> o.title; "zzl" -> o.snippet; "zzk" -> "m${System.identityHashCode(o)}"
                    "zzw" -> o.position(v[0] as LatLng); "zzA" -> o.title(v[0] as String?); "zzy" -> o.snippet(v[0] as String?)
                    "zzo" -> markers.remove(o); "zzg" -> System.identityHashCode(self); "zzE" -> v[0] === self; else -> null } }
            }
            name == "addPolyline" -> (args[0] as PolylineOptions).also { lines += it }.let { o ->
                stub(com.google.android.gms.internal.maps.zzar::class.java) { n, v, self -> when (n) { // Polyline's delegate
                    "zzn" -> o.points; "zzp" -> lines.remove(o)
                    "zzh" -> System.identityHashCode(self); "zzD" -> v[0] === self; else -> null } }
            }
            name == "clear" -> { markers.clear(); lines.clear(); null }
            name == "getUiSettings" -> stub(IUiSettingsDelegate::class.java) { _, _, _ -> null }
            else -> null
        }
    }

    /** Puts this renderer where the SDK keeps the map module's creator, as Play services would load it. */
    fun install() {
        val cameraUpdates = stub(ICameraUpdateFactoryDelegate::class.java) { name, args, _ ->
            when (name) {
                "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f))
                "newLatLngBounds" -> ObjectWrapper.wrap(args[0]!!)
                else -> error("CameraUpdateFactory.$name")
            }
        }
        val bitmaps = stub(com.google.android.gms.internal.maps.zzk::class.java) { _, args, _ -> ObjectWrapper.wrap(args[0]!!) }
        val creator = stub(com.google.android.gms.maps.internal.zzf::class.java) { name, args, _ ->
            when (name) {
                "zzd" -> 1; "zze" -> cameraUpdates; "zzj" -> bitmaps
                "zzg" -> { // a MapView's delegate
                    val view = FrameLayout(ObjectWrapper.unwrap<Context>(args[0] as IObjectWrapper))
                    stub(IMapViewDelegate::class.java) { n, v, _ ->
                        when (n) {
                            "getView" -> ObjectWrapper.wrap(view)
                            "getMapAsync" -> Handler(Looper.getMainLooper()).post {
                                (v[0] as com.google.android.gms.maps.internal.zzat).zzb(map)
                            }.let { null }
                            else -> null
                        }
                    }
                }
                else -> null
            }
        }
        creatorSlot.set(null, creator)
    }

    companion object {
        val creatorSlot = Class.forName("com.google.android.gms.maps.internal.zzcc").getDeclaredField("zzc").apply { isAccessible = true }
    }
}

/** The Google map (every model but the 450s), as rememberAtherMap builds it: markers, route lines, camera and clear land on the map. */
@RunWith(AndroidJUnit4::class)
class AtherGoogleMapImplTest {
    private val h = AppHarness()

    @After
    fun close() {
        MapRenderer.creatorSlot.set(null, null) // later tests in this JVM see no map module again
        h.close()
    }

    /** Runs a map call as the map composables do (launched on the map's scope, on the main thread). */
    private fun <T> onMain(map: AtherMap, block: suspend () -> T): T {
        val answer = map.coroutineScope.async(Dispatchers.Main) { block() }
        h.waitUntil("map call") { answer.isCompleted }
        return runBlocking { answer.await() }
    }

    @Test
    fun markersRouteAndCameraLandOnTheGoogleMap() {
        val renderer = MapRenderer().apply { install() }
        val map = EntryPointAccessors.fromApplication(h.activity.application, AtherMapEntryPoint::class.java).atherMapFactory()
            .create(BasicScooterInfo(vin = "MA4RZT2AXRB012345", model = "rizta", hasAppAccess = true, hasNavigationAccess = true,
                variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false), false, false)
        assertTrue(map is AtherGoogleMapImpl)
        val view = map.getMapView(h.activity) as MapView
        assertTrue(onMain(map) { map.initializedMap(view) })
        assertTrue(map.isMapInitialized.value)

        val home = LatLng(12.9716, 77.5946); val park = LatLng(12.9763, 77.5929); val cafe = LatLng(12.9784, 77.6408)
        val marker = onMain(map) { map.addMarker(AtherMarkerOptions(latLng = cafe, id = "cafe")) }
        assertEquals(cafe, marker!!.googleMarker!!.position)
        onMain(map) { map.addMarkers(listOf(AtherMarkerOptions(latLng = home, id = "home"), AtherMarkerOptions(latLng = park, id = "park"))) }
        onMain(map) { map.addMarker(AtherMarkerOptions(latLng = park, id = "cafe")) } // the same marker moves
        assertEquals(listOf(park, home, park), renderer.markers.map { it.position })

        val route = map.drawPolyline(listOf(home, park, cafe), animate = false)
        assertEquals(listOf(home, park, cafe), renderer.lines.single().points)
        assertEquals(LatLngBounds.builder().include(home).include(park).include(cafe).build(), renderer.bounds)
        map.clearPolyline(route)
        assertTrue(renderer.lines.isEmpty())
        val ride = map.drawColoredPolylineRoute(PolylineDetails(speed = listOf(12, 30), polyline = PolyUtil.encode(listOf(home, park, cafe))), MapPadding(-1))
        assertEquals(2, ride.size)
        fun List<LatLng>.e5() = map { Math.round(it.latitude * 1e5) to Math.round(it.longitude * 1e5) }
        assertEquals(listOf(listOf(home, park).e5(), listOf(park, cafe).e5()), renderer.lines.map { it.points.e5() })

        map.moveCamera(cafe, 16f)
        assertEquals(CameraPosition(cafe, 16f, 0f, 0f), renderer.camera)
        map.moveCamera(listOf(home, cafe))
        assertEquals(LatLngBounds.builder().include(home).include(cafe).build(), renderer.bounds)

        map.clear()
        assertTrue(renderer.markers.isEmpty() && renderer.lines.isEmpty())
        onMain(map) { map.addMarker(AtherMarkerOptions(latLng = cafe, id = "cafe")) } // a cleared marker is not reused
        assertEquals(listOf(cafe), renderer.markers.map { it.position })
    }
}
