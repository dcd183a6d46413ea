/*
 * Converts LocationsV2Item API records into LocationsData view models. toLocationsData drives the
 * flow: it first derives a status text and PointStatus from the charger counts, then condenses the
 * tariff line items into one PaymentLineItemsData. The status then decides the open flag and the
 * timing text. Smaller helpers turn status codes, pod type strings and connector standards into
 * their enum-backed forms, and formatDateTime renders the timestamps in the timing strings.
 */
package com.obbetia.connectedplatformlib.gridcore

import com.obbetia.connectedplatformlib.gridcore.models.EnergyBasedAmount
import com.obbetia.connectedplatformlib.gridcore.models.LocationsData
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import com.obbetia.connectedplatformlib.gridcore.models.PaymentLineItemsData
import com.obbetia.connectedplatformlib.gridcore.models.TaxData
import com.obbetia.connectedplatformlib.gridcore.models.TimeBasedAmount

// Extension functions for mapping
private fun LocationsV2Item.TariffDetails.PaymentLineItem.toTaxData(): TaxData {
    return TaxData(
        taxPercentage = this.tax,
        taxAmount = this.amount
    )
}

private fun LocationsV2Item.TariffDetails.PaymentLineItem.toEnergyBasedAmount(): EnergyBasedAmount {
    return EnergyBasedAmount(
        unitPrice = this.unitPrice,
        amount = this.amount,
        text = this.text,
        displayText = this.displayText
    )
}

private fun LocationsV2Item.TariffDetails.PaymentLineItem.toTimeBasedAmount(): TimeBasedAmount {
    return TimeBasedAmount(
        unitPrice = this.unitPrice,
        duration = this.duration,
        amount = this.amount,
        text = this.text,
        displayText = this.displayText
    )
}

/**
 * Folds line items into one PaymentLineItemsData keyed by code. A later item with the same code
 * overwrites an earlier one, and codes without a branch, such as PARKING_BASED, are skipped. An
 * empty list returns a default-constructed object. Example: [ENERGY_BASED, TAXES, ENERGY_BASED]
 * keeps taxData and the second energy item.
 */
internal fun List<LocationsV2Item.TariffDetails.PaymentLineItem>.toPaymentLineItemsData(): PaymentLineItemsData {
    val viewItem = PaymentLineItemsData()
    this.forEach { paymentLineItem ->
        when (paymentLineItem.code) {
            PaymentLineItemCode.TAXES.type -> {
                viewItem.taxData = paymentLineItem.toTaxData()
            }

            PaymentLineItemCode.ENERGY.type -> {
                viewItem.energyBasedAmount = paymentLineItem.toEnergyBasedAmount()
            }

            PaymentLineItemCode.TIME.type -> {
                viewItem.timeBasedAmount = paymentLineItem.toTimeBasedAmount()
            }
        }
    }
    return viewItem
}

/**
 * Maps a numeric point status code to PointStatus; only three codes have their own branch.
 */
internal fun Int.toPointStatus(): PointStatus {
    return when (this) {
        POINT_ARE_AVAILABLE -> {
            PointStatus.AVAILABLE
        }

        POINT_CHARGE_IN_PROGRESS -> {
            PointStatus.IN_USE
        }

        POINT_TIMING_CLOSED -> {
            PointStatus.CLOSED
        }

        else -> {
            // Every other code lands here, including POINT_IN_MAINTENANCE and unknown values.
            PointStatus.MAINTENANCE
        }
    }
}

/**
 * Exact, case-sensitive match on SEMI_PRIVATE's type; any other string yields PUBLIC.
 */
internal fun String.toPodType(): PodType {
    return if (this == PodType.SEMI_PRIVATE.type) PodType.SEMI_PRIVATE else PodType.PUBLIC
}

/**
 * Keeps only connectors whose standard equals the KW3DC or KW33AC type. Each kept connector is
 * rebuilt with its displayText and the matched standard, and order is preserved.
 */
internal fun List<LocationsV2Item.ConnectorType>.toConnectorTypes(): List<LocationsV2Item.ConnectorType> {
    return this.mapNotNull { connectorType ->
        when (connectorType.standard) {
            ConnectorTypes.KW3DC.type -> {
                LocationsV2Item.ConnectorType(
                    displayText = connectorType.displayText,
                    standard = ConnectorTypes.KW3DC.type
                )
            }
            ConnectorTypes.KW33AC.type -> {
                LocationsV2Item.ConnectorType(
                    displayText = connectorType.displayText,
                    standard = ConnectorTypes.KW33AC.type
                )
            }
            else -> null
        }
    }
}

/**
 * Picks one status by priority: available, then in use, then outside operating hours. Maintenance
 * is the fallback, and dbsUnderMaintenance is not read.
 */
