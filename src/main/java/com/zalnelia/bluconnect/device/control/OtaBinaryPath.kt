package com.zalnelia.bluconnect.device.control

import android.net.Uri
import androidx.annotation.RawRes

/**
 * Where an OTA binary is read from: an app raw resource or a URI.
 */
sealed class OtaBinaryPath {
    /**
     * Access OtaBinary file from raw resource
     */
    data class OtaRawResource(@RawRes val rawResourceId: Int) : OtaBinaryPath()

    /**
     * Access OtaBinary file from a URI
     */
    data class OtaURI(val uri: Uri) : OtaBinaryPath()
}
