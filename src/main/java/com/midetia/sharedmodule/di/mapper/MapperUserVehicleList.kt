/*
 * Merges vehicle lists from the coffee and margarita modules into one list of shared
 * UserVehicleListClass rows, keeping the input order.
 */
package com.midetia.sharedmodule.di.mapper

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.margarita.dataModels.responseModels.Vehicle
import com.midetia.sharedmodule.data.model.UserVehicleListClass

object MapperUserVehicleList {
    fun <userVehicleListClassMapper> mappingVehicleListToUserVehicleList(commonVehicleList: List<userVehicleListClassMapper?>): ArrayList<UserVehicleListClass> {
        var mappedUserVehicleList = ArrayList<UserVehicleListClass>()
        commonVehicleList.forEach {
            // The when has no else branch, so nulls and items of any other type are dropped
            // without error.
            when (it) {
                is UserVehiclesData -> {
                    // Coffee entries are given an empty createdAt string.
                    mappedUserVehicleList.add(UserVehicleListClass(it.category, it.comment, it.createdByUser, it.isDeleted, it.makerName, it.modelName, it.vehicleID, it.vehicleUUID, createdAt = ""))
                }

                is Vehicle -> {
                    // A vehicle without a maker gives a null maker name. Its name, id and uuid
                    // fill the model name, ID and UUID slots.
                    mappedUserVehicleList.add(UserVehicleListClass(it.category, it.comment, it.createdByUser, it.isDeleted, it.maker?.name, it.name, it.id, it.uuid, createdAt = it.createdAt))
                }
            }
        }
        return mappedUserVehicleList
    }
}
