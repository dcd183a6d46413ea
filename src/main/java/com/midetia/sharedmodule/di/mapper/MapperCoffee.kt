/*
 * Maps the coffee module's error model onto the shared error model, passing only status, error and
 * message to its constructor.
 */
package com.midetia.sharedmodule.di.mapper

import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel as SharedModuleErrorModel

class MapperCoffee : MapperInterface<ErrorModel> {
    override fun mapFrom(inputModel: ErrorModel): SharedModuleErrorModel {
        return SharedModuleErrorModel(inputModel.status, inputModel.error , inputModel.message)
    }
}
