/*
 * Serializable holder for pagination strings, two flags and a mutable list of Data entries.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing keys.
 */
@Serializable
data class ServiceCenterCities(
    val pagination: HashMap<String,String> = HashMap(),
    val isAlternative: Boolean = false,
    val success: Boolean = false,
    val data: MutableList<Data> = mutableListOf()
)
