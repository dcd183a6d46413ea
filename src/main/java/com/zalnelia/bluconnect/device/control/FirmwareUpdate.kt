/*
 * Defines the firmware-update control: callers observe FirmwareUpdateState through a
 * PropertyObserver and can ask for a reboot into app mode or a retry. The sealed state hierarchy
 * lets a when over it be exhaustive, and Downloading nests its own download sub-state.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface FirmwareUpdate {
    fun observe(observer: PropertyObserver<FirmwareUpdateState>)

    fun rebootToAppMode()

    fun retry()

    sealed class FirmwareUpdateState {
        data object Unknown : FirmwareUpdateState()
        data object Starting : FirmwareUpdateState()

        data class Downloading(val state: DownloadState) : FirmwareUpdateState() {
            sealed class DownloadState {
                data class Downloading(val progress: Int) : DownloadState()
                data object Failed : DownloadState()
                data object DeviceOffline : DownloadState()
            }
        }

        data object ProcessingBinary : FirmwareUpdateState()
        data object BinaryNotFound : FirmwareUpdateState()

        // Upgrading carries separate progress values for the app and for ridegrid, plus which
        // ridegrid part is in progress out of how many.
        data class Upgrading(
            val appProgress: Int,
            val ridegridProgress: Int,
            val ridegridPart: Int,
            val ridegridPartCount: Int
        ) : FirmwareUpdateState()
        data object Finalizing : FirmwareUpdateState()
        data object Completed : FirmwareUpdateState()
        data object Failed : FirmwareUpdateState()

        data class Retrying(val attemptCount: Int) : FirmwareUpdateState()
        data class InvalidBinary(val code: Int) : FirmwareUpdateState()
    }
}
