/*
 * Declares a set of read-write settings as plain mutable properties: SOS, WhatsApp, phone call,
 * volume, equalizer, voice prompt, ducking, analytics, voice note and warranty values. Callers
 * read and assign them without knowing how an implementation stores them.
 */
package com.zalnelia.bluconnect.data

interface SdkPrefDataSource {
    var sosDisclaimer: Boolean
    var sosSms: Boolean
    var sosPhoneCall: Boolean
    var sosContact: SosContactPreference
    var whatsappAutoRead: Boolean
    var whatsappAutoReply: Boolean
    var whatsappDefaultMsg: String
    var phoneCallPreference: PhoneCallPreferenceOption
    /**
     * The deprecated members remain part of the interface, so every implementation must still
     * provide a getter and setter for each of them.
     */
    @Deprecated(message = "Default volume is stored on the smart device")
    var volumeLevel: Int
    var dynamicVolume: Boolean
    var volumeBoostPreference: VolumeBoostPreferenceOption
    var equalizerPreferenceOption: EqualizerPreferenceOption
    @Deprecated(message = "Default voice prompt level is stored on the smart device")
    var voicePromptLevel: Int
    @Deprecated(message = "Default voice prompt level is stored on the smart device")
    var voicePromptVolumeLevel: VoicePromptVolumeLevelOptions
    @Deprecated(message = "Default gain level is stored on the smart device")
    var phoneCallGainLevel: PhoneCallGainLevelOptions
    @Deprecated(message = "Default level is stored on the smart device")
    var audioWeaveMusicDucking: Boolean
    @Deprecated(message = "Default level is stored on the smart device")
    var audioWeaveMusicDuckingLevel: Int
    /**
     * The analytics and voiceNoteAnnouncement flags and the Int warrantyOffer carry no
     * deprecation, unlike the level settings above.
     */
    var analytics: Boolean
    var voiceNoteAnnouncement: Boolean
    var warrantyOffer: Int
}
