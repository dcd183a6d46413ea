/*
 * Maps LocationsV2Item records into the LocationsData the app shows. toLocationsData does most of
 * the work. It first gets a description text and a PointStatus from the charger counts, folds the
 * tariff's payment line items into one PaymentLineItemsData, filters connector types and builds a
 * timing string, then copies the remaining fields. The chosen status also decides the timing text
 * and the open flag, so getPointsAvailableDescription must run before those fields are set.
 * toLocationsDataList applies the same mapping to each item and keeps their order.
 */
package com.midetia.cosmopolitan.gridcore

import com.midetia.cosmopolitan.gridcore.models.EnergyBasedAmount
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.gridcore.models.PaymentLineItemsData
import com.midetia.cosmopolitan.gridcore.models.TaxData
import com.midetia.cosmopolitan.gridcore.models.TimeBasedAmount

private fun LocationsV2Item.TariffDetails.PaymentLineItem.toTaxData(): TaxData {
    return TaxData(
        taxPercentage = tax,
        taxAmount = amount
    )
}

private fun LocationsV2Item.TariffDetails.PaymentLineItem.toEnergyBasedAmount(): EnergyBasedAmount {
    return EnergyBasedAmount(
        unitPrice = unitPrice,
        amount = amount,
        text = text,
        displayText = displayText
    )
}

/**
 * unitPrice and duration are passed by position, so they must stay in the same order as
 * TimeBasedAmount's first two parameters.
 */
private fun LocationsV2Item.TariffDetails.PaymentLineItem.toTimeBasedAmount(): TimeBasedAmount{
    return TimeBasedAmount(
        unitPrice,
        duration,
        amount = amount,
        text = text,
        displayText = displayText
    )
}

/**
 * Fills one slot for each of ENERGY_BASED, TAXES and TIME_BASED. Any other code, PARKING_BASED
 * included, is skipped. When a code appears more than once, the last item wins. An empty list
 * returns a PaymentLineItemsData that this loop leaves untouched.
 */
fun List<LocationsV2Item.TariffDetails.PaymentLineItem>.toPaymentLineItemsData(): PaymentLineItemsData{
    return PaymentLineItemsData().apply {
        this@toPaymentLineItemsData.forEach {
            when(it.code){
                PaymentLineItemCode.ENERGY.type -> energyBasedAmount = it.toEnergyBasedAmount()
                PaymentLineItemCode.TAXES.type -> taxData = it.toTaxData()
                PaymentLineItemCode.TIME.type -> timeBasedAmount = it.toTimeBasedAmount()
            }
        }
    }
}

/**
 * 101 maps to AVAILABLE, 102 to IN_USE and 103 to CLOSED; every other value, 104 included, falls
 * through to MAINTENANCE.
 */
fun Int.toPointStatus(): PointStatus {
    return when (this) {
        POINT_ARE_AVAILABLE -> PointStatus.AVAILABLE
        POINT_CHARGE_IN_PROGRESS -> PointStatus.IN_USE
        POINT_TIMING_CLOSED -> PointStatus.CLOSED
        else -> PointStatus.MAINTENANCE
    }
}

/**
 * Matches "semi-private" exactly and with case; any other string, including a different casing,
 * gives PUBLIC.
 */
fun String.toPodType(): PodType{
    return if (this == PodType.SEMI_PRIVATE.type) PodType.SEMI_PRIVATE else PodType.PUBLIC
}

/**
 * Keeps only connectors whose standard equals the KW3DC or KW33AC type and rebuilds each with just
 * displayText and standard, in input order. If the input has neither, the result is an empty list.
 */
fun List<LocationsV2Item.ConnectorType>.toConnectorTypes(): List<LocationsV2Item.ConnectorType> {
    val listOfConnectors = arrayListOf<LocationsV2Item.ConnectorType>()
    this.forEach {
        val connectorType = when (it.standard) {
            ConnectorTypes.KW3DC.type -> LocationsV2Item.ConnectorType(
                displayText = it.displayText,
                standard = ConnectorTypes.KW3DC.type
            )
            ConnectorTypes.KW33AC.type -> LocationsV2Item.ConnectorType(
                displayText = it.displayText,
                standard = ConnectorTypes.KW33AC.type
            )
            else -> null
        }
        connectorType?.let { listOfConnectors.add(it) }
    }
    return listOfConnectors
}

