/*
 * Suspending helper that forwards the call-reject toggle to BLEAppManager.
 */
package com.obbetia.home.ui.home

import com.obbetia.base.BLEAppManager

private suspend fun applyCallRejectFeature(enabled: Boolean) {
    BLEAppManager.setCallRejectEnableFeature(enabled)
}
