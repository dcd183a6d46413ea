package com.midetia.cosmopolitan.dataModels.httpResponseModels

import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply to a QR lookup: the location holding the scanned pod, any unpaid session of the user and
 * whether the user may charge.
 */
@Serializable
data class QRResponse(
    @SerialName("location_details")
    val locationDetails: LocationsV2Item? = null,
    @SerialName("payment_details")
    val paymentDetails: PendingLEVPaymentResponse? = null,
    @SerialName("user_permissions")
    val userPermissions: UserPermissions? = null
)