fun LocationsV2Item.getPointsAvailableDescription(): Pair<String,PointStatus>{
    // Branches are checked in order, so one available charger outranks any in-use ones.
    // MAINTENANCE is reached only when the available, in-use and out-of-hours counts are all zero,
    // whatever dbsUnderMaintenance holds.
    return when {
        dbsAvailable != 0 -> {
            // The suffix constants start with a space, so 1 gives "1 Point Available" and 3 gives
            // "3 Points Available".
            val pointsAvailable = if (dbsAvailable == 1) "$dbsAvailable $POINT_AVAILABLE" else "$dbsAvailable $POINTS_AVAILABLE"
            Pair(pointsAvailable,PointStatus.AVAILABLE)
        }
        dbsInUse != 0 -> {
            Pair(ALL_POINTS_ENGAGED,PointStatus.IN_USE)
        }
        dbsOutOfOperatingHours != 0 -> {
            Pair(CURRENTLY_UNAVAILABLE,PointStatus.CLOSED)
        }
        else -> {
            Pair(POINTS_UNDER_MAINTENANCE,PointStatus.MAINTENANCE)
        }
    }
}

fun LocationsV2Item.getLocationTimings(isTheGridOpen: Boolean): String {
    return if (isTheGridOpen) {
        // Null or empty timings give ALWAYSOPEN. Otherwise each slot becomes one piece and the
        // pieces are joined by " . ", so two slots give "A - B . C - D".
        timings?.takeIf { it.isNotEmpty() }?.joinToString(" . ") {
            buildString {
                // A bound is printed only if its raw dateTime contains CurrentDate().currentDate.
                // A slot with no matching bound adds an empty piece, and a matching start with a
                // non-matching end leaves a trailing " - ".
                it.start?.dateTime?.let { dateTime ->
                    if (dateTime.contains(CurrentDate().currentDate)) {
                        append(formatDateTime(dateTime))
                        append(" - ")
                    }
                }
                it.end?.dateTime?.let { dateTime ->
                    if (dateTime.contains(CurrentDate().currentDate)) {
                        append(formatDateTime(dateTime))
                    }
                }
            }
        } ?: ALWAYSOPEN
    } else {
        // A closed location shows its next opening time; a null or empty nextOpening gives NA.
        nextOpening?.takeIf {it.isNotEmpty()}?.let {
            "opens ${formatDateTime(it)}"
        } ?: NA
    }
}

fun getLocationTags(locationTags: List<String>?): List<String> {
    return locationTags ?: emptyList()
}


fun List<LocationsV2Item>.toLocationsDataList(): List<LocationsData>{
    return map {
        it.toLocationsData()
    }
}


fun LocationsV2Item.toLocationsData(): LocationsData{
    // Status is worked out first because MAINTENANCE forces isOpen to false and timings to NA
    // below.
    val (pointsAvailableDescription, pointStatus) = getPointsAvailableDescription()
    // Without tariff details or line items an empty PaymentLineItemsData is used, so every tariff
    // field below falls back to NA.
    val paymentLineItemData = tariffDetails?.paymentLineItems?.toPaymentLineItemsData() ?: PaymentLineItemsData()
    // A null address1 or address2 becomes an empty string, but the separating spaces stay.
    // isPayable defaults to true when tariff details are missing. currency is read from the first
    // line item only. fareDisplayText uses the energy display text for a semi-private infraType
    // and the time display text otherwise.
    return LocationsData(
        locationName = this.name,
        locationAddress = "${this.address1 ?: ""} ${this.address2 ?: ""} ${this.city}",
        locationID = 0,
        locationUUID = this.uuid,
        locationType = this.locationType ?: NA,
        pointsStatus = pointStatus,
        pointsAvailableDescription = pointsAvailableDescription,
        isOpen = if (pointStatus == PointStatus.MAINTENANCE) false else this.isOpenNow,
        timings = if (pointStatus == PointStatus.MAINTENANCE )NA else this.getLocationTimings(this.isOpenNow),
        tags = getLocationTags(this.locationTags),
        latitude = this.latitude,
        longitude = this.longitude,
        locationHelpInfo = this.locationHelpInfo,
        dbTotalChargerCount = this.dbsTotal,
        dbAvailableChargerCount = this.dbsAvailable,
        dbInUseChargerCount = this.dbsInUse,
        dbClosedChargerCount = this.dbsOutOfOperatingHours,
        dbMaintenanceChargerCount = this.dbsUnderMaintenance,
        connectorType = this.connectorType.toConnectorTypes(),
        isPayable = this.tariffDetails?.isPayable ?: true,
        energyBasedTariffAmount = paymentLineItemData.energyBasedAmount?.unitPrice ?: NA,
        energyBaseFareText = paymentLineItemData.energyBasedAmount?.text ?: NA,
        timeBasedTariffAmount = paymentLineItemData.timeBasedAmount?.unitPrice ?: NA,
        timeBasedFareText = paymentLineItemData.timeBasedAmount?.text ?: NA,
        currency = this.tariffDetails?.paymentLineItems?.firstOrNull()?.currency ?: NA,
        partyId = this.partyId,
        partyIdIconUrl = this.partyIdIconUrl,
        fareDisplayText = if (this.infraType == PodType.SEMI_PRIVATE.type) paymentLineItemData.energyBasedAmount?.displayText ?: NA else paymentLineItemData.timeBasedAmount?.displayText ?: NA,
        locationsV2Item = this
    )
}
