package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * One self-serve issue of the CMS tree: its categories hold the sub-issues. Generations, models and
 * platforms name the scooters it applies to.
 */
@Serializable
data class SelfServeData(
    var id: Int? = null,
    var name: String? = null,
    var description: String? = null,
    var icon: String? = null,
    var generations: List<String>? = null,
    var models: List<String>? = null,
    var platforms: List<String>? = null,
    var categories: List<Categories>? = null
)
