/*
 * Converts decoded server responses for user vehicles, vehicle makers and models, and
 * charging-session history into app-side data objects, filling some absent fields with empty
 * strings or zero. Each public method builds its whole result first and then passes it to the
 * success callback synchronously; there is no failure callback. Session history also formats
 * timestamps, derives a status label and a payment description, and groups sessions under a
 * month-and-year key in the order they arrive.
 */
package com.midetia.coffee.helpers

import com.midetia.coffee.DateFormatter
import com.midetia.coffee.constants.SessionChargingStatus
import com.midetia.coffee.constants.SessionPaymentDesc
import com.midetia.coffee.dataModels.appDataModels.MakersData
import com.midetia.coffee.dataModels.appDataModels.ModelsData
import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.coffee.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.dataModels.httpResponseModels.UserVehiclesResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListMakersResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListModelsResponse
import java.text.ParseException

object ParseHTTPResponses {

    fun getVehiclesData(
        userVehiclesResponse: UserVehiclesResponse,
        success: (List<UserVehiclesData>) -> Unit,
    ) {
        val mUserVehicleData: MutableList<UserVehiclesData> = mutableListOf()
        // A null userVehicles list still calls success, with an empty list.
        userVehiclesResponse.userVehicles?.let {
            for (userVehicle in it) {
                val vehicleName = userVehicle.name
                // Only the maker name and category fall back to empty strings; the other fields
                // are passed on as the response holds them.
                val vehicleMakerName = userVehicle.maker?.name.orEmpty()
                val comment = userVehicle.comment
                val vehicleID = userVehicle.id
                val uuid = userVehicle.uuid
                val category = userVehicle.category.orEmpty()
                val createdByUser = userVehicle.createdByUser
                val deleted = userVehicle.isDeleted
                mUserVehicleData.add(
                    UserVehiclesData(
                        vehicleName, vehicleMakerName,
                        comment, vehicleID, uuid, category,
                        createdByUser, deleted
                    )
                )
            }
        }
        success(mUserVehicleData)
    }

    /**
     * Maps one vehicle with the same field rules as getVehiclesData and passes it straight to
     * success.
     */
    fun getVehicleData(
        userVehicleResponse: UserVehicle,
        success: (UserVehiclesData) -> Unit,
    ) {
        val mUserVehicleData = UserVehiclesData()
        val vehicleName = userVehicleResponse.name
        val vehicleMakerName = userVehicleResponse.maker?.name.orEmpty()
        val comment = userVehicleResponse.comment
        val vehicleID = userVehicleResponse.id
        val uuid = userVehicleResponse.uuid
        val category = userVehicleResponse.category.orEmpty()
        val createdByUser = userVehicleResponse.createdByUser
        val deleted = userVehicleResponse.isDeleted
        success(
            UserVehiclesData(
                vehicleName, vehicleMakerName,
                comment, vehicleID, uuid, category,
                createdByUser, deleted
            )
        )
    }

    fun getMakersData(
        vehicleListMakersResponse: VehicleListMakersResponse,
        success: (List<MakersData>) -> Unit,
    ) {
        val mMakers: MutableList<MakersData> = mutableListOf()
        // A null makersList gives an empty list; a maker without an id gets 0, so several such
        // makers would share id 0.
        vehicleListMakersResponse.makersList?.let {
            for (maker in it) {
                mMakers.add(
                    MakersData(
                        name = maker.name.orEmpty(),
                        id = maker.id ?: 0,
                        uuid = maker.uuid.orEmpty()
                    )
                )
            }
        }
        success(mMakers)
    }

    fun getModelsData(
        vehicleListModelsResponse: VehicleListModelsResponse,
        success: (List<ModelsData>) -> Unit,
    ) {
        val mModels: MutableList<ModelsData> = mutableListOf()
        // A null vehiclesList gives an empty list; a missing id or maker falls back to 0, and a
        // missing name, uuid or category to an empty string.
        vehicleListModelsResponse.vehiclesList?.let {
            for (model in it) {
                mModels.add(
                    ModelsData(
                        name = model.name.orEmpty(),
                        id = model.id ?: 0,
                        uuid = model.uuid.orEmpty(),
                        maker = model.maker ?: 0,
                        category = model.category.orEmpty()
                    )
                )
            }
        }
        success(mModels)
    }

