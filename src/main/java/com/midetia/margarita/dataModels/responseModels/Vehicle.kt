/*
 * Holds a vehicle record decoded from a server response, with annotations for both Gson and
 * kotlinx.serialization; defaults let keys be missing from the JSON.
 */
package com.midetia.margarita.dataModels.responseModels

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each snake_case key needs both annotations, one per library; other properties match JSON keys by
 * name.
 */
@Serializable
data class Vehicle(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val id: Int? = 0,
    val uuid: String? = "",
    val name: String? = "",
    val category: String? = "",
    val comment: String? = "",
    val maker: Maker?=null,
    @SerializedName("created_by_user")
    @SerialName("created_by_user")
    val createdByUser: Boolean = false,
    @SerializedName("is_deleted")
    @SerialName("is_deleted")
    val isDeleted: Boolean = false
)
