/*
 * Each direction encodes with its own side's serializer and decodes with the other side's, so a
 * conversion holds only where the two JSON forms agree. The encode helpers stay private; only the
 * two conversion extensions are public.
 */
package com.obbetia.common.utils

import com.obbetia.connectedplatformlib.services.ConnectedPlatformApiServices
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.json
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item as CuppaLocationsV2Item

// Converts between the two LocationsV2Item models by round-tripping through JSON.

private fun LocationsV2Item.encode(): String {
  return json.encodeToString(
    LocationsV2Item.serializer(),
    this
  )
}

private fun CuppaLocationsV2Item.encode(): String {
  return ConnectedPlatformApiServices.encodeLocationsV2Item(
    this
  )
}

fun CuppaLocationsV2Item.toLocationV2Item() =
  json.decodeFromString(
    LocationsV2Item.serializer(),
    encode()
  )

fun LocationsV2Item.toCuppaLocationV2Item() =
  ConnectedPlatformApiServices.decodeLocationsV2Item(encode())
