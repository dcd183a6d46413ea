package com.zalnelia.bluconnect

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {

    /**
     * Returning null gives the DFU progress notification no activity to open.
     */
    override fun getNotificationTarget(): Class<out Activity?>? {
        // No activity is opened from the DFU notification.
        return null
    }
}
