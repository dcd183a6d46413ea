/*
 * Keeps the fragment's userDetails field up to date with each UserDetails value the collected flow
 * emits, replacing the previous one.
 */
package com.midetia.scancharge.view.ui.startCharging

import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsCollector(private val fragment: StartChargingFragment) :
    FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        fragment.userDetails = value
    }
}
