/*
 * Forwards a volume-control additional-action intent to volumeCtrl, passing only the intent's
 * action value.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent

internal fun PeripheralApp.volumeCtrlAdditionalAction(
    action: Intent.VolumeCtrlAdditionalAction,
) {
    volumeCtrl.additionalAction(
        action = action.action,
    )
}
