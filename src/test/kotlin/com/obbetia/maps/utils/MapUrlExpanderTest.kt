package com.obbetia.maps.utils

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.utils.parseMapUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The share path (HandleGoogleMapShare): a shared Google Maps place link is looked up to its coordinates. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MapUrlExpanderTest {
    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun aSharedPlaceLinkResolvesToThePlace() = runBlocking {
        MapUrlExpander.placesBaseUrl = BackendServer.start()
        val cid = BackendServer.addPlace("Third Wave Cafe", "Indiranagar, Bengaluru", 12.9784, 77.6408).substringAfter("place-")

        val (placeId, latLng) = parseMapUrl("https://maps.google.com/?cid=$cid")
        assertEquals(null, latLng)
        val location = MapUrlExpander.getPlaceDetails(placeId!!, "key")!!.result.geometry.location
        assertEquals(12.9784 to 77.6408, location.lat to location.lng)
        assertEquals(null, MapUrlExpander.getPlaceDetails("999999", "key")?.result)
    }

    @Test
    fun aPlaceOrSearchLinkGivesItsCoordinates() {
        val place = LatLng(12.9784, 77.6408)
        assertEquals(null to place, parseMapUrl("https://www.google.com/maps/place/Third+Wave+Cafe/@12.9784,77.6408,17z"))
        assertEquals(null to place, parseMapUrl("https://www.google.com/maps/search/12.9784,77.6408"))
    }
}
