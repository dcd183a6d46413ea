/*
 * Holds an OTA start address and data bytes, both kept as unparsed strings.
 */
package com.zalnelia.bluconnect.data.model

import com.google.gson.annotations.SerializedName

data class OtaData(
    @SerializedName("start_address")
    val startingAddress: String,
    @SerializedName("data_byte")
    val dataByte: String
)
