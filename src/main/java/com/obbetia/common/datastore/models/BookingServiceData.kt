/*
 * Serializable service entry whose id and enable default to null when absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class BookingServiceData(
  val id: Int? = null,
  val enable: Boolean? = null,
)
