/*
 * Streams the device location into a Compose UI, reporting a position only when it lies more than
 * a set distance from the last one reported. The composable checks location permission, seeds the
 * UI from the fused provider's last known fix, then registers a callback for periodic updates and
 * removes that callback when the effect is disposed. One lazily built request drives both those
 * updates and the settings check, which hands a resolution intent to the caller when settings can
 * be fixed. A separate helper reports whether the GPS provider is switched on.
 */
package com.obbetia.common.utils

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.util.concurrent.TimeUnit
import timber.log.Timber

object LocationHelper {

  /**
   * Built once on first use and shared by locationUpdate and enableLocationRequest, so the
   * settings check tests the same request that updates use: 5 second interval, balanced power, and
   * a minimum interval of 0 so early fixes are delivered at once.
   */
  private val locationRequest: LocationRequest by lazy {
    LocationRequest.Builder(
      TimeUnit.SECONDS.toMillis(5)
    ).apply {
      setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
      // Does the location provider wait until a more accurate location is found when making a location request?
      setWaitForAccurateLocation(false)
      // Fastest interval at which updates may be delivered if they become available
      // sooner than getIntervalMillis()
      setMinUpdateIntervalMillis(0L)
    }.build()
  }

  @Composable
  fun UserLocationCallback(
    minDistanceForUpdates: Int = 10,
    onLocationUpdates: (userLatLng: LatLng, bearing: Float) -> Unit,
  ) {
    val context = LocalContext.current
    // Holds the last point passed to onLocationUpdates; rememberSaveable keeps it across
    // recomposition and saved-state restore, so a restored screen does not report again a point
    // within the threshold.
    val lastUpdatedLocation = rememberSaveable { mutableStateOf<LatLng?>(null) }
    // Returns before the DisposableEffect when neither coarse nor fine permission is granted, so
    // no updates start and nothing needs disposing; a later grant takes effect only when this
    // composable runs again.
    if (ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED &&
      ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      return
    }
    val fusedLocationProviderClient = remember {
      LocationServices.getFusedLocationProviderClient(context)
    }
    // Declared outside the effect so onDispose removes exactly the instance that was registered.
    lateinit var locationCallback: LocationCallback
    // Keyed on the remembered client, so the effect starts once when this composable enters
    // composition and disposes when it leaves.
    DisposableEffect(key1 = fusedLocationProviderClient) {
      if (hasPermission(context = context)) {
        fusedLocationProviderClient
          .lastLocation
          .addOnSuccessListener { location: Location? ->
            if (location != null) {
              val latitude = location.latitude
              val longitude = location.longitude
              val bearing = location.bearing

              // With no earlier point the distance is infinite, so the first fix is always
              // reported; with minDistanceForUpdates 10, a fix 12 m away is reported and one 8 m
              // away is dropped.
              val distance = lastUpdatedLocation.value
                .takeIf { it != null }
                ?.let {
                  SphericalUtil.computeDistanceBetween(
                    it,
                    LatLng(latitude, longitude),
                  )
                } ?: Double.POSITIVE_INFINITY

              if (distance > minDistanceForUpdates) {
                onLocationUpdates(
                  LatLng(latitude, longitude),
                  bearing
                )
                // Updated only after reporting, so small moves are measured against the last
                // reported point and add up until they pass the threshold.
                lastUpdatedLocation.value = LatLng(latitude, longitude)
              }
            }
          }.addOnFailureListener { e: Exception ->
            Timber.e(e, "Location_error")
          }

        locationCallback =
          object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
              // When the result holds several fixes, only the most recent is used.
              val location = locationResult.lastLocation
              if (location !== null) {

                val distance = lastUpdatedLocation.value
                  .takeIf { it != null }
                  ?.let {
                    SphericalUtil.computeDistanceBetween(
                      it,
                      LatLng(location.latitude, location.longitude),
                    )
                  } ?: Double.POSITIVE_INFINITY

                // Same threshold rule as the last-known-location path, and both write the same
                // state, so either source can suppress the other's nearby point.
                if (distance > minDistanceForUpdates) {
                  onLocationUpdates(
                    LatLng(location.latitude, location.longitude),
                    location.bearing
                  )
                  Timber.d("User Location is ${location.latitude},${location.longitude} Bearing is ${location.bearing}")
                  lastUpdatedLocation.value = LatLng(location.latitude, location.longitude)
                }
              }
            }
          }

        Timber.d("Location Callback Added")

        // Updates arrive on the main looper, so the callback and its state writes run on the main
        // thread.
        locationUpdate(
          locationProvider = fusedLocationProviderClient,
          locationCallback = locationCallback
        )
      }
      onDispose {
        stopLocationUpdate(
          locationProvider = fusedLocationProviderClient,
          locationCallback = locationCallback
        )
      }
    }
  }

  private fun hasPermission(context: Context): Boolean = ActivityCompat.checkSelfPermission(
    context,
    Manifest.permission.ACCESS_COARSE_LOCATION
  ) == PackageManager.PERMISSION_GRANTED ||
    ActivityCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

  /**
   * The outcome of removal is only logged; a SecurityException is caught and logged so disposal
   * never throws it.
   */
  fun stopLocationUpdate(
    locationProvider: FusedLocationProviderClient,
    locationCallback: LocationCallback,
  ) {
    try {
      Timber.d("Stop Location Update")
      locationProvider.removeLocationUpdates(locationCallback).addOnCompleteListener { task ->
        if (task.isSuccessful) {
          Timber.d("Location Callback removed.")
        } else {
          Timber.d("Failed to remove Location Callback.")
        }
      }
    } catch (exp: SecurityException) {
      Timber.e(exp, "Failed to remove Location Callback")
    }
  }

  fun locationUpdate(
    locationProvider: FusedLocationProviderClient,
    locationCallback: LocationCallback,
  ) {
    Timber.d("Start Location Update")
    locationProvider.requestLocationUpdates(
      locationRequest,
      locationCallback,
      Looper.getMainLooper(),
    )
  }

  /**
   * Checks only the GPS provider, so a device locating by network alone returns false.
   */
  fun isGpsEnabled(context: Context): Boolean {
    val locationManager =
      context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
  }

  /**
   * On success only logs; a resolvable failure is wrapped in an IntentSenderRequest and given to
   * makeRequest to launch the settings dialog, and any other failure is dropped without a
   * callback.
   */
  fun enableLocationRequest(
    context: Context,
    makeRequest: (IntentSenderRequest) -> Unit,
  ) {
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val client = LocationServices.getSettingsClient(context)
    val locationSettingTask = client.checkLocationSettings(builder.build())
    locationSettingTask.addOnSuccessListener {
      Timber.d("Location", "enableLocationRequest: LocationService Already Enabled")
    }
    locationSettingTask.addOnFailureListener { exception ->
      if (exception is ResolvableApiException) {
        // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
        try {
          makeRequest(IntentSenderRequest.Builder(exception.resolution).build())
        } catch (sendEx: IntentSender.SendIntentException) {
          // Ignore the error.
        }
      }
    }
  }
}
