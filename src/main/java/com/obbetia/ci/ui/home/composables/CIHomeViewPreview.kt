package com.obbetia.ci.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.ci.model.PaymentPendingModel
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.common.datastore.models.ChargingData
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Shows the home view in the IDE preview only, with a state built to switch on many branches
 * together.
 */
@Preview
@Composable
fun CIHomeViewPreview() {
    // The state starts from initialState and changes only the fields named here. The SOC string
    // "200.99" is above 100 percent, and criticalPriorityDialog, isFtuUser and charging are all
    // true, so the layout can be checked with extreme values and overlapping content. There is one
    // resume location in MAINTENANCE status and one pending payment. onEvent ignores every event,
    // so interactions in the preview do nothing.
    CIHomeView(
        Modifier,
        CIHomeContract.State.initialState.copy(  socPercentage = "200.99",
                isFtuUser = true,
                chargingData = ChargingData(charging = true),
                criticalPriorityDialog = true,
                resumeResponse = listOf(
                    LocationsData(
                    displayName="Sample Charging Point - North",
                    customerDetails="Near Sample Park, Example Road, Sample City",
                    distanceFromUser= 0,
                    locationId="9bad16c6-0bf7-4f60-a716-ef4b9e5bda07",
                    arrivalPoint = "",
                    locationStatus = PointStatus.MAINTENANCE,
                    dashboardStatusString= "",
                    status= true,
                    openStatusString= "",
                    amenities= listOf("2 wheeler", "Paid Parking"),
                    latitude= 13.1113004684448,
                    longitude= 80.2389984130859,
                    locationHelpInfo= LocationsV2Item.LocationHelpInfo(connectionEstablishmentHelpInfo = emptyList(),
                        plugNotInsertedIssusInfo = emptyList()
                    ),
                    chargersAvailable= 1,
                    totalChargerCount= 0,
                    kiltements= 0,
                    prices= 0,
                    totalPorts= 1,
                    listOfConnectors= listOf(
                        LocationsV2Item.ConnectorType(
                            ratePerUnit= "3.3 kW AC",
                            connectorIcon = "3_pin_connector",
                        ),
                    ),
                    isLocationTFC = true,
                    rate="15000",
                    fastCharging= "₹15000/unit",
                    slowCharging= "₹15000/unit",
                    hubType="",
                    hubPointType="",
                    "",
                    moduleType= "ATH",
                )
            ),
                paymentPending= listOf(
                        PaymentPendingModel()
                ),
        ),
        onEvent = { _ -> } ,
    )
}
