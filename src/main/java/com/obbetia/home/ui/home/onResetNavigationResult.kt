/*
 * Takes a navigation reset result and ignores every outcome.
 */
package com.obbetia.home.ui.home

import com.obbetia.networkutils.Result

private fun onResetNavigationResult(result: Result<Unit>) {
}
