/*
 * Holds one country record that kotlinx.serialization reads from and writes to JSON, mapping
 * snake_case keys onto Kotlin properties.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes, leaving that field
 * as an empty string or an empty list.
 */
@Serializable
data class CountryCodeItem(
    @SerialName("iso_code") val isoCode: String = "",
    @SerialName("iso_code_3") val isoCode3: String = "",
    @SerialName("country_code") val countryCode: String = "",
    @SerialName("country_name") val countryName: String = "",
    @SerialName("display_name") val displayName: String = "",
    @SerialName("flag_icon") val flagIcon: String = "",
    @SerialName("vin_offset_char") val vinOffsetChar: String = "",
    @SerialName("place_search_country_filter") val placeSearchCountryFilter: List<String> = emptyList()
)
