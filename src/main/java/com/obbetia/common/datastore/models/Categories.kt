package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * A category of a self-serve issue with its sub-issues; the scooter filter key is spelt
 * geneartions as the CMS sends it.
 */
@Serializable
data class Categories(
    var id: Int? = null,
    var name: String? = null,
    var issues: List<SubIssuesData>? = null,
    var geneartions: List<String>? = null,
    var models: List<String>? = null,
    var platforms: List<String>? = null
)
