package com.midetia.scooternavigation.ui.search

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo

/**
 * This is a data updater which will set the scooter name and address to the
 * current state of search.
 */
class SetLocateMyScooterDataUpdate constructor(
    private val model: SearchViewModel,
    private val scooter: Scooter, private val scooterAddress: String
) : (SearchContract.State) -> SearchContract.State {

    /**
     * It will generate the new reference of the state and will return it by
     * adding the scooter name and address.
     */
    override fun invoke(currentState: SearchContract.State): SearchContract.State {
        // The name is resolved from the scooter's basic info through the config manager rather
        // than read from the scooter directly, while the address is used as passed in.
        return currentState.copy(
            scooterName = model.atherConfigManager.getScooterNameByModel(
                scooter.toBasicScooterInfo()
            ),
            scooterAddress = scooterAddress
        )
    }
}
