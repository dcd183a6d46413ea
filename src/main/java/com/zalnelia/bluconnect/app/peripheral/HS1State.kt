/*
 * Decodes notification packets from the peripheral into typed state objects. Each state family
 * appears twice: a sealed class whose subclasses carry the decoded payload, and an enum whose
 * build function maps a raw opcode byte back to one of its entries. The companion's build checks
 * the header byte and looks up the top-level opcode from byte 1 with FWStateOPCode. It then
 * decodes the sub-opcode and payload from the bytes that follow and returns the matching FWState,
 * or null when any step cannot read or recognise a byte. Nothing is stored between calls, so
 * packets can be decoded independently and in any order.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.ext.byteToHexString
import timber.log.Timber

sealed class HS1State {
    /**
     * opCode holds the same value as the FWStateOPCode entry of the same name, but build chooses
     * the subclass from the enum and never reads this property, so the two lists have to be edited
     * together.
     */
    sealed class FWState(val opCode: Byte) {
        data object Idle : FWState(0x11)
        data class Music(val musicState: MusicState) : FWState(0x12)
        data class Dialer(val dialerState: DialerState) : FWState(0x13)
        data class VoiceAssistant(val active: Boolean) : FWState(0x14)
        data object Pairing : FWState(0x15)
        data object SDP : FWState(0x16)
        data class Volume(val volumeState: VolumeState) : FWState(0x21)
        data class Battery(val batteryState: BatteryState) : FWState(0x31)
        data object FactoryReset : FWState(0x41)
        data class ButtonAction(val buttonState: ButtonState) : FWState(0x51)
        data class CallerId(val phoneNumber: String?) : FWState(0x61)
    }

    enum class FWStateOPCode(val code: Byte) {
        IDLE(0x11),
        MUSIC(0x12),
        DIALER(0x13),
        VOICE_ASSISTANT(0x14),
        PAIRING(0x15),
        SDP(0x16),
        VOLUME(0x21),
        BATTERY(0x31),
        FACTORY_RESET(0x41),
        BUTTON_ACTION(0x51),
        CALLER_ID(0x61);

        companion object {
            /**
             * Linear search over entries. The codes within each enum are distinct, so at most one
             * entry matches, and an unknown byte gives null, which build turns into a null result.
             * The other enums' build functions work the same way.
             */
            fun build(b: Byte): FWStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    sealed class MusicState(val opCode: Byte) {
        data object Idle : MusicState(0x02)
        data object Playing : MusicState(0x01)
        data object Next : MusicState(0x03)
        data object Previous : MusicState(0x04)
    }

    enum class MusicStateOPCode(val code: Byte) {
        IDLE(0x02),
        PLAYING(0x01),
        NEXT(0x03),
        PREVIOUS(0x04);

        companion object {
            fun build(b: Byte): MusicStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    /**
     * Sub-codes are read from byte 2 and are only unique within their own family: 0x0A means
     * Incoming here but Increase in VolumeState.
     */
    sealed class DialerState(val opCode: Byte) {
        data object Idle : DialerState(0x08)
        /**
         * phoneNumber is null whenever the packet is shorter than 24 bytes, because build then
         * cannot slice the number.
         */
        data class Active(val phoneNumber: String?) : DialerState(0x09)
        data class Incoming(val phoneNumber: String?) : DialerState(0x0A)
        data class OutGoing(val phoneNumber: String?) : DialerState(0x0B)
    }

    enum class DialerStateOPCode(val code: Byte) {
        IDLE(0x08),
        ACTIVE(0x09),
        INCOMING(0x0A),
        OUTGOING(0x0B);

        companion object {
            fun build(b: Byte): DialerStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    /**
     * volumeLevel is byte 3 widened with sign extension, so raw bytes 0x80 and above arrive as
     * negative levels.
     */
    sealed class VolumeState(val opCode: Byte, open val volumeLevel: Int) {
        data class Increase(override val volumeLevel: Int) : VolumeState(0x0A, volumeLevel)
        data class Decrease(override val volumeLevel: Int) : VolumeState(0x0B, volumeLevel)
    }

    enum class VolumeStateOPCode(val code: Byte) {
        INCREASE(0x0A),
        DECREASE(0x0B);

        companion object {
            fun build(b: Byte): VolumeStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    /**
     * batteryLevel is byte 3 taken as a signed value; for example, 0x64 gives 100, while 0xC8
     * gives -56.
     */
    sealed class BatteryState(val opCode: Byte, open val batteryLevel: Int) {
        data class Charging(override val batteryLevel: Int) : BatteryState(0x0C, batteryLevel)
        data class Discharging(override val batteryLevel: Int) : BatteryState(0x0D, batteryLevel)
    }

    enum class BatteryStateOPCode(val code: Byte) {
        CHARGING(0x0C),
        DISCHARGING(0x0D);

        companion object {
            fun build(b: Byte): BatteryStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    /**
     * time is System.currentTimeMillis() taken when build runs, not a value carried in the packet.
     * Codes 0x11 to 0x16 repeat FWState codes but are only ever read from byte 2.
     */
    sealed class ButtonState(val opCode: Byte, open val time: Long) {
        data class MinusSingleClick(override val time: Long) : ButtonState(0x0E, time)
        data class PlusSingleClick(override val time: Long) : ButtonState(0x0F, time)
        data class CenterSingleClick(override val time: Long) : ButtonState(0x10, time)
        data class PlusDoubleClick(override val time: Long) : ButtonState(0x11, time)
        data class MinusDoubleClick(override val time: Long) : ButtonState(0x12, time)
        data class CenterDoubleClick(override val time: Long) : ButtonState(0x13, time)
        data class PlusLongClick(override val time: Long) : ButtonState(0x14, time)
        data class MinusLongClick(override val time: Long) : ButtonState(0x15, time)
        data class CenterLongClick(override val time: Long) : ButtonState(0x16, time)
    }

    enum class ButtonStateOPCode(val code: Byte) {
        MINUS_SINGLE_CLICK(0x0E),
        PLUS_SINGLE_CLICK(0x0F),
        CENTER_SINGLE_CLICK(0x10),
        PLUS_DOUBLE_CLICK(0x11),
        MINUS_DOUBLE_CLICK(0x12),
        CENTER_DOUBLE_CLICK(0x13),
        PLUS_LONG_CLICK(0x14),
        MINUS_LONG_CLICK(0x15),
        CENTER_LONG_CLICK(0x16);

        companion object {
            fun build(b: Byte): ButtonStateOPCode? {
                return entries.find { it.code == b }
            }
        }
    }

    companion object {
        /**
         * Folds the bytes big-endian into an unsigned value: [0x01, 0x02] gives 0x0102 = 258. An
         * empty array gives 0, and with more than eight bytes the leading bytes are shifted out of
         * the Long.
         */
        fun byteArrayToLong(byteArray: ByteArray): Long {
            var value: Long = 0
            for (byte in byteArray) {
                // The mask is needed because toLong sign-extends: byte 0xFF becomes -1L, and
                // or-ing that in would set all 64 bits, whereas masked it is 255.
                value = (value shl 8) or (byte.toLong() and 0xFF)
            }
            return value
        }

        /**
         * Parses one packet laid out as 0x55, top-level opcode, sub-opcode, then payload. The
         * result is null for an empty array, a wrong header, an unknown or missing opcode byte, or
         * a missing payload byte that the chosen branch needs.
         */
        fun build(data: ByteArray, logData: (data: ByteArray) -> Unit): FWState? {
            // 20-byte packets starting with 0x04 are passed to logData when any byte is positive
            if (data.size == 20 && data[0] == 0x04.toByte()) {
                // Byte is signed, so only values 0x01 to 0x7F pass this filter, and bytes 0x80 and
                // above count as negative.
                val dataList = data.filter { it > 0x00 }
                if (dataList.isNotEmpty()) {
                    logData.invoke(data)
                }
            }

            Timber.e("Build HS1State: ${data.byteToHexString()}")
            // Read once before dispatch and used only as the time of a ButtonState.
            val timeStamp = System.currentTimeMillis()

            // getOrNull keeps short packets from throwing. An empty array lands in else and
            // returns null, as does any header other than 0x55, including the 0x04 packets handed
            // to logData above.
            when (data.getOrNull(0)) {
                0x55.toByte() -> {
                    // Pairing, SDP, factory reset and idle ignore every byte after byte 1.
                    when (data.getOrNull(1)?.let { FWStateOPCode.build(it) }) {
                        FWStateOPCode.MUSIC -> {
                            val musicStateOPCode =
                                data.getOrNull(2)?.let { MusicStateOPCode.build(it) } ?: return null
                            val musicState: MusicState =
                                when (musicStateOPCode) {
                                    MusicStateOPCode.IDLE -> MusicState.Idle
                                    MusicStateOPCode.PLAYING -> MusicState.Playing
                                    MusicStateOPCode.NEXT -> MusicState.Next
                                    MusicStateOPCode.PREVIOUS -> MusicState.Previous
                                }
                            return FWState.Music(musicState)
                        }

                        FWStateOPCode.DIALER -> {
                            val dialerStateOPCode =
                                data.getOrNull(2)?.let { DialerStateOPCode.build(it) } ?: return null

                            // slice throws IndexOutOfBoundsException when the packet has fewer
                            // than 24 bytes, and the catch turns that into a null number.
                            // decodeToString replaces malformed UTF-8 instead of throwing and
                            // keeps zero padding as characters. The number is decoded even for
                            // IDLE, which discards it.
                            val phoneNumber = try {
                                data.slice(3..23).toByteArray().decodeToString()
                            } catch (exp: Exception) {
                                null
                            }
                            val dialerState: DialerState =
                                when (dialerStateOPCode) {
                                    DialerStateOPCode.IDLE -> DialerState.Idle
                                    DialerStateOPCode.ACTIVE -> DialerState.Active(phoneNumber)
                                    DialerStateOPCode.INCOMING -> DialerState.Incoming(phoneNumber)
                                    DialerStateOPCode.OUTGOING -> DialerState.OutGoing(phoneNumber)
                                }
                            return FWState.Dialer(dialerState)
                        }

                        FWStateOPCode.PAIRING -> {
                            return FWState.Pairing
                        }

                        FWStateOPCode.SDP -> {
                            return FWState.SDP
                        }

                        FWStateOPCode.VOICE_ASSISTANT -> {
                            // Only 0x0C means active. Any other byte 2 gives
                            // VoiceAssistant(false), and a missing byte 2 gives null.
                            val active = ((data.getOrNull(2) ?: return null) == 0x0C.toByte())
                            return FWState.VoiceAssistant(active)
                        }

                        FWStateOPCode.VOLUME -> {
                            val volOPCodeByte = data.getOrNull(2) ?: return null
                            // Byte 3 is read and logged before the sub-opcode is checked, so the
                            // log line appears even for packets that then return null at
                            // VolumeStateOPCode.build.
                            val volLevel = data.getOrNull(3)?.toInt() ?: return null
                            Timber.e("Invalid header: VOLUME ${volLevel}")
                            val volStateOPCode = VolumeStateOPCode.build(volOPCodeByte) ?: return null
                            val volumeState: VolumeState =
                                when (volStateOPCode) {
                                    VolumeStateOPCode.INCREASE -> VolumeState.Increase(volLevel)
                                    VolumeStateOPCode.DECREASE -> VolumeState.Decrease(volLevel)
                                }
                            return FWState.Volume(volumeState)
                        }

                        FWStateOPCode.BATTERY -> {
                            val batteryStateOPCode =
                                data.getOrNull(2)?.let { BatteryStateOPCode.build(it) } ?: return null
                            // For example, the packet 55 31 0D 4B decodes to
                            // Battery(Discharging(75)).
                            val batteryLevel = data.getOrNull(3)?.toInt() ?: return null
                            val batteryState: BatteryState =
                                when (batteryStateOPCode) {
                                    BatteryStateOPCode.CHARGING -> BatteryState.Charging(batteryLevel)
                                    BatteryStateOPCode.DISCHARGING -> BatteryState.Discharging(
                                        batteryLevel
                                    )
                                }
                            return FWState.Battery(batteryState)
                        }

                        FWStateOPCode.FACTORY_RESET -> {
                            return FWState.FactoryReset
                        }

                        FWStateOPCode.BUTTON_ACTION -> {
                            val buttonStateOPCode =
                                data.getOrNull(2)?.let { ButtonStateOPCode.build(it) } ?: return null
                            // Every variant gets the same timeStamp from the start of build, so
                            // two packets decoded in the same millisecond carry equal times.
                            val buttonState: ButtonState =
                                when (buttonStateOPCode) {
                                    ButtonStateOPCode.PLUS_SINGLE_CLICK -> ButtonState.PlusSingleClick(timeStamp)
                                    ButtonStateOPCode.MINUS_SINGLE_CLICK -> ButtonState.MinusSingleClick(timeStamp)
                                    ButtonStateOPCode.CENTER_SINGLE_CLICK -> ButtonState.CenterSingleClick(timeStamp)
                                    ButtonStateOPCode.PLUS_DOUBLE_CLICK -> ButtonState.PlusDoubleClick(timeStamp)
                                    ButtonStateOPCode.MINUS_DOUBLE_CLICK -> ButtonState.MinusDoubleClick(timeStamp)
                                    ButtonStateOPCode.CENTER_DOUBLE_CLICK -> ButtonState.CenterDoubleClick(timeStamp)
                                    ButtonStateOPCode.PLUS_LONG_CLICK -> ButtonState.PlusLongClick(timeStamp)
                                    ButtonStateOPCode.MINUS_LONG_CLICK -> ButtonState.MinusLongClick(timeStamp)
                                    ButtonStateOPCode.CENTER_LONG_CLICK -> ButtonState.CenterLongClick(timeStamp)

                                }
                            return FWState.ButtonAction(buttonState)
                        }

                        FWStateOPCode.CALLER_ID -> {
                            // Everything from byte 2 to the end is taken as the number, with no
                            // length limit and no try. A 2-byte packet gives an empty string, so
                            // this branch never yields a null phoneNumber.
                            val phoneNumber =
                                data.slice(2..<data.size).toByteArray().decodeToString()
                            return FWState.CallerId(phoneNumber)
                        }

                        FWStateOPCode.IDLE -> {
                            return FWState.Idle
                        }

                        // Reached when byte 1 is missing or matches no FWStateOPCode entry.
                        null -> {
                            return null
                        }
                    }
                }

                else -> {
                    return null
                }
            }
        }
    }

}
