/*
 * Runs the home-screen ride-details request for one scooter and hands the result to the caller's
 * success or failure callback. Any exception thrown by the request is turned into a failure.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeScreenApisResponse

internal class GetHomeScreenApiResponse(
    private val header: Header,
    private val scooterId: String,
    val success: (Double, HomeScreenApisResponse) -> Unit,
    val failure: (CustomError) -> Unit
) {

    suspend fun run() {
        try {
            APIServices.getRideDetailsForHomeScreen(header, scooterId, success, failure)
        } catch (e: Exception) {
            // Whatever exception was thrown, the caller only receives this fixed message, without
            // the exception's own details.
            val customError = CustomError(
                errorMessage = "Unable to fetch the response"
            )
            failure.invoke(customError)
        }
    }

}
