/*
 * Copies a charging session's identifiers, pod type and location, together with the chosen
 * vehicle's details, into preferences the caller is editing. Session fields are required and throw
 * when null, while vehicle fields fall back to empty text, zero or false; category is written as
 * given.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.sharedmodule.data.model.errorModel.ChargingSession
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun setUpdatedChargingSession(
    preferences: MutablePreferences,
    session: ChargingSession,
    userVehiclesData: UserVehiclesData
) {
    // A null here throws before anything is stored, but locationName and locationAddress1 throw
    // only after the earlier keys are already set.
    preferences[PreferenceKeys.DB_UUID] = session.dbUUID!!
    preferences[PreferenceKeys.POD_UUID] = session.podUUID!!
    preferences[PreferenceKeys.LOCATION_UUID] = session.locationUUID!!
    preferences[PreferenceKeys.SESSION_UUID] = session.sessionUUID!!
    // Missing pod type falls back to a public pod
    preferences[PreferenceKeys.PODTYPE] = if (!session.podType.isNullOrEmpty()) session.podType
        else "PUBLIC"
    preferences[PreferenceKeys.VEHICLE_NAME] = userVehiclesData.modelName ?: ""
    preferences[PreferenceKeys.VEHICLE_MAKER_NAME] = userVehiclesData.makerName ?: ""
    preferences[PreferenceKeys.VEHICLE_CATEGORY] = userVehiclesData.category
    preferences[PreferenceKeys.VEHICLE_COMMENT] = userVehiclesData.comment ?: ""
    preferences[PreferenceKeys.VEHICLE_UUID] = userVehiclesData.vehicleUUID ?: ""
    preferences[PreferenceKeys.VEHICLE_ID] = userVehiclesData.vehicleID ?: 0
    preferences[PreferenceKeys.VEHICLE_MAKER_NAME] = userVehiclesData.makerName ?: ""
    preferences[PreferenceKeys.VEHICLE_CREATED_BY_USER] = userVehiclesData.createdByUser ?: false
    preferences[PreferenceKeys.LOCATION_NAME] = session.locationName!!
    preferences[PreferenceKeys.LOCATION_ADDRESS] = session.locationAddress1!!
}
