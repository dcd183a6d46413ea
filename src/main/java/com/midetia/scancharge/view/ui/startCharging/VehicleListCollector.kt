/*
 * Turns the result of loading the user's vehicles into a selection bottom sheet. On success it
 * rebuilds the view model's list of vehicles that are not deleted. If any remain, it maps them for
 * display, stores them, and replaces any open selection sheet with a new one. On failure it shows
 * a generic error and resets the state to Initial.
 */
package com.midetia.scancharge.view.ui.startCharging

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperUserVehicleList
import com.midetia.sharedmodule.utils.apiFailure
import kotlinx.coroutines.flow.FlowCollector

class VehicleListCollector(private val fragment: StartChargingFragment) :
    FlowCollector<Result<List<UserVehiclesData>>> {
    override suspend fun emit(value: Result<List<UserVehiclesData>>) {
        when (value) {
            is Result.Initial -> {}
            is Result.Success -> {
                // The list is cleared first so vehicles from an earlier result never linger. A
                // null or empty result leaves the list empty and shows no sheet.
                fragment.viewModel.selectionVehiclesList.clear()
                value.data?.let {
                    if (it.isNotEmpty()) {
                        // Only vehicles that are not deleted can be selected
                        it.forEach {
                            // The test isDeleted == false also skips vehicles whose flag is null.
                            if (it.isDeleted == false) fragment.viewModel.selectionVehiclesList.add(
                                it
                            )
                        }
                        if (fragment.viewModel.selectionVehiclesList.isNotEmpty()) {
                            fragment.viewModel.selectionUserVehiclesList.value =
                                MapperUserVehicleList.mappingVehicleListToUserVehicleList(
                                    fragment.viewModel.selectionVehiclesList
                                )
                            fragment.viewModel.storeUserVehicleList(
                                fragment.viewModel.selectionUserVehiclesList.value
                            )
                            // The previous sheet is dismissed before the new one is shown.
                            // Allowing state loss means the dismissal does not throw after the
                            // fragment's state is saved.
                            fragment.vehicleSelectionFragment?.dismissAllowingStateLoss()
                            fragment.callBottomSheetVehicleSelection(
                                fragment.viewModel.selectionUserVehiclesList.value
                            )
                        }
                    }
                }
            }

            is Result.Loading -> {}
            is Result.Failure -> {
                apiFailure(
                    value,
                    fragment,
                    "Something went wrong, please try again after sometime."
                )
                // After the error is shown, the state returns to Initial with an empty list.
                fragment.viewModel.vehicleListState.value =
                    Result.Initial(listOf<UserVehiclesData>())
            }
        }
    }
}
