/*
 * Defines the contract for a device's volume controls: a current VolumeLevel snapshot, setters for
 * each setting, and observable properties for call gain and voice prompts. Each enum constant
 * carries the number the device uses for it, an index or a code. The companion valueOf(Int)
 * functions turn a raw code back into a constant. VoicePromptLevel and VolumeLevel group related
 * settings into value objects, each with a DEFAULT.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface Volume {

    val value: VolumeLevel

    enum class VolumeBoost(internal val index: Int) {
        EASY_ON_EARS(0),
        BALANCED(1),
        HIGH_OUTPUT(2)
    }

    enum class PhoneCallGainLevel(internal val code: Int) {
        LOW(0x01),
        MEDIUM(0x02),
        HIGH(0x03);

        companion object {
            // Unknown codes fall back to HIGH
            internal fun valueOf(code: Int): PhoneCallGainLevel {
                // Codes are matched exactly, so 0x00 or 0x04 both yield HIGH.
                return if(code == 0x01) {
                    LOW
                } else if(code == 0x02) {
                    MEDIUM
                } else HIGH
            }
        }
    }

    enum class VoicePromptVerbosityLevel(internal val code: Int) {
        IMPORTANT(0x01),
        ALL(0x2);

        companion object {
            /**
             * Unlike the two gain lookups this is public; any code other than 0x01 yields ALL, for
             * example 0x00 or 0x07.
             */
            fun valueOf(code: Int): VoicePromptVerbosityLevel {
                return if(code == 0x01) {
                    IMPORTANT
                } else ALL
            }
        }
    }

    enum class VoicePromptGainLevel(internal val code: Int) {
        LOW(0x01),
        MEDIUM(0x02),
        HIGH(0x03);

        companion object {
            // Unknown codes fall back to HIGH
            internal fun valueOf(code: Int): VoicePromptGainLevel {
                // Same mapping as PhoneCallGainLevel.valueOf: 0x02 gives MEDIUM and 0x09 gives
                // HIGH.
                return if(code == 0x01) {
                    LOW
                } else if(code == 0x02) {
                    MEDIUM
                } else HIGH
            }
        }
    }

    enum class EqualizerBassBoost(internal val index: Int) {
        BASS_BOOST(0),
        REGULAR(1)
    }

    fun changeVolume(level: Int)

    fun changeVolumeBoost(volumeBoost: VolumeBoost)

    fun changePhoneGainLevel(phoneCallGainLevel: PhoneCallGainLevel)

    fun changeVoicePromptVerbosityLevel(promptVerbosityLevel: VoicePromptVerbosityLevel)

    fun changeVoicePromptGainLevel(promptGainLevel: VoicePromptGainLevel)

    val phoneCallGainLevel: Property<PhoneCallGainLevel>

    val voicePromptLevel: Property<VoicePromptLevel>

    fun changeEqualizerBassBoost(equalizerBassBoost: EqualizerBassBoost)

    fun enableDynamicMode()

    fun disableDynamicMode()

    /**
     * Observers receive VolumeLevel, the same type that value exposes.
     */
    fun observe(observer: PropertyObserver<VolumeLevel>)

    data class VoicePromptLevel(
        val voicePromptVerbosityLevel: VoicePromptVerbosityLevel,
        val voicePromptGainLevel: VoicePromptGainLevel
    ) {

        // Two levels are equal when they carry the same device codes
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as VoicePromptLevel
            // Each code belongs to exactly one constant within its enum, so comparing codes gives
            // the same result as comparing the constants.
            return voicePromptGainLevel.code == other.voicePromptGainLevel.code &&
                voicePromptVerbosityLevel.code == other.voicePromptVerbosityLevel.code
        }

        // Built from the constants, so two objects that are equal by code also hash alike.
        override fun hashCode(): Int {
            return voicePromptVerbosityLevel.hashCode() * 31 + voicePromptGainLevel.hashCode()
        }

        companion object {
            /**
             * HIGH gain and ALL verbosity are also the constants that the valueOf lookups fall
             * back to.
             */
            val DEFAULT = VoicePromptLevel(
                voicePromptVerbosityLevel = VoicePromptVerbosityLevel.ALL,
                voicePromptGainLevel = VoicePromptGainLevel.HIGH
            )
        }

    }

    /**
     * As a data class, its equality covers all four fields, so two snapshots compare equal only
     * when every setting matches.
     */
    data class VolumeLevel(
        val volumeLevel:        Int,
        val dynamicMode:        Boolean,
        val volumeBoost:        VolumeBoost,
        val equalizerBassBoost: EqualizerBassBoost
    ) {

        companion object {
            val DEFAULT = VolumeLevel(
                volumeLevel       = 0x08,
                dynamicMode       = false,
                volumeBoost       = VolumeBoost.BALANCED,
                equalizerBassBoost = EqualizerBassBoost.REGULAR
            )
        }
    }

}
