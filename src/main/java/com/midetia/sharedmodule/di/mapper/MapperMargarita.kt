/*
 * Maps the margarita module's error model onto the shared error model, copying status, error,
 * message, status code, email and contact by position.
 */
package com.midetia.sharedmodule.di.mapper

import com.midetia.margarita.dataModels.errorModel.ErrorModel
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel as SharedModuleErrorModel

class MapperMargarita : MapperInterface<ErrorModel> {
    override fun mapFrom(inputModel: ErrorModel): SharedModuleErrorModel {
        return SharedModuleErrorModel(inputModel.status, inputModel.error , inputModel.message, inputModel.statusCode, inputModel.email, inputModel.contact )
    }
}
