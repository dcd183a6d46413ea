/*
 * Raises the no-internet sheet flag when the check fails and lowers it otherwise; for example,
 * false sets it to true.
 */
package com.peldedex.ui.main

import androidx.compose.runtime.MutableState

suspend fun updateNoInternetSheet(
    showNoInternetBottomSheet: MutableState<Boolean>,
    checkInternet: Boolean
) {
    showNoInternetBottomSheet.value = !checkInternet
}
