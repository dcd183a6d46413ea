/*
 * Wraps one latLng for serialization; with no default, decoding fails if that key is absent.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class Location(val latLng: LatLng)
