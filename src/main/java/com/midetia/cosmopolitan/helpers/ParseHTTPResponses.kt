/*
 * Turns parsed network response models into flat app-side data objects, replacing most missing
 * fields with an empty string, zero, false or a fixed default. Each public mapper takes a response
 * and passes the mapped result to a success callback during the call instead of returning it;
 * getDistance alone also takes a failure callback. Payment line items are first condensed by
 * toPaymentLineItemsData into energy-based and tax parts, and several mappers read their amounts
 * from that result. Timestamps go through DateFormatter from a UTC server pattern to a "month day,
 * hour:minute am/pm" display string, and null or empty timestamps become empty strings. The object
 * keeps no fields, so its methods share no state and can be called in any order.
 */
package com.midetia.cosmopolitan.helpers

import com.midetia.cosmopolitan.gridcore.DateFormatter
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.ConnectorTypes
import com.midetia.cosmopolitan.gridcore.Currencies
import com.midetia.cosmopolitan.gridcore.toLocationsDataList
import com.midetia.cosmopolitan.gridcore.toPaymentLineItemsData
import com.midetia.cosmopolitan.gridcore.toPodType
import com.midetia.cosmopolitan.gridcore.toPointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item.ConnectorType
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item.Db
import com.midetia.cosmopolitan.gridcore.models.PaymentLineItemsData
import kotlin.math.roundToInt

object ParseHTTPResponses {

    /**
     * Builds QRData from a scan response. Only the first db entry of the location is read.
     * Permission data defaults in the caller's favour: a missing userPermissions block gives
     * isUserAllowedToCharge true, while the other booleans here default to false.
     */
    fun getQRData(qrResponse: QRResponse, success: (qrData: QRData) -> Unit) {
        val db: Db?

        var data = PaymentLineItemsData()

        // Line items are converted only when the list has entries; otherwise data stays the
        // freshly built default PaymentLineItemsData. The orEmpty call only gives the extension a
        // non-null receiver, since the list was just checked.
        if (qrResponse.locationDetails?.tariffDetails?.paymentLineItems.isNullOrEmpty().not()) {
            data = (qrResponse.locationDetails?.tariffDetails?.paymentLineItems).orEmpty().toPaymentLineItemsData()
        }

        // A null locationDetails, or a null or empty dbs list, leads to the empty-string
        // defaults below.
        db = qrResponse.locationDetails?.dbs?.firstOrNull()

        // tariffAmount depends on isPayable. When it is exactly true, the energy line item's
        // amount is used; when it is false or missing, the unit price is used instead.
        // podStatusMsg and podStatusCode both come from the same code defaulted to 0, so the
        // message always matches the stored code.
        success(
            QRData(
                locationName = (qrResponse.locationDetails?.name ?: ""),
                locationAddress = (qrResponse.locationDetails?.address1 ?: ""),
                locationUUID = (qrResponse.locationDetails?.uuid ?: ""),
                dbUUID = (db?.dbUuid ?: ""),
                podUUID = (db?.podUuid ?: ""),
                podGeneration = (db?.podGeneration ?: ""),
                podStatus = (db?.podStatus ?: ""),
                podStatusMsg = ((db?.podStatusCode ?: 0).toPointStatus()),
                podStatusCode = (db?.podStatusCode ?: 0),
                podType = (db?.podType ?: "").toPodType(),
                isPayable = (qrResponse.locationDetails?.tariffDetails?.isPayable ?: false),
                tariffAmount = if (qrResponse.locationDetails?.tariffDetails?.isPayable == true) {
                    (data.energyBasedAmount?.amount ?: "")
                } else {
                    (data.energyBasedAmount?.unitPrice ?: "")
                },
                tariffUnit = (data.energyBasedAmount?.unitsConsumed ?: ""),
                energyBasedFareText = (data.energyBasedAmount?.text ?: ""),
                isPaymentPending = (qrResponse.paymentDetails?.isPaymentPending ?: false),
                paymentMessage = (qrResponse.paymentDetails?.message ?: ""),
                pendingAmount = (qrResponse.paymentDetails?.amount ?: ""),
                sessionUUID = (qrResponse.paymentDetails?.sessionUUID ?: ""),
                isUserAllowedToCharge = (qrResponse.userPermissions?.isUserAllowedToCharge ?: true),
                errorTitle = (qrResponse.userPermissions?.title ?: ""),
                errorMessage = (qrResponse.userPermissions?.message ?: ""),
                errorCode = (qrResponse.userPermissions?.code ?: "")
            )
        )
    }

