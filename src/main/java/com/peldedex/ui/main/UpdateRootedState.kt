package com.peldedex.ui.main

import androidx.compose.runtime.MutableState
import com.google.firebase.crashlytics.internal.common.CommonUtils

/**
 * Update is rooted state
 * @param isRooted [MutableState] - Is device rooted or not
 */
fun updateRootedState(isRooted: MutableState<Boolean>) {
    // The check runs on the caller's thread and writes the state directly.
    isRooted.value = CommonUtils.isRooted()
}
