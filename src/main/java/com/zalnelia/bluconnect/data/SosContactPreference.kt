package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.device.control.Sos

/**
 * Saved SOS contacts, keyed by phone number.
 */
data class SosContactPreference(val contacts: Map<String, Sos.SosContact>)
