/*
 * Holds two lambdas: the wrench icon for a row slot, and a sample screen. The sample renders
 * VehicleScreenView with a hard-coded State and a TPMS message built like the TPMS card sample.
 * Its service title comes from resources, and its description puts a fixed date into
 * last_serviced_on with String.format. Its onEvent ignores every event.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenContract
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleServiceStatus

// Shared composable lambdas for the vehicle screen: the service row icon and sample screen content.
object VehicleScreenViewLambdas {
    /**
     * The RowScope receiver lets this lambda be passed to slots typed as row content; the body
     * itself never uses the receiver.
     */
    internal val wrenchIcon: @Composable() RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = DesignR.drawable.ic_wrench_20),
            contentDescription = "Wrench Icon",
        )
    }

    /**
     * State is built from positional arguments, so they must follow the constructor's parameter
     * order. Swapping two parameters of the same type, such as the many Booleans or Ints, would
     * shift values with no compile error. The keyless remember keeps one onEvent instance across
     * recompositions.
     */
    internal val sampleScreen: @Composable() () -> Unit = {
        VehicleScreenView(
            state = VehicleScreenContract.State(
                true,
                false,
                null,
                "White tiger",
                "",
                "KA 05 EV 8055",
                "21,456 km",
                2,
                0,
                0,
                "12/07/2023",
                true,
                0,
                0,
                false,
                TPMSStatus.OPTIMUM,
                TPMSStatus.OPTIMUM,
                false,
                VehicleServiceStatus.ONGOING,
                "",
                false,
                false,
                false,
                false,
                false,
                false,
            ),
            tpmsMessage =
            buildAnnotatedString {
                val calloutMedTpms = AtherTypography.title2Med
                // The recipe matches the TPMS card sample: only size, weight and family come from
                // title2Med, so the bold numbers take their other attributes from the surrounding
                // text.
                val boldStyleTpms =
                    SpanStyle(
                        fontSize = calloutMedTpms.fontSize,
                        fontWeight = calloutMedTpms.fontWeight,
                        fontFamily = calloutMedTpms.fontFamily,
                    )
                // Each label is followed directly by its value, front 30 then rear 32, with no
                // separator added here.
                append(stringResource(id = R.string.front))
                withStyle(style = boldStyleTpms) {
                    append("30")
                }
                append(stringResource(id = R.string.rear))
                withStyle(style = boldStyleTpms) {
                    append("32")
                }
            },
            serviceTitle = stringResource(id = R.string.no_upcoming_service),
            serviceDescription =
            String.format(
                stringResource(
                    id = R.string.last_serviced_on,
                ),
                "20/11/2012",
            ),
            onEvent = remember<(VehicleScreenContract.Event) -> Unit> {
                { }
            },
        )
    }
}
