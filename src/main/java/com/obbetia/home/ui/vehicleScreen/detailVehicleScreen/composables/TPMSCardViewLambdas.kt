/*
 * Builds the pressure line as front label, bold 30, rear label, bold 32, and hands it to
 * TPMSCardView with both statuses LOW, so the card renders without live tyre data.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.TPMSStatus

// Sample TPMS card content with both axles reporting low pressure.
object TPMSCardViewLambdas {
    internal val lowPressureCard: @Composable() () -> Unit = {
        val measureText =
            buildAnnotatedString {
                val calloutMedLocal = AtherTypography.title2Med
                // Only size, weight and family are taken from title2Med, so colour, letter spacing
                // and line height come from whatever style the text is drawn with.
                val boldStyle =
                    SpanStyle(
                        fontSize = calloutMedLocal.fontSize,
                        fontWeight = calloutMedLocal.fontWeight,
                        fontFamily = calloutMedLocal.fontFamily,
                    )
                // stringResource is composable; calling it here works because buildAnnotatedString
                // is inline and runs inside the composable lambda.
                append(stringResource(id = R.string.front))
                withStyle(style = boldStyle) {
                    // Labels and values are appended back to back with no separator, so any
                    // spacing has to come from the string resources.
                    append("30")
                }
                append(stringResource(id = R.string.rear))
                withStyle(style = boldStyle) {
                    append("32")
                }
            }
        TPMSCardView(
            tyrePressureText = measureText,
            frontTpmsStatus = TPMSStatus.LOW,
            rearTpmsStatus = TPMSStatus.LOW,
        )
    }
}
