/*
 * Holds a reassignable composable that renders ShareRideDetailsCard with a capture controller, a
 * fixed ShareRideData sample and a fixed BasicScooterInfo. The field is @JvmField, so Java code
 * can read or replace it directly, and the internal getter returns whichever lambda is current.
 */
package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData
import com.obbetia.ridestories.ui.model.RideMetricDetails
import com.obbetia.ridestories.ui.model.ShareRideData

import dev.shreyaspatil.capturable.controller.rememberCaptureController

// Preview content for the ride details card
object ShareRideDetailsCardLambdas {
  /**
   * The sample has four tags, two titled "Joy Ride", and the last has a description about twice as
   * long as the others. Six of the nine RideMetricDetails values are null, which gives the card
   * mostly missing metrics.
   */
  @JvmField
  var rideDetailsCard: @Composable () -> Unit = {
    val controller = rememberCaptureController()
    val list = listOf(
      TripTagsData("High Speed", "Ride your vehicle above 70kmph for 2km straight", "https://gcsurl.com"),
      TripTagsData("Smooth Cruise", "Ride your vehicle above 50kmph for 5km straight", "https://gcsurll.com"),
      TripTagsData("Joy Ride", "Ride your vehicle above 50kmph for 5km straight", "https://gcsurlll.com"),
      TripTagsData(
        "Joy Ride",
        "Ride your vehicle above 50kmph for 5km straight vehicle above 50kmph for 5km straigh",
        "https://gcsurlll.com",
      ),
    )
    val details = RideMetricDetails("36min", "22", null, "16 wh/km", null, null, null, null, null)
    ShareRideDetailsCard(
      Modifier,
      controller,
      ShareRideData(null, "Night Fury", list, details, "12th March 2024, 1:30 PM", null),
      BasicScooterInfo(
        "S450X4LRWE", "Plus", ",", "", "", "", "", "", "", false, false,
        ScooterVariant.SUBSCRIBER, false,
      ),
    )
  }

  /**
   * Reads the field at call time rather than caching it, so a replaced lambda takes effect on the
   * next call.
   */
  internal fun getRideDetailsCard(): @Composable () -> Unit = rideDetailsCard
}
