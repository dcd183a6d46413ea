/*
 * Kotlinx serialization models for a session history response, with every type nested inside the
 * envelope type. Snake_case JSON keys map to camelCase properties through SerialName.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionHistoryResponse(
    val status: String?,
    val data: SessionHistoryData?,
    val footer: Footer?
) {
    /**
     * sessions and totalCount are non-nullable, so a JSON null in either fails decoding.
     * totalCount is read as sent and is not derived from the list size.
     */
    @Serializable
    data class SessionHistoryData(
        val sessions: List<SessionItem>,
        @SerialName("total_count") val totalCount: Int
    ) {
        @Serializable
        data class SessionItem(
            val session: Session?,
            val location: Location?,
            @SerialName("vehicle_details") val vehicleDetails: VehicleDetails?,
            @SerialName("payment_details") val paymentDetails: PaymentDetails?
        ) {
            /**
             * id and sessionChargingType are non-nullable, so a null in either rejects the
             * session. The other fields accept null.
             */
            @Serializable
            data class Session(
                val id: Long,
                @SerialName("minutes_charged") val minutesCharged: Double?,
                @SerialName("start_time") val startTime: String?,
                @SerialName("session_status") val sessionStatus: String?,
                @SerialName("session_charging_type") val sessionChargingType: String
            )

            @Serializable
            data class Location(
                val name: String?,
                val city: String?,
                @SerialName("address_1") val address1: String?,
                @SerialName("address_2") val address2: String?
            )

            @Serializable
            data class VehicleDetails(
                @SerialName("vehicle_name") val vehicleName: String?
            )

            /**
             * totalAmount stays a String, so any number parsing and its use with currency happen
             * outside this model.
             */
            @Serializable
            data class PaymentDetails(
                val currency: String?,
                @SerialName("total_amount") val totalAmount: String?
            )
        }
    }

    /**
     * Holds the date and message exactly as sent.
     */
    @Serializable
    data class Footer(val date: String?, val message: String?)
}
