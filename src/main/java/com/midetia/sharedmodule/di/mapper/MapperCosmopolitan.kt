/*
 * Maps the cosmopolitan module's error model onto the shared error model, carrying status, error
 * and message plus a charging session rebuilt field by field as the shared ChargingSession type.
 */
package com.midetia.sharedmodule.di.mapper

import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.sharedmodule.data.model.errorModel.ChargingSession
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel as SharedModuleErrorModel

class MapperCosmopolitan : MapperInterface<ErrorModel> {
    override fun mapFrom(inputModel: ErrorModel): SharedModuleErrorModel {
        return SharedModuleErrorModel(inputModel.status, inputModel.error , inputModel.message, chargingSession = getChargingSession(inputModel.chargingSession))
    }

    /**
     * Always returns a session object, even for a null input. A null input gives a session whose
     * nine fields are all null.
     */
    private fun getChargingSession(chargingSession: com.midetia.cosmopolitan.dataModels.errorModel.ChargingSession?): ChargingSession {
        return ChargingSession(chargingSession?.sessionUUID, chargingSession?.vehicleId, chargingSession?.locationUUID, chargingSession?.locationName, chargingSession?.locationAddress1, chargingSession?.locationAddress2, chargingSession?.podUUID, chargingSession?.dbUUID, chargingSession?.podType)
    }
}
