/*
 * Models a user's vehicle record decoded with kotlinx.serialization, where every property has a
 * default so absent JSON keys still decode.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Contextual session needs a serializer for Any registered in the SerializersModule, while the
 * two SerialName properties map the snake_case JSON keys.
 */
@Serializable
data class UserVehicle (
    val createdAt : String? = "",
    @Contextual val session : Any? = null,
    val name : String? = "",
    val maker : MakerDetails?= null,
    val comment : String? = "",
    val id : Int? = 0,
    val category : String? = "",
    val uuid : String? = "",
    val updatedAt : String? = "",
    @SerialName("created_by_user") val createdByUser : Boolean? = false,
    @SerialName("is_deleted") val isDeleted : Boolean? = false
)
