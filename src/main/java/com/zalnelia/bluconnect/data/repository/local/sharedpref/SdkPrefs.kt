package com.zalnelia.bluconnect.data.repository.local.sharedpref

import android.content.SharedPreferences
import com.zalnelia.bluconnect.data.EqualizerPreferenceOption
import com.zalnelia.bluconnect.data.PhoneCallGainLevelOptions
import com.zalnelia.bluconnect.data.PhoneCallPreferenceOption
import com.zalnelia.bluconnect.data.SosContactPreference
import com.zalnelia.bluconnect.data.VoicePromptVolumeLevelOptions
import com.zalnelia.bluconnect.data.VolumeBoostPreferenceOption
import com.zalnelia.bluconnect.di.qualifier.FeatureSharedPref
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

/**
 * SharedPreferences implementation.
 */
@AppScope
class SdkPrefs @Inject constructor(
    @FeatureSharedPref sharedPreferences: SharedPreferences
) : SharedPref(sharedPreferences) {


    /**
     * These strings are the keys under which values sit in the injected SharedPreferences file.
     * Changing any of them makes previously saved values unreachable, and the preference falls
     * back to its default.
     */
    companion object {
        private const val VOLUME_BOOST = "vol_boost"
        private const val VOLUME_LEVEL = "vol_level"
        private const val DYNAMIC_VOLUME = "vol_dynamic"
        /**
         * The "vice_" spelling is part of the stored key. Keep it as written, or users lose their
         * saved voice prompt setting.
         */
        private const val VOICE_PROMPT_LEVEL = "vice_prompt_level"
        /**
         * This shares the "vice_" prefix with VOICE_PROMPT_LEVEL, so both keys must change
         * together or not at all.
         */
        private const val VOICE_PROMPT_VOLUME_LEVEL = "vice_prompt_vol_level"
        private const val POWER_SAVER_FW = "power_saver_fw"
        /**
         * Each power saver key is distinct. The firmware and phone power saver settings are stored
         * independently, even though both default to true.
         */
        private const val POWER_SAVER_PHONE = "power_saver_phn"
        private const val PHONE_CALL = "phone_call"
        private const val PHONE_CALL_GAIN_LEVEL = "phone_call_gain_level"
        private const val MUSIC_GRID_MUSIC_SYNC = "music_grid_music_sync"
        private const val AUDIO_WEAVE_MUSIC_DUCK = "aud_weave_music_duck"
        /**
         * This is a separate key from AUDIO_WEAVE_MUSIC_DUCK. The ducking level is kept even while
         * ducking itself is switched off.
         */
        private const val AUDIO_WEAVE_MUSIC_DUCK_LEVEL = "aud_weave_music_duck_level"
        private const val VOICE_NOTE_ANNOUNCEMENT = "voicenote_announcement"
        private const val PILLION_AUTO_CONNECT = "pillion_auto_connection"
        private const val WP_DEFAULT_MSG = "wp_default_msg"
        private const val WP_AUTO_REPLY = "wp_auto_reply"
        private const val WP_AUTO_READ = "wp_auto_read"
        private const val ANALYTICS = "analytics"
        private const val AUTO_SLEEP_TIME = "auto_sleep_time"
        private const val SOS_CONTACT = "sos_contact"
        private const val SOS_TEXT = "sos_text"
        private const val SOS_PHONE_CALL = "sos_phone_call"
        private const val SOS_DISCLAIMER = "sos_disclaimer"
        private const val DND = "dnd"
        /**
         * This holds a show count rather than a flag. Its default of 0 is the starting point for
         * counting.
         */
        private const val WARRANTY_OFFER_COUNT = "warranty_offer_count"
        private const val EQUALIZER = "equalizer"
    }

    /**
     * Each subclass binds one key from the companion object to its default value and its value
     * type. The type must stay the same for a key once values have been saved under it, because a
     * stored value of another type would then be read under that key. Because the value parameter
     * is nullable, a preference may have no default, as SosContact does with null. Callers of that
     * preference must handle the absent case. Being sealed, every preference the SDK stores is
     * declared here, so a `when` over SdkPreference can be exhaustive. Adding an object therefore
     * affects such `when` expressions. No two objects should share a key, or they would overwrite
     * each other's stored value.
     */
    sealed class SdkPreference<T>(tag: String, value: T?) : Preference<T>(tag, value as T) {

        /**
         * Music Equalizer Preference
         */
        data object Equalizer
            : SdkPreference<EqualizerPreferenceOption>(EQUALIZER, EqualizerPreferenceOption.REGULAR)

        /**
         * Analytics Preference
         */
        data object Analytics: SdkPreference<Boolean>(ANALYTICS, true)

        /**
         * Profiles
         * *Volume Level Preference
         */
        data object VolumeLevel: SdkPreference<Int>(VOLUME_LEVEL, 8)

        /**
         * Profiles
         * *Volume Boost Preference
         */
        data object VolumeBoost: SdkPreference<VolumeBoostPreferenceOption>(VOLUME_BOOST, VolumeBoostPreferenceOption.BALANCED)

        /**
         * Profiles
         * *Dynamic Volume Preference
         */
        data object DynamicVolume: SdkPreference<Boolean>(DYNAMIC_VOLUME, false)

        /**
         * Profiles
         * *Phone Call Preference
         */
        data object PhoneCall: SdkPreference<PhoneCallPreferenceOption>(PHONE_CALL, PhoneCallPreferenceOption.MANUAL)

        /**
         * Voice Announcement
         * *Voice Prompt Level
         */
        data object VoicePromptLevel: SdkPreference<Int>(VOICE_PROMPT_LEVEL, 2)

        /**
         * Voice Announcement
         * *Voice Prompt Volume Level
         */
        data object VoicePromptVolumeLevel: SdkPreference<VoicePromptVolumeLevelOptions>(VOICE_PROMPT_VOLUME_LEVEL, VoicePromptVolumeLevelOptions.HIGH)

        /**
         * Voice Announcement
         * *Voice Call Gain Level
         */
        data object PhoneCallGainLevel: SdkPreference<PhoneCallGainLevelOptions>(PHONE_CALL_GAIN_LEVEL, PhoneCallGainLevelOptions.HIGH)

        /**
         * Power Saver
         * *BluArmor Power Saver
         */
        data object BluArmorPowerSaver: SdkPreference<Boolean>(POWER_SAVER_FW, true)

        /**
         * Power Saver
         * *Phone Power Saver
         */
        data object PhonePowerSaver: SdkPreference<Boolean>(POWER_SAVER_PHONE, true)

        /**
         * Music Mode
         * *Music Audio Weave Ducking
         */
        data object AudioWeaveMusicDucking: SdkPreference<Boolean>(AUDIO_WEAVE_MUSIC_DUCK, true)

        /**
         * Music Mode
         * *Music Audio Weave Ducking Level
         */
        data object AudioWeaveMusicDuckingLevel: SdkPreference<Int>(AUDIO_WEAVE_MUSIC_DUCK_LEVEL, 3)

        /**
         * Voice Note
         * *Voice Note Announcement
         */
        data object VoiceNoteAnnouncement: SdkPreference<Boolean>(VOICE_NOTE_ANNOUNCEMENT, false)

        /**
         * Pillion Connection
         * *Pillion Auto Connection
         */
        data object PillionAutoConnection: SdkPreference<Boolean>(PILLION_AUTO_CONNECT, false)

        /**
         * Whatsapp
         * *Default Whatsapp Auto Reply Message
         */
        data object WhatsAppDefaultMsg: SdkPreference<String>(WP_DEFAULT_MSG, "I am riding right now, will message you later.")

        /**
         * Whatsapp
         * *Whatsapp Auto Reply Preference
         */
        data object WhatsAppAutoReply: SdkPreference<Boolean>(WP_AUTO_REPLY, false)

        /**
         * Whatsapp
         * *Whatsapp Auto Read Preference
         */
        data object WhatsAppAutoRead: SdkPreference<Boolean>(WP_AUTO_READ, false)

        /**
         * Auto Sleep Time
         * *Auto Sleep Preference
         */
        data object AutoSleepTime: SdkPreference<Int>(AUTO_SLEEP_TIME, 2)

        /**
         * Warranty Offer Count
         * *Warranty Offer Dialog Show Count
         */
        data object WarrantyOffer: SdkPreference<Int>(WARRANTY_OFFER_COUNT, 0)

        /**
         * Sos Saved Contacts
         */
        data object SosContact: SdkPreference<SosContactPreference>(SOS_CONTACT, null)

        /**
         * SOS Text
         * *Sos Sms Send Enable Or Disable Status
         */
        data object SosSms: SdkPreference<Boolean>(SOS_TEXT, false)

        /**
         * SOS Call
         * *Sos Make Phone Call Enable Or Disable Status
         */
        data object SosPhoneCall: SdkPreference<Boolean>(SOS_PHONE_CALL, false)

        /**
         * SOS Disclaimer
         * *Sos Disclaimer Enable Or Disable Status
         */
        data object SosDisclaimer: SdkPreference<Boolean>(SOS_DISCLAIMER, false)

        /**
         * DND Mode
         * *Do Not Disturb Enable Or Disable Status
         */
        data object DndMode: SdkPreference<Boolean>(DND, false)
    }
}
