/*
 * Serializable wrapper for an optional database URL; input lacking the field decodes to null.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class UserDatabase(
    val databaseUrl: String? = null
)
