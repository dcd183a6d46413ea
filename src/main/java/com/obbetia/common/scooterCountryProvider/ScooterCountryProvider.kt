/*
 * Chooses the configured country entry for the user's selected scooter from the character at index
 * 12 of its VIN, falling back to the IN entry.
 */
package com.obbetia.common.scooterCountryProvider

import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CountryCodeItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScooterCountryProvider @Inject constructor(
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager
) {

    fun getCountryCodeItem(): CountryCodeItem {
        return getCountryListItem()
    }

    private fun getCountryListItem(): CountryCodeItem {
        val countryCodesList = atherConfigManager.countryCodesList
        val vin = sessionManager.getUserSession().selectedScooter?.vin ?: ""
        // A VIN whose 13th character is N selects the entry marked N; any other character, or no
        // selected scooter (empty VIN), selects IN, and first throws if that entry is missing.
        return if (getCountryIdentifier(vin, 12) == "N") {
            countryCodesList.first {
                it.vinOffsetChar == "N"
            }
        } else {
            countryCodesList.first {
                it.isoCode == "IN"
            }

        }
    }

    private fun getCountryIdentifier(vin: String, offset: Int): String {
        // A blank VIN yields an empty string, which never equals N.
        return if (vin.isNotBlank()) vin[offset].toString() else ""
    }
}
