/*
 * Booking record with an optional id and five optional BookingServiceData service slots.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding omit any key.
 */
@Serializable
data class BookingData(
  val id: Int? = null,
  val pickUpService: BookingServiceData? = null,
  val dropService: BookingServiceData? = null,
  val doorStepService: BookingServiceData? = null,
  val doorStepCiService: BookingServiceData? = null,
  val walkInService: BookingServiceData? = null,
)
