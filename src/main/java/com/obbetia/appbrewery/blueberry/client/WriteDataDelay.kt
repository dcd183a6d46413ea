/*
 * After a 100 ms pause, sends the first queued command to the GATT characteristic chosen by the
 * command's t value. The command is read from BluetoothClient.listOfCommands but not removed here,
 * so the queue is left as it was. BluetoothClient.writeDataToCharacteristic does the actual write.
 * Exceptions thrown while choosing or writing are logged and not rethrown.
 */
package com.obbetia.appbrewery.blueberry.client

import com.obbetia.appbrewery.blueberry.constants.AMSConstants
import com.obbetia.appbrewery.blueberry.constants.ANCSConstants
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.utilities.Logger
import kotlinx.coroutines.delay

internal suspend fun writeDataTask() {
    delay(100L)
    try {
        // An empty queue gives null, and the function then returns without writing.
        val commandData = BluetoothClient.listOfCommands.firstOrNull()
        commandData?.let {
            // Values 0, 2, 3, 4, 5, 6 and 7 each map to one service and characteristic pair; any
            // other value, including 1, writes nothing.
            when (it.t) {
                0 -> {
                    Logger.logNotify("writeData -> ANCS data written")
                    BluetoothClient.writeDataToCharacteristic(
                        ANCSConstants.sUUIDANCService,
                        ANCSConstants.sUUIDControl,
                        it
                    )
                }

                // Values 2 and 3 use the same AMS service and differ only in the characteristic.
                2 -> {
                    Logger.logNotify("writeData -> Entity Update data written")
                    BluetoothClient.writeDataToCharacteristic(
                        AMSConstants.sUUIDAMService,
                        AMSConstants.sUUIDChaEntityUpdate,
                        it
                    )
                }

                3 -> {
                    Logger.logNotify("writeData -> AMS data written")
                    BluetoothClient.writeDataToCharacteristic(
                        AMSConstants.sUUIDAMService,
                        AMSConstants.sUUIDChaRemoteCommand,
                        it
                    )
                }

                // Values 4 and 7 both write to the call command characteristic.
                4 -> {
                    BluetoothClient.writeDataToCharacteristic(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_COMMAND_CHAR,
                        it
                    )
                }

                5 -> {
                    BluetoothClient.writeDataToCharacteristic(
                        InternalConstants.MEDIA_SERVICE,
                        InternalConstants.MEDIA_COMMAND_CHAR,
                        it
                    )
                }

                6 -> {
                    BluetoothClient.writeDataToCharacteristic(
                        AMSConstants.connectionService,
                        AMSConstants.connectionWriteChar,
                        it
                    )
                }

                // Unlike value 4, this write passes true as the fourth argument to
                // writeDataToCharacteristic.
                7 -> {
                    Logger.log("writing vc up time")
                    BluetoothClient.writeDataToCharacteristic(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_COMMAND_CHAR,
                        it,
                        true
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Only the message is logged, and the function then returns normally.
        Logger.error("writeData exception -> " + e.message)
    }
}
