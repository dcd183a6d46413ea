/*
 * Read-only nRF binary version, SHA and path, each of which may be null.
 */
package com.zalnelia.bluconnect.data.model.ota

interface NrfOtaConfig {
    val nrfBinaryVersion: String?
    val nrfBinarySHA: String?
    val nrfBinaryPath: String?
}