fun LocationsV2Item.getPointsAvailableDescription(): Pair<String, PointStatus> {
    return when {
        dbsAvailable != 0 -> {
            // The singular text is used only for exactly one point: 1 gives "1 Point Available", 3
            // gives "3 Points Available".
            val pointsAvailableText = if (dbsAvailable == 1) {
                "${dbsAvailable}${POINT_AVAILABLE}"
            } else {
                "${dbsAvailable}${POINTS_AVAILABLE}"
            }
            Pair(pointsAvailableText, PointStatus.AVAILABLE)
        }
        // Reached only when dbsAvailable is 0.
        dbsInUse != 0 -> {
            Pair(ALL_POINTS_ENGAGED, PointStatus.IN_USE)
        }
        dbsOutOfOperatingHours != 0 -> {
            Pair(CURRENTLY_UNAVAILABLE, PointStatus.CLOSED)
        }
        else -> {
            Pair(POINTS_UNDER_MAINTENANCE, PointStatus.MAINTENANCE)
        }
    }
}

/**
 * When open, each timing becomes "start - end", and the timings are joined with " . ". A null or
 * empty timings list gives ALWAYSOPEN. When closed, the result is "opens " plus the formatted
 * nextOpening, or an empty string if nextOpening is null or empty.
 */
fun LocationsV2Item.getLocationTimings(isTheGridOpen: Boolean): String {
    return if (isTheGridOpen) {
        timings?.takeIf { it.isNotEmpty() }?.joinToString(" . ") { markerTiming ->
            buildString {
                // A start or end is included only if its dateTime string contains the date from
                // CurrentDate. An entry for another day therefore still adds an empty segment
                // between separators.
                markerTiming.start?.dateTime?.takeIf { currentDate ->
                    currentDate.contains(CurrentDate().getCurrentDate())
                }?.let { startTime ->
                    append(formatDateTime(startTime))
                    // The separator follows only a start time, so an end with no matching start
                    // appears alone.
                    append(" - ")
                }
                markerTiming.end?.dateTime?.takeIf { currentDate ->
                    currentDate.contains(CurrentDate().getCurrentDate())
                }?.let { endTime ->
                    append(formatDateTime(endTime))
                }
            }
        } ?: ALWAYSOPEN
    } else {
        nextOpening?.takeIf { it.isNotEmpty() }?.let { nextOpening ->
            "opens ${formatDateTime(nextOpening)}"
        } ?: ""
    }
}

/**
 * Null tags become an empty list.
 */
fun getLocationTags(locationTags: List<String>?): List<String> {
    return locationTags ?: emptyList()
}


/**
 * Produces one LocationsData per item, in the same order.
 */
fun List<LocationsV2Item>.toLocationsDataList(): List<LocationsData> {
    return this.map { city ->
        city.toLocationsData()
    }
}



fun LocationsV2Item.toLocationsData(): LocationsData {
    // Computed first because podStatus decides isOpen and timings below.
    val (contributionBoxDescription, podStatus) = getPointsAvailableDescription()
    // Null tariffDetails or line items give an empty PaymentLineItemsData, so each fare field
    // below falls back to NA.
    val paymentLineItemsData = tariffDetails?.paymentLineItems?.toPaymentLineItemsData() ?: PaymentLineItemsData()
    // A MAINTENANCE status forces isOpen to false and timings to NA, whatever isOpenNow is.
    // isPayable defaults to true when there are no tariff details. currency comes from the first
    // line item, whatever its code. fareDisplayText uses the energy item for a semi-private
    // infraType and the time item otherwise.
    return LocationsData(
        locationName = name,
        locationAddress = "${address1 ?: NA} ${address2 ?: NA} ${city}",
        locationID = 0,
        locationUUID = uuid,
        locationType = locationType ?: NA,
        pointsStatus = podStatus,
        pointsAvailableDescription = contributionBoxDescription,
        isOpen = podStatus != PointStatus.MAINTENANCE && isOpenNow,
        timings = if (podStatus == PointStatus.MAINTENANCE) NA else getLocationTimings(this.isOpenNow),
        tags = getLocationTags(locationTags),
        latitude = latitude,
        longitude = longitude,
        locationHelpInfo = locationHelpInfo,
        dbTotalChargerCount = dbsTotal,
        dbAvailableChargerCount = dbsAvailable,
        dbInUseChargerCount = dbsInUse,
        dbClosedChargerCount = dbsOutOfOperatingHours,
        dbMaintenanceChargerCount = dbsUnderMaintenance,
        connectorType = connectorType.toConnectorTypes(),
        isPayable = this.tariffDetails?.isPayable ?: true,
        energyBasedTariffAmount = paymentLineItemsData.energyBasedAmount?.unitPrice ?: NA,
        energyBaseFareText = paymentLineItemsData.energyBasedAmount?.text ?: NA,
        timeBasedFareText = paymentLineItemsData.timeBasedAmount?.text ?: NA,
        timeBasedTariffAmount = paymentLineItemsData.timeBasedAmount?.unitPrice ?: NA,
        currency = tariffDetails?.paymentLineItems?.firstOrNull()?.currency ?: NA,
        partyId = partyId,
        partyIdIconUrl = partyIdIconUrl,
        fareDisplayText = if(infraType == PodType.SEMI_PRIVATE.type) paymentLineItemsData.energyBasedAmount?.displayText ?: NA else
                paymentLineItemsData.timeBasedAmount?.displayText ?: NA,
        locationsV2Item = this
    )
}
