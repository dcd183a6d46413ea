/*
 * Describes one user vehicle; every field is nullable, with strings defaulting to empty, flags to
 * false and id to zero.
 */
package com.midetia.sharedmodule.data.model

data class UserVehicleListClass(
        val category:String? = "",
        val comment:String? = "",
        val createdByUser:Boolean?=false,
        val isDeleted:Boolean?=false,
        val makerName:String? = "",
        val modelName:String? = "",
        val id:Int?=0,
        val uuid:String? = "",
        val createdAt: String? = ""
)