    /**
     * An empty finishedAt means the session has no end time, so it is reported as Charging
     * whatever the reason. Otherwise the reason is matched exactly and case-sensitively: "NOLOAD"
     * gives FAILED, "COMPLETED" gives COMPLETED, and an empty or unlisted reason gives
     * INTERRUPTED.
     */
    private fun getSessionStatus(finishedAt: String, reason: String): String {
        if (finishedAt.isEmpty()) {
            return "Charging"
        }
        return when (reason) {
            "NOLOAD", "VEHICLE_NOT_CONNECTED" -> SessionChargingStatus.FAILED.type
            "User Stopped", "USER_INTERRUPTED", "Charge Duration Over", "COMPLETED" -> SessionChargingStatus.COMPLETED.type
            else -> SessionChargingStatus.INTERRUPTED.type
        }
    }

    /**
     * Input timestamps must match a pattern with literal .000 milliseconds and a literal Z.
     */
    @Throws(ParseException::class)
    fun getSessionHistory(
        sessionHistoryResponse: List<SessionHistoryResponse>,
        success: (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit,
    ) {
        val mSession: LinkedHashMap<String, MutableList<SessionHistoryData>> = linkedMapOf()
        for (session in sessionHistoryResponse) {
            // startTime is formatted twice: once as day and time for display, and once below as
            // month and year for the grouping key.
            val startDate = if (session.session?.startTime == null) {
                ""
            } else {
                DateFormatter(
                    session.session!!.startTime,
                    "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                    "MMMM dd, h:mm a"
                ).getFormattedString()
            }

            // Sessions with no start time get an empty key, so they all end up in one shared
            // group.
            val chargingDate = if (session.session?.startTime == null) {
                ""
            } else {
                DateFormatter(
                    session.session!!.startTime,
                    "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                    "MMMM yyyy"
                ).getFormattedString()
            }

            // A missing end time leaves endDate empty, and the same missing value makes finishedAt
            // empty below, which yields the Charging status.
            val endDate = if (session.session?.endTime == null) {
                ""
            } else {
                DateFormatter(
                    session.session!!.endTime,
                    "yyyy-MM-dd'T'HH:mm:ss.000'Z'",
                    "MMMM dd, h:mm a"
                ).getFormattedString()
            }

            // A missing session object gives id 0, amount 0.0 and duration 0.
            val sessionID = session.session?.id ?: 0
            val orderValue = session.session?.estimatedAmount ?: 0.0
            val minutesCharged = session.session?.minutesCharged ?: 0

            // Only minutesCharged decides this: any positive count gives FREE, and zero or missing
            // gives NO_CHARGE; the estimated amount is not checked.
            val paymentDescription =
                if ((session.session?.minutesCharged ?: 0) > 0) SessionPaymentDesc.FREE.type else SessionPaymentDesc.NO_CHARGE.type
            val finishedAt = session.session?.endTime.orEmpty()
            val reason = session.session?.chargingStoppedReason.orEmpty()
            val sessionStatus = getSessionStatus(finishedAt, reason)

            val userVehicleID = session.user?.vehicleID ?: 0
            val stationName = session.location?.name.orEmpty()
            // The two address lines are joined with no separator, and a missing line adds nothing.
            val stationAddress =
                "${session.location?.address1.orEmpty()}${session.location?.address2.orEmpty()}"

            val sessionSingle = SessionHistoryData(
                sessionID = sessionID,
                sessionStartDateTime = startDate,
                sessionEndDateTime = endDate,
                sessionAmount = orderValue,
                sessionBillDesc = paymentDescription,
                sessionDuration = minutesCharged,
                sessionStatus = sessionStatus,
                vehicleID = userVehicleID,
                locationName = stationName,
                locationAddress = stationAddress,
            )

            // The first session of a month creates its list. Because LinkedHashMap keeps insertion
            // order, sessions arriving in months A, B, A give keys A then B, with A holding two
            // entries.
            if (mSession[chargingDate] != null) {
                mSession[chargingDate]?.add(sessionSingle)
            } else {
                mSession[chargingDate] = mutableListOf(sessionSingle)
            }
        }
        // The cast only changes the declared value type, so success receives the same map, still
        // holding mutable lists.
        @Suppress("UNCHECKED_CAST")
        success(mSession as LinkedHashMap<String, List<SessionHistoryData>>)
    }
}
