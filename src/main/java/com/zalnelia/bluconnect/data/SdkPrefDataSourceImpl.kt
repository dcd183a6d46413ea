/*
 * Backs each SdkPrefDataSource property with exactly one SdkPrefs key. Every getter reads the
 * stored value on each access, and every setter passes the new value straight to setPreference, so
 * this object keeps no copy of any setting. Booleans, Ints and the String use getBoolean, getInt
 * and getString. Enum and object settings use getObject with their class and fall back to a fixed
 * default when it returns null. Renaming or reusing a key therefore changes which stored value a
 * property sees.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.sharedpref.SdkPrefs
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Constructor-injected; sharedPreference is the only store any property here reads from or writes
 * to.
 */
@AppScope
class SdkPrefDataSourceImpl @Inject constructor(
    private val sharedPreference: SdkPrefs,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : SdkPrefDataSource {

    /**
     * Boolean getters return whatever getBoolean yields for a key that was never written; this
     * class chooses no default of its own.
     */
    override var sosDisclaimer: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.SosDisclaimer)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.SosDisclaimer, value)
        }

    override var sosSms: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.SosSms)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.SosSms, value)
        }

    override var sosPhoneCall: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.SosPhoneCall)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.SosPhoneCall, value)
        }

    /**
     * When getObject returns null, the getter builds an SosContactPreference with an empty map, so
     * callers never receive null. Assigning that empty value stores it like any other.
     */
    override var sosContact: SosContactPreference
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.SosContact, SosContactPreference::class.java) ?: SosContactPreference(emptyMap())
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.SosContact, value)
        }

    override var whatsappAutoRead: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.WhatsAppAutoRead)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.WhatsAppAutoRead, value)
        }

    override var whatsappAutoReply: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.WhatsAppAutoReply)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.WhatsAppAutoReply, value)
        }

    /**
     * A null from getString becomes an empty string, which keeps the non-null String contract.
     */
    override var whatsappDefaultMsg: String
        get() = sharedPreference.getString(SdkPrefs.SdkPreference.WhatsAppDefaultMsg)?: ""
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.WhatsAppDefaultMsg, value)
        }

    /**
     * Enum settings are read through getObject with the enum class. A null result falls back to
     * MANUAL here, to BALANCED for volume boost, to REGULAR for the equalizer, and to HIGH for
     * both voice prompt volume and call gain.
     */
    override var phoneCallPreference: PhoneCallPreferenceOption
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.PhoneCall, PhoneCallPreferenceOption::class.java)
            ?: PhoneCallPreferenceOption.MANUAL
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.PhoneCall, value)
        }

    /**
     * Deprecated properties still read and write their own keys. The annotation only warns callers
     * and does not change behaviour.
     */
    @Deprecated(message = "Default volume is stored on the smart device")
    override var volumeLevel: Int
        get() = sharedPreference.getInt(SdkPrefs.SdkPreference.VolumeLevel)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.VolumeLevel, value)
        }

    override var dynamicVolume: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.DynamicVolume)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.DynamicVolume, value)
        }

    /**
     * Until a value is assigned, or whenever getObject returns null, reads report BALANCED.
     */
    override var volumeBoostPreference: VolumeBoostPreferenceOption
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.VolumeBoost, VolumeBoostPreferenceOption::class.java)
            ?: VolumeBoostPreferenceOption.BALANCED
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.VolumeBoost, value)
        }

    /**
     * The equalizer setting falls back to REGULAR when getObject returns null.
     */
    override var equalizerPreferenceOption: EqualizerPreferenceOption
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.Equalizer, EqualizerPreferenceOption::class.java)
            ?: EqualizerPreferenceOption.REGULAR
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.Equalizer, value)
        }

    @Deprecated(message = "Default voice prompt level is stored on the smart device")
    override var voicePromptLevel: Int
        get() = sharedPreference.getInt(SdkPrefs.SdkPreference.VoicePromptLevel)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.VoicePromptLevel, value)
        }

    /**
     * This uses the same HIGH fallback as phoneCallGainLevel but is stored under its own key, so
     * writing one never changes the other.
     */
    @Deprecated(message = "Default voice prompt level is stored on the smart device")
    override var voicePromptVolumeLevel: VoicePromptVolumeLevelOptions
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.VoicePromptVolumeLevel, VoicePromptVolumeLevelOptions::class.java)
            ?: VoicePromptVolumeLevelOptions.HIGH
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.VoicePromptVolumeLevel, value)
        }

    @Deprecated(message = "Default gain level is stored on the smart device")
    override var phoneCallGainLevel: PhoneCallGainLevelOptions
        get() = sharedPreference.getObject(SdkPrefs.SdkPreference.PhoneCallGainLevel, PhoneCallGainLevelOptions::class.java)
            ?: PhoneCallGainLevelOptions.HIGH
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.PhoneCallGainLevel, value)
        }

    @Deprecated(message = "Default level is stored on the smart device")
    override var audioWeaveMusicDucking: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.AudioWeaveMusicDucking)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.AudioWeaveMusicDucking, value)
        }

    /**
     * Int getters take getInt's value for an unwritten key. No range check is applied here, so any
     * Int assigned, negative included, is passed to setPreference unchanged.
     */
    @Deprecated(message = "Default level is stored on the smart device")
    override var audioWeaveMusicDuckingLevel: Int
        get() = sharedPreference.getInt(SdkPrefs.SdkPreference.AudioWeaveMusicDuckingLevel)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.AudioWeaveMusicDuckingLevel, value)
        }

    /**
     * The value is read through getBoolean on every access rather than held in a field.
     */
    override var analytics: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.Analytics)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.Analytics, value)
        }

    override var voiceNoteAnnouncement: Boolean
        get() = sharedPreference.getBoolean(SdkPrefs.SdkPreference.VoiceNoteAnnouncement)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.VoiceNoteAnnouncement, value)
        }

    /**
     * warrantyOffer is a raw Int with no bounds enforced in this class. Any interpretation of its
     * values happens outside.
     */
    override var warrantyOffer: Int
        get() = sharedPreference.getInt(SdkPrefs.SdkPreference.WarrantyOffer)
        set(value) {
            sharedPreference.setPreference(SdkPrefs.SdkPreference.WarrantyOffer, value)
        }

}