    /**
     * Maps the fare estimate and hands it to success. Each field falls back on its own default
     * (price 0, stepSize 30, maxSteps 20, maxHours 10).
     */
    fun getFareEstimationData(fareEstimationResponse: List<FareEstimationResponse>,
                              success: (fareEstimationData: FareEstimationData) -> Unit) {
        // Reads only the first response and its first element. An empty response list, or a
        // missing or empty elements list, gives defaults through the null-safe lookups.
        val estimation = fareEstimationResponse.getOrNull(0)?.elements?.getOrNull(0)?.estimation
        // Because the defaults apply per field, a partial estimation mixes server and default
        // values. For example, a price of 50 with no stepSize gives pricePerStep 50 and stepSize
        // 30.
        success(
            FareEstimationData(
                pricePerStep = estimation?.price ?: 0,
                stepSize = estimation?.stepSize ?: 30,
                maxSteps = estimation?.maxSteps ?: 20,
                maxHours = estimation?.maxHours ?: 10
            )

        )
    }

    /**
     * Maps a bare SessionDetails, which has no payment or error data. All payment fields, orderID
     * and amountIncurred are therefore fixed to empty strings, isPayable and isError to false, and
     * errorDetails to an all-empty ErrorDetails.
     */
    fun getSessionsData(sessionDetails: SessionDetails, success: (sessionDetailData: ChargingSessionData) -> Unit) {
        val sessionStartDate = sessionDetails.startedAt
        // The null-or-empty check keeps a missing timestamp from reaching DateFormatter, so it
        // becomes "" instead. The inner ?: "" only satisfies the non-null parameter type. In the
        // input pattern, .000 and Z are quoted literal text, so only timestamps with exactly 000
        // milliseconds match, unlike the SSS pattern in getSessionDisplayData.
        val sessionStartDateFormatted = if (sessionStartDate.isNullOrEmpty().not()){
            DateFormatter(
                sessionStartDate ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        // The end time uses the same guard and patterns as the start time, so a null or empty
        // endedAt produces an empty endedAt string.
        val sessionEndDate = sessionDetails.endedAt
        val sessionEndDateFormatted = if (sessionEndDate.isNullOrEmpty().not()){
            DateFormatter(
                sessionEndDate ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        // kwh is passed through as the string powerConsumed. The remaining session fields default
        // to 0, "" or false.
        success(
            ChargingSessionData(
                id = (sessionDetails.id ?: 0),
                uuid = (sessionDetails.uuid ?: ""),
                startedAt = sessionStartDateFormatted,
                endedAt = sessionEndDateFormatted,
                status = (sessionDetails.status ?: ""),
                minutesCharged = (sessionDetails.minutesCharged ?: 0),
                isChargingStopped = (sessionDetails.isChargingStopped ?: false),
                chargingStoppedReason = (sessionDetails.chargingStoppedReason ?: ""),
                minutesRemaining = (sessionDetails.minutesRemaining ?: 0),
                powerConsumed = (sessionDetails.kwh ?: ""),
                orderID = (""),
                grossAmount = "",
                taxAmount = "",
                totalAmount = "",
                taxPercentage = "",
                energyConsumed = "",
                energyBaseFareText = "",
                currency = "",
                isPayable = false,
                isError = false,
                errorDetails = ErrorDetails(
                    errorCode = "",
                    titleText = "",
                    bodyText = "",
                    buttonText = ""
                ),
                amountIncurred = ""
            )
        )
    }

    /**
     * Maps a session response that wraps sessionDetails, paymentDetails and error information.
     * Every part may be null. A completely empty response still produces a ChargingSessionData
     * made only of defaults.
     */
    fun getSessionsDataV2(sessionDetailsResponse: SessionDetailsResponse,
                          success: (sessionDetailData: ChargingSessionData) -> Unit) {
        val sessionDetails = sessionDetailsResponse.sessionDetails
        val paymentDetails = sessionDetailsResponse.paymentDetails
        var data = PaymentLineItemsData()

        // As in getQRData, conversion happens only for a non-empty item list. Otherwise every
        // amount read from data below falls back to "".
        if (paymentDetails?.paymentLineItems.isNullOrEmpty().not()) {
            data = (paymentDetails?.paymentLineItems).orEmpty().toPaymentLineItemsData()
        }

        val sessionStartDateFormatted = if (sessionDetails?.startedAt.isNullOrEmpty().not()){
            DateFormatter(
                sessionDetails?.startedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        val sessionEndDateFormatted = if (sessionDetails?.endedAt.isNullOrEmpty().not()){
            DateFormatter(
                sessionDetails?.endedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        // totalAmount follows isPayable. When it is exactly true, paymentDetails.totalAmount is
        // used; the smart cast lets it drop ?. because that check proves paymentDetails non-null.
        // Otherwise the energy line item's unit price is used. The error flag and the four error
        // texts are copied from the response, with false and "" as defaults.
        success(
            ChargingSessionData(
                id = (sessionDetails?.id ?: 0),
                uuid = (sessionDetails?.uuid ?: ""),
                startedAt = sessionStartDateFormatted,
                endedAt = sessionEndDateFormatted,
                status = (sessionDetails?.status ?: ""),
                minutesCharged = (sessionDetails?.minutesCharged ?: 0),
                isChargingStopped = (sessionDetails?.isChargingStopped ?: false),
                chargingStoppedReason = (sessionDetails?.chargingStoppedReason ?: ""),
                minutesRemaining = (sessionDetails?.minutesRemaining ?: 0),
                powerConsumed = (sessionDetails?.kwh ?: ""),
                orderID = (paymentDetails?.orderID ?: ""),
                grossAmount = (data.energyBasedAmount?.amount ?: ""),
                taxAmount = (data.taxData?.taxAmount ?: ""),
                totalAmount = if (paymentDetails?.isPayable == true) {
                    (paymentDetails.totalAmount ?: "")
                } else {
                    (data.energyBasedAmount?.unitPrice ?: "")
                },
                taxPercentage = (data.taxData?.taxPercentage ?: ""),
                energyConsumed = (data.energyBasedAmount?.unitsConsumed ?: ""),
                energyBaseFareText = (data.energyBasedAmount?.text ?: ""),
                currency = (paymentDetails?.currency ?: ""),
                isPayable = (paymentDetails?.isPayable ?: false),
                isError = (sessionDetailsResponse.isError ?: false),
                errorDetails = ErrorDetails(
                    errorCode = (sessionDetailsResponse.errorDetails?.errorCode ?: ""),
                    titleText = (sessionDetailsResponse.errorDetails?.titleText ?: ""),
                    bodyText = (sessionDetailsResponse.errorDetails?.bodyText ?: ""),
                    buttonText = (sessionDetailsResponse.errorDetails?.buttonText ?: "")
                ),
                amountIncurred = (sessionDetails?.amountIncurred ?: "")
            )
        )
    }

    /**
     * Same mapping as getSessionsDataV2, plus the response's isCumulativeFlowEnabled flag. The two
     * bodies are otherwise line-for-line identical, so any change to one mapping must be made in
     * both.
     */
    fun getSessionsDataV3(sessionDetailsResponse: SessionDetailsResponse,
                          success: (sessionDetailData: ChargingSessionData) -> Unit) {
        val sessionDetails = sessionDetailsResponse.sessionDetails
        val paymentDetails = sessionDetailsResponse.paymentDetails
        var data = PaymentLineItemsData()

        if (paymentDetails?.paymentLineItems.isNullOrEmpty().not()) {
            data = (paymentDetails?.paymentLineItems).orEmpty().toPaymentLineItemsData()
        }

        val sessionStartDateFormatted = if (sessionDetails?.startedAt.isNullOrEmpty().not()){
            DateFormatter(
                sessionDetails?.startedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        val sessionEndDateFormatted = if (sessionDetails?.endedAt.isNullOrEmpty().not()){
            DateFormatter(
                sessionDetails?.endedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        // isCumulativeFlowEnabled is passed without a fallback, so its type must fit the
        // constructor parameter as is. The other ChargingSessionData calls omit this argument,
        // which means the constructor supplies a default for it.
        success(
            ChargingSessionData(
                isCumulativeFlowEnabled = (sessionDetailsResponse.isCumulativeFlowEnabled),
                id = (sessionDetails?.id ?: 0),
                uuid = (sessionDetails?.uuid ?: ""),
                startedAt = sessionStartDateFormatted,
                endedAt = sessionEndDateFormatted,
                status = (sessionDetails?.status ?: ""),
                minutesCharged = (sessionDetails?.minutesCharged ?: 0),
                isChargingStopped = (sessionDetails?.isChargingStopped ?: false),
                chargingStoppedReason = (sessionDetails?.chargingStoppedReason ?: ""),
                minutesRemaining = (sessionDetails?.minutesRemaining ?: 0),
                powerConsumed = (sessionDetails?.kwh ?: ""),
                orderID = (paymentDetails?.orderID ?: ""),
                grossAmount = (data.energyBasedAmount?.amount ?: ""),
                taxAmount = (data.taxData?.taxAmount ?: ""),
                totalAmount = if (paymentDetails?.isPayable == true) {
                    (paymentDetails.totalAmount ?: "")
                } else {
                    (data.energyBasedAmount?.unitPrice ?: "")
                },
                taxPercentage = (data.taxData?.taxPercentage ?: ""),
                energyConsumed = (data.energyBasedAmount?.unitsConsumed ?: ""),
                energyBaseFareText = (data.energyBasedAmount?.text ?: ""),
                currency = (paymentDetails?.currency ?: ""),
                isPayable = (paymentDetails?.isPayable ?: false),
                isError = (sessionDetailsResponse.isError ?: false),
                errorDetails = ErrorDetails(
                    errorCode = (sessionDetailsResponse.errorDetails?.errorCode ?: ""),
                    titleText = (sessionDetailsResponse.errorDetails?.titleText ?: ""),
                    bodyText = (sessionDetailsResponse.errorDetails?.bodyText ?: ""),
                    buttonText = (sessionDetailsResponse.errorDetails?.buttonText ?: "")
                ),
                amountIncurred = (sessionDetails?.amountIncurred ?: "")
            )
        )
    }

    /**
     * Maps a stop-charge response, whose session fields sit at the top level rather than in a
     * nested sessionDetails. minutesRemaining is fixed at 0 and the error fields are blank. This
     * mapping differs from the V2 and V3 ones in two ways: totalAmount is always
     * paymentDetails.totalAmount, whatever isPayable is, and currency comes from the first line
     * item, not from paymentDetails.currency.
     */
    fun getStopChargeData(
        qrStopChargeResponse: QRStopChargeResponse,
        success: (qrStopChargeData: ChargingSessionData) -> Unit
    ) {
        var data = PaymentLineItemsData()

        if (qrStopChargeResponse.paymentDetails?.paymentLineItems.isNullOrEmpty().not()) {
            data = (qrStopChargeResponse.paymentDetails?.paymentLineItems).orEmpty().toPaymentLineItemsData()
        }

        // The start and end timestamps use the same empty-string guard and literal .000 pattern as
        // the other session mappers.
        val sessionStartDateFormatted = if (qrStopChargeResponse.startedAt.isNullOrEmpty().not()){
            DateFormatter(
                qrStopChargeResponse.startedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        val sessionEndDateFormatted = if (qrStopChargeResponse.endedAt.isNullOrEmpty().not()){
            DateFormatter(
                qrStopChargeResponse.endedAt ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        }else{
            ""
        }

        // If paymentLineItems is null or empty, currency is "", even when the other payment fields
        // are present.
        success(
            ChargingSessionData(
                id = (qrStopChargeResponse.id ?: 0),
                uuid = (qrStopChargeResponse.uuid ?: ""),
                startedAt = sessionStartDateFormatted,
                endedAt = sessionEndDateFormatted,
                status = (qrStopChargeResponse.status ?: ""),
                minutesCharged = (qrStopChargeResponse.minutesCharged ?: 0),
                isChargingStopped = (qrStopChargeResponse.isChargingStopped ?: false),
                chargingStoppedReason = (qrStopChargeResponse.chargingStoppedReason ?: ""),
                minutesRemaining = 0,
                powerConsumed = (qrStopChargeResponse.kwh ?: ""),
                orderID = (qrStopChargeResponse.paymentDetails?.orderID ?: ""),
                grossAmount = (data.energyBasedAmount?.amount ?: ""),
                taxAmount = (data.taxData?.taxAmount ?: ""),
                totalAmount = (qrStopChargeResponse.paymentDetails?.totalAmount ?: ""),
                taxPercentage = (data.taxData?.taxPercentage ?: ""),
                energyConsumed = (data.energyBasedAmount?.unitsConsumed ?: ""),
                energyBaseFareText = (data.energyBasedAmount?.text ?: ""),
                currency = (qrStopChargeResponse.paymentDetails?.paymentLineItems?.firstOrNull()?.currency
                    ?: ""),
                isPayable = (qrStopChargeResponse.paymentDetails?.isPayable ?: false),
                isError = false,
                errorDetails = ErrorDetails(
                    errorCode = "",
                    titleText = "",
                    bodyText = "",
                    buttonText = ""
                ),
                amountIncurred = ""
            )
        )
    }

    /**
     * Extracts the distance text of the first leg of the first route. It calls failure with code
     * 248 when any step of that chain is missing or empty, and calls success otherwise. Exactly
     * one of the two callbacks runs.
     */
    fun getDistance(
        googleApiDistanceResponse: GoogleApiDistanceResponse?,
        success: (distance: String?) -> Unit,
        failure: (error: CustomError) -> Unit
    ) {
        // The checks short-circuit in order: empty routes, empty legs on route 0, null distance on
        // leg 0, then empty distance text. Each get(0) runs only after an earlier clause has shown
        // that list to be non-empty, so no index error can occur. A null response makes the first
        // clause true.
        if (googleApiDistanceResponse?.routesList.isNullOrEmpty() || googleApiDistanceResponse?.routesList?.get(
                0
            )?.legsList.isNullOrEmpty()
            || googleApiDistanceResponse?.routesList?.get(0)?.legsList?.get(0)?.distance == null
            || googleApiDistanceResponse.routesList?.get(0)?.legsList?.get(0)?.distance?.distance.isNullOrEmpty()
        ) {
            // Status 248 marks a distance lookup that returned no usable distance; the response's
            // status and error message, when present, are passed on in the error model.
            failure(
                CustomError(
                    248,
                    ErrorModel(
                        status = googleApiDistanceResponse?.status,
                        error = googleApiDistanceResponse?.errorMessage,
                        message = googleApiDistanceResponse?.errorMessage,
                    )
                )
            )
        } else {
            // This branch is reached only when the distance text is non-null and non-empty,
            // although the callback's type still allows null.
            success(googleApiDistanceResponse.routesList?.get(0)?.legsList?.get(0)?.distance?.distance)
        }
    }

    /**
     * Converts location items for display. Any Throwable thrown during conversion is logged and
     * replaced by an empty list, so success is called in every case.
     */
    fun getLocationsV2Data(locationListV2ResDataItems: List<LocationsV2Item>,
                           success: (locationsDataList: List<LocationsData>) -> Unit) {
        printLogs("getLocationsV2Data")
        // Catching Throwable, not only Exception, also covers errors raised by the extension, so
        // none of them reach the caller.
        val locationsDataList = try {
            locationListV2ResDataItems.toLocationsDataList()
        }catch (ex: Throwable){
            printLogs("getLocationsV2Data: Error")
            ex.printStackTrace()
            printLogs(ex.stackTraceToString())
            listOf<LocationsData>()
        }

        // This log and the callback also run after a caught failure. The caller therefore cannot
        // tell a failed conversion from a response with no locations.
        printLogs("getLocationsV2Data: Success")
        success(locationsDataList)
    }

    /**
     * Keeps only connectors whose standard matches the KW3DC or KW33AC type, ignoring case, and
     * drops all others while keeping the input order. Each kept entry is rebuilt with the
     * canonical enum type string as its standard and its original displayText. For example, a
     * standard in a different letter case than KW3DC's type comes back as exactly
     * ConnectorTypes.KW3DC.type.
     */
    private fun getConnectorTypes(connectorType: List<ConnectorType>): List<ConnectorType> {
        val connectorTypes: MutableList<ConnectorType> = mutableListOf()

        for (connector in connectorType) {
            if (connector.standard.equals(ConnectorTypes.KW3DC.type, true)) {
                connectorTypes.add(
                    ConnectorType(
                        displayText = connector.displayText,
                        standard = ConnectorTypes.KW3DC.type
                    )
                )
            } else if (connector.standard.equals(ConnectorTypes.KW33AC.type, true)) {
                connectorTypes.add(
                    ConnectorType(
                        displayText = connector.displayText,
                        standard = ConnectorTypes.KW33AC.type
                    )
                )
            }
        }
        return connectorTypes
    }

    /**
     * Maps payment details for one session into PaymentsData. The three timestamps go through
     * formatDateTime. The gross amount, tax and energy figures come from the condensed line items,
     * while totalAmount is read directly from paymentDetails, whatever isPayable is.
     */
    fun getPaymentsData(
        paymentDetailsResponse: PaymentDetailsResponse,
        success: (paymentsData: PaymentsData) -> Unit
    ) {
        var data = PaymentLineItemsData()

        // When there are no line items, grossAmount, the tax fields and the energy fields below
        // all become "".
        if (paymentDetailsResponse.paymentDetails?.paymentLineItems.isNullOrEmpty().not()) {
            data = (paymentDetailsResponse.paymentDetails?.paymentLineItems).orEmpty().toPaymentLineItemsData()
        }

        success(
            PaymentsData(
                vehicleID = (paymentDetailsResponse.vehicleDetails?.vehicleID ?: 0),
                vehicleName = (paymentDetailsResponse.vehicleDetails?.vehicleName ?: ""),
                vehicleType = (paymentDetailsResponse.vehicleDetails?.vehicleType ?: ""),
                vehicleUUID = (paymentDetailsResponse.vehicleDetails?.vehicleUUID ?: ""),
                sessionUUID = (paymentDetailsResponse.sessionDetails?.sessionUUID ?: ""),
                duration = (paymentDetailsResponse.sessionDetails?.duration ?: 0),
                powerConsumed = (paymentDetailsResponse.sessionDetails?.kwh ?: ""),
                sessionStartedAt = formatDateTime(paymentDetailsResponse.sessionDetails?.startedAt),
                sessionEndedAt = formatDateTime(paymentDetailsResponse.sessionDetails?.endedAt),
                locationUUID = (paymentDetailsResponse.locationDetails?.locationUUID ?: ""),
                locationName = (paymentDetailsResponse.locationDetails?.locationName ?: ""),
                locationAddress = (paymentDetailsResponse.locationDetails?.address1 ?: ""),
                transactionDateTime = formatDateTime(paymentDetailsResponse.paymentDetails?.transactionDateTime),
                transactionID = (paymentDetailsResponse.paymentDetails?.transactionID ?: ""),
                orderID = (paymentDetailsResponse.paymentDetails?.orderID ?: ""),
                paymentStatus = (paymentDetailsResponse.paymentDetails?.paymentStatus ?: ""),
                currency = (paymentDetailsResponse.paymentDetails?.currency ?: ""),
                grossAmount = (data.energyBasedAmount?.amount ?: ""),
                taxPercentage = (data.taxData?.taxPercentage ?: ""),
                totalTaxAmount = (data.taxData?.taxAmount ?: ""),
                totalAmount = (paymentDetailsResponse.paymentDetails?.totalAmount
                    ?: ""),
                energyConsumed = (data.energyBasedAmount?.unitsConsumed ?: ""),
                energyBaseFareText = (data.energyBasedAmount?.text ?: ""),
                paymentMethodText = paymentDetailsResponse.paymentDetails?.paymentMethodText ?: "",
                emailInvoiceEnabled = paymentDetailsResponse.paymentDetails?.emailInvoiceEnabled
                    ?: false
            )
        )
    }

    /**
     * Shared date helper with the same guard and patterns that the session mappers write inline.
     * Null or empty input gives "", and anything else is passed to DateFormatter and its local
     * display string is returned.
     */
    private fun formatDateTime(date: String?): String {
        return if (date.isNullOrEmpty().not()) {
            DateFormatter(
                date ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                "MMMM dd, h:mm a"
            ).localFormattedString
        } else {
            ""
        }
    }

    /**
     * Unlike getLocationsV2Data, this conversion is not wrapped in try/catch. An exception from
     * toLocationsDataList propagates to the caller, and success is then not called.
     */
    fun getFavRecentsData(
        favRecentsResponseList: List<LocationsV2Item>,
        success: (locationsDataList: List<LocationsData>) -> Unit
    ) {
        success(favRecentsResponseList.toLocationsDataList())
    }

    /**
     * Copies a bulk-order response into GenerateBulkOrderData, mapping pgOrderID to orderID. Each
     * null field becomes "".
     */
    fun getGenerateBulkOrderData(
        generateBulkOrderResponse: GenerateBulkOrderResponse,
        success: (generateBulkOrderData: GenerateBulkOrderData) -> Unit
    ) {
        success.invoke(
            GenerateBulkOrderData(
                currency = generateBulkOrderResponse.currency ?: "",
                totalAmount = generateBulkOrderResponse.totalAmount ?: "",
                orderID = generateBulkOrderResponse.pgOrderID ?: "",
                paymentStatus = generateBulkOrderResponse.paymentStatus ?: "",
            )
        )
    }

    /**
     * Builds one display row per session in the history response and passes the list to success. A
     * null data block or null sessions list gives an empty list.
     */
    fun getSessionDisplayData(
        response: SessionHistoryResponse,
        success: (sessionDisplayDataList: List<SessionDisplayData>) -> Unit
    ) {
        val sessionDisplayDataList = mutableListOf<SessionDisplayData>()
        // The start-time pattern uses SSS, so any millisecond digits parse here, unlike the
        // literal .000 used elsewhere. isFastCharge compares the charging type with "fast"
        // ignoring case, and a null type gives false. duration rounds minutesCharged with
        // roundToInt, where ties go up (12.5 becomes "13 mins"), and a null value gives "". The
        // address joins only the non-null parts, so address1 "A", a null address2 and city "B"
        // give "A, B"; an empty-string part is still kept.
        response.data?.sessions.orEmpty().forEach { sessionData ->
            sessionDisplayDataList.add(
                SessionDisplayData(
                    id = sessionData.session?.id ?: 0,
                    dateAndTime = DateFormatter(
                        sessionData.session?.startTime ?: "",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "MMMM dd, h:mm a"
                    ).localFormattedString,
                    sessionStatus = sessionData.session?.sessionStatus,
                    amount = formatAmountCurrency(
                        amount = sessionData.paymentDetails?.totalAmount,
                        currency = sessionData.paymentDetails?.currency
                    ),
                    vehicleName = sessionData.vehicleDetails?.vehicleName ?: "",
                    isFastCharge = sessionData.session?.sessionChargingType.equals(
                        "fast",
                        ignoreCase = true
                    ),
                    duration = sessionData.session?.minutesCharged?.roundToInt()?.let { "$it mins" } ?: "",
                    locationName = sessionData.location?.name ?: "",
                    address = listOfNotNull(
                        sessionData.location?.address1,
                        sessionData.location?.address2,
                        sessionData.location?.city
                    ).joinToString(separator = ", ")
                )
            )
        }
        // The callback receives the list in the same order as the response's sessions.
        success.invoke(sessionDisplayDataList)
    }

    /**
     * Prefixes the amount with the symbol for one of two known currency types, with no space
     * between them. For example, currency equal to Currencies.India.type and amount "120" gives
     * India's symbol followed by "120".
     */
    fun formatAmountCurrency(amount: String?, currency: String?): String {
        // Matching uses plain equality, so it is case-sensitive, unlike the ignoreCase comparisons
        // elsewhere. Any other currency, including null, gets an empty symbol.
        val currencySymbol = when (currency) {
            Currencies.India.type -> Currencies.India.symbol
            Currencies.Nepal.type -> Currencies.Nepal.symbol
            else -> {""}
        }
        return "$currencySymbol$amount"
    }

}
