/*
 * Maps a serial number to a BluArmorModel by its length. Six-character serials are decoded with
 * serialNoHashids and eight-character ones with serialNoHashids8Characters, and the first decoded
 * number is matched against fixed ranges. Any other length, an empty decode or an exception yields
 * NO_DEVICE.
 */
package com.zalnelia.bluconnect

import com.zalnelia.bluconnect.BluArmorModel.C30
import com.zalnelia.bluconnect.BluArmorModel.H30
import com.zalnelia.bluconnect.BluArmorModel.MWX1
import com.zalnelia.bluconnect.BluArmorModel.NO_DEVICE
import com.zalnelia.bluconnect.BluArmorModel.S10X
import com.zalnelia.bluconnect.BluArmorModel.S20X
import com.zalnelia.bluconnect.common.serialNoHashids
import com.zalnelia.bluconnect.common.serialNoHashids8Characters
import timber.log.Timber

object BluConnectUtilities {

    fun buildBluArmorModel(withSerialNumber: String): BluArmorModel {
        return try {

            when(withSerialNumber.length) {
                6 -> {
                    // An empty decode becomes -1 and falls to else. For example, 4500 lies in
                    // 3001..6000 and gives S20X, 20000 gives MWX1 and 20501 gives C30; the ranges
                    // don't overlap, so their order doesn't matter.
                    when(serialNoHashids.decode(withSerialNumber).getOrElse(0){-1}) {
                        in 1L..3000L -> S10X
                        in 3001L..6000L -> S20X
                        in 6001L..9000L -> C30
                        in 9001L..12000L -> C30
                        in 12001L..17000L -> C30
                        in 17001L..20000L -> MWX1
                        in 20001L..20500L -> H30
                        in 20501L..35500L -> C30
                        in 35501L..50500L -> MWX1
                        else -> NO_DEVICE
                    }
                }
                8 -> {
                    Timber.e("DATA: $this")

                    Timber.e("DATA: ${serialNoHashids8Characters.decode(withSerialNumber)}")

                    // Decoded values 2 through 403601 mean HS1, while 1, values above 403601 and
                    // an empty decode give NO_DEVICE.
                    when(serialNoHashids8Characters.decode(withSerialNumber).getOrElse(0){-1}) {
                        in 2L..403601L -> BluArmorModel.HS1
                        else -> NO_DEVICE
                    }
                }
                else -> NO_DEVICE
            }
        } catch (e: Exception) {
            // Any exception from decoding is swallowed and reported as NO_DEVICE instead of
            // reaching the caller.
            NO_DEVICE
        }
    }

}
