/*
 * Declares kotlinx.serialization models for location data, where the outer class has no properties
 * and only groups the nested Db record.
 */
package com.obbetia.connectedplatformlib.gridcore.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocationsV2Item {
    /**
     * Each property maps a snake_case JSON key and has a default, so a missing key decodes as an
     * empty string, 0 or false, and pod_name alone decodes as null.
     */
    @Serializable
    class Db(
        @SerialName("db_uuid") val dbUuid: String = "",
        @SerialName("db_id") val dbId: String = "",
        @SerialName("db_status") val dbStatus: String = "",
        @SerialName("db_status_last_published") val dbStatusLastPublished: String = "",
        @SerialName("pod_name") val podName: String? = null,
        @SerialName("pod_id") val podId: String = "",
        @SerialName("pod_status") val podStatus: String = "",
        @SerialName("pod_uuid") val podUuid: String = "",
        @SerialName("pod_status_msg") val podStatusMsg: String = "",
        @SerialName("pod_status_code") val podStatusCode: Int = 0,
        @SerialName("pod_type") val podType: String = "",
        @SerialName("pod_generation") val podGeneration: String = "",
        @SerialName("pod_tariff") val podTariff: String = "",
        @SerialName("pod_status_last_published") val podStatusLastPublished: String = "",
        @SerialName("is_pod_offline") val isPodOffline: Boolean = false
    ) {
        /**
         * The empty companion gives extension functions a place to attach to Db.
         */
        companion object
    }
    /**
     * The empty companion likewise gives extension functions a place to attach to LocationsV2Item.
     */
    companion object
}
