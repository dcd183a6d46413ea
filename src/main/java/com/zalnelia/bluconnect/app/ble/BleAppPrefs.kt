/*
 * Gives the BLE app typed, app-scoped access to SdkPrefs settings. Each property reads its
 * SdkPreference key on every get and writes it on every set, keeping no copy of its own. So
 * callers always see the latest stored value, including values written through SdkPrefs directly.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.data.PhoneCallPreferenceOption
import com.zalnelia.bluconnect.data.repository.local.sharedpref.SdkPrefs
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

@AppScope
class BleAppPrefs @Inject constructor(
    private val sdkPrefs: SdkPrefs
) {

    var whatsappAutoRead: Boolean
        get() {
            return sdkPrefs.getBoolean(SdkPrefs.SdkPreference.WhatsAppAutoRead)
        }
        set(enable) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.WhatsAppAutoRead, enable)
        }

    var whatsappAutoReply: Boolean
        get() {
            return sdkPrefs.getBoolean(SdkPrefs.SdkPreference.WhatsAppAutoReply)
        }
        set(enable) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.WhatsAppAutoReply, enable)
        }

    var whatsappDefaultMessage: String
        get() {
            // A message that was never stored reads back as an empty string, so callers never have
            // to handle null.
            return sdkPrefs.getString(SdkPrefs.SdkPreference.WhatsAppDefaultMsg) ?: ""
        }
        set(message) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.WhatsAppDefaultMsg, message)
        }

    var phoneCallAutoAction: PhoneCallPreferenceOption
        get() {
            // Falls back to MANUAL whenever getObject returns null, for example before any
            // phone-call option has been saved.
            return sdkPrefs.getObject(SdkPrefs.SdkPreference.PhoneCall, PhoneCallPreferenceOption::class.java) ?: PhoneCallPreferenceOption.MANUAL
        }
        set(phoneCallPreferenceOption) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.PhoneCall, phoneCallPreferenceOption)
        }

    var dndMode: Boolean
        get() {
            return sdkPrefs.getBoolean(SdkPrefs.SdkPreference.DndMode)
        }
        set(enable) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.DndMode, enable)
        }

    var phonePowerSaver: Boolean
        get() {
            return sdkPrefs.getBoolean(SdkPrefs.SdkPreference.PhonePowerSaver)
        }
        set(enable) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.PhonePowerSaver, enable)
        }

    var peripheralPowerSaver: Boolean
        get() {
            // Stored under the BluArmorPowerSaver key, not under a key named after the property,
            // so the key and the property name differ.
            return sdkPrefs.getBoolean(SdkPrefs.SdkPreference.BluArmorPowerSaver)
        }
        set(enable) {
            sdkPrefs.setPreference(SdkPrefs.SdkPreference.BluArmorPowerSaver, enable)
        }
}
