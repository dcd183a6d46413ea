/*
 * Describes one database entry together with pod identifiers, status, tariff and an offline flag
 * as a serializable value; pod_name alone is nullable, defaulting to null where the other strings
 * default to empty.
 */
package com.midetia.cosmopolitan.gridcore.models

import kotlinx.serialization.Serializable

/**
 * The outer class holds no properties of its own, so it only serves as the enclosing name for Db.
 */
@Serializable
class LocationsV2Item {

    // Every field is optional in the serialized form, so each one has a default value.
    @Serializable
    data class Db(
        val db_uuid: String = "",
        val db_id: String = "",
        val db_status: String = "",
        val db_status_last_published: String = "",
        val pod_name: String? = null,
        val pod_id: String = "",
        val pod_status: String = "",
        val pod_uuid: String = "",
        val pod_status_msg: String = "",
        val pod_status_code: Int = 0,
        val pod_type: String = "",
        val pod_generation: String = "",
        val pod_tariff: String = "",
        val pod_status_last_published: String = "",
        val is_pod_offline: Boolean = false
    )
}
