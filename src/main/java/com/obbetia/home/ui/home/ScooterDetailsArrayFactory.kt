package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow

/**
 * This will be invoked when any new data is added to the combined flow.
 * The [flowArray] is passed in because we will need the size and also the logic will pass the data basis on the corresponding index of flow.
 */
class ScooterDetailsArrayFactory(private val flowArray: Array<out Flow<Result<BasicScooterInfo>>>) :
    () -> Array<Result<BasicScooterInfo>?> {
    /**
     * Must return a fresh array sized to flowArray, one slot per source flow, filled by index as
     * each flow emits.
     */
    override fun invoke(): Array<Result<BasicScooterInfo>?> {
        return arrayOfNulls(flowArray.size)
    }
}
