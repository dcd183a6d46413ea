package com.midetia.scooternavigation

import com.google.android.libraries.places.api.net.PlacesClient
import com.peldedex.AppHarness
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Places SDK 6 client needs Java 21 to start (java.lang.MatchException), and the map screens only inject it
 * (GoogleMapRepoImpl never calls it): fills Hilt's singleton slot for it with an inert client, so the screens'
 * ViewModels build with all their other real collaborators on the JDK 17 test runner.
 */
fun AppHarness.fillPlacesClientSlot() = fillPlacesClientSlot(activity.application)

fun fillPlacesClientSlot(app: android.app.Application) {
    val component = (app as GeneratedComponentManager<*>).generatedComponent()
    val slot = component.javaClass.getDeclaredField("providePlacesClientProvider").apply { isAccessible = true }.get(component)
    val inert = java.lang.reflect.Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, m, _ ->
        error("PlacesClient.${m.name} is not used by the map repositories")
    }
    dagger.internal.DoubleCheck::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(slot, inert)
}
